/*
 * Last screen of the phone-change flow. Its single button first closes BindingNewPhoneActivity, if
 * that screen still exists, and then closes this screen.
 */
package com.galdara.my.activity.changephone;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.my.R;

public class BindingSucceedActivity extends BaseActivity {


    @BindView(R.id.btn_binding_succeed_finish)
    Button btnBindingSucceedFinish;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_binding_succeed;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.binding_succeed_title), true);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.btn_binding_succeed_finish)
    public void onViewClicked() {
        // instance is null once that screen has been destroyed, and also before its initViews has
        // run. The check avoids calling finish on null.
        if(BindingNewPhoneActivity.instance!=null){
            BindingNewPhoneActivity.instance.finish();
        }
        this.finish();
    }
}
