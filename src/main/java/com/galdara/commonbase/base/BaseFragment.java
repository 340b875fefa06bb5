/*
 * Puts each subclass layout inside a FrameLayout, builds the status layout on that content, binds
 * views against the wrapper and runs the setup hooks once the view exists. loadData goes through
 * lazyLoad, which fires at view creation or when the fragment becomes visible, whichever is later.
 * It runs only once for each created view.
 */
package com.galdara.commonbase.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.galdara.commonbase.dialog.LoadingDialog;
import com.galdara.commonbase.view.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页各 tab 的 Fragment 基类：布局外包一层状态布局，ButterKnife 绑定，加载对话框；
 * 视图建好后依次调用 initToolbar、initViews、initListener、initData，
 * loadData 在页面第一次对用户可见时调用一次（懒加载）。
 */
public abstract class BaseFragment extends Fragment {

    protected LoadingDialog loadingDialog;
    protected StatusLayoutManager statusLayout;

    private boolean dataLoaded;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Inflated without attaching and then added, so the content is the wrapper's only child
        // when StatusLayoutManager receives it.
        View content = inflater.inflate(getLayoutId(), root, false);
        root.addView(content);
        statusLayout = new StatusLayoutManager(content);
        // Binding against the wrapper lets ButterKnife find views inside the subclass layout.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingDialog = new LoadingDialog(getContext());
        initToolbar();
        initViews();
        initListener();
        initData();
        // Reset for each new view, so a view rebuilt after onDestroyView loads its data again.
        dataLoaded = false;
        // Covers a fragment that is already visible when its view is created.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; in that case onViewCreated makes the load
        // later.
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    public void initToolbar() {
    }

    protected void initViews() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /**
     * 第一次可见时加载数据
     */
    public void loadData() {
    }

    @Override
    public void onDestroyView() {
        // loadingDialog is created in onViewCreated, so this relies on that having run for the
        // current view.
        loadingDialog.dismiss();
        // 子类在 initViews 里注册的 EventBus 订阅在这里注销
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
