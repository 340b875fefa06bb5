/*
 * Gives each screen that extends it a shared frame: a toolbar whose centred title the subclass
 * sets, a content area holding the subclass layout, a loading dialog and an optional status
 * layout. onCreate builds the frame and binds views before it runs any subclass hook, so bound
 * fields can be used from the first hook on. The subclass must call setupStatusLayoutManager
 * before setRefreshListener, because statusLayoutManager stays null until then. onDestroy
 * dismisses the dialog and removes any EventBus registration.
 */
package com.galdara.commonbase.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galdara.commonbase.R;
import com.galdara.commonbase.dialog.LoadingDialog;
import com.galdara.commonbase.listener.RefreshListener;
import com.galdara.commonbase.view.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有页面的基类：顶部标题栏 + 子类布局，ButterKnife 绑定，加载对话框和状态布局。
 * onCreate 里依次调用 initViews、initEvents、initData。
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected LoadingDialog loadingDialog;
    protected StatusLayoutManager statusLayoutManager;

    private Toolbar toolbar;
    private TextView tvToolbarTitle;

    public abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initEvents();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        toolbar = findViewById(R.id.base_toolbar);
        tvToolbarTitle = findViewById(R.id.tv_base_toolbar_title);
        // 标题栏作为 ActionBar，子类的菜单显示在上面；标题用居中的 TextView
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Attaching the subclass layout under the base content container must come before
        // ButterKnife.bind, so the bound fields can find the subclass views.
        LayoutInflater.from(this).inflate(getLayoutId(), findViewById(R.id.fl_base_content), true);
        ButterKnife.bind(this);
        // Created before the hooks run, so initViews and later code can show it; onDestroy
        // dismisses it.
        loadingDialog = new LoadingDialog(this);
        initViews();
        initEvents();
        initData();
    }

    /**
     * 显示标题栏，showBack 为 true 时左侧有返回箭头
     */
    public void setToolbarTitle(String title, boolean showBack) {
        toolbar.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(title);
        if (showBack) {
            // Uses the support library's own back arrow drawable; clicks go through onBackPressed,
            // so a subclass that overrides it also changes what the arrow does.
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationContentDescription(R.string.base_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } else {
            // Passing null removes an arrow left by an earlier call with showBack true.
            toolbar.setNavigationIcon(null);
        }
    }

    public void setTitleColor(int color) {
        tvToolbarTitle.setTextColor(color);
    }

    public void setTitleSize(int sp) {
        // The size is in sp, so the title scales with the user's font size setting.
        tvToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * 在 content 的位置上加状态布局（加载中/内容/空/出错），之后用 statusLayoutManager 切换
     */
    public void setupStatusLayoutManager(View content) {
        statusLayoutManager = new StatusLayoutManager(content);
    }

    /**
     * 空数据、出错页的重试按钮回调
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        // Throws a NullPointerException if setupStatusLayoutManager has not run yet.
        statusLayoutManager.setRefreshListener(refreshListener);
    }

    @Override
    protected void onDestroy() {
        loadingDialog.dismiss();
        // 子类在 initViews 里注册的 EventBus 订阅在这里注销
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
