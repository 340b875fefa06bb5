/*
 * Connects SetNewPwdActivity's three views and its confirm button to views under a root view, and
 * sends button clicks to the activity's onViewClicked. unbind clears the fields, detaches the
 * listener and can run only once.
 */
package com.galdara.my.activity.loginpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.my.R;

public class SetNewPwdActivity_ViewBinding implements Unbinder {
    private SetNewPwdActivity target;

    private View viewBtnTrue;

    @UiThread
    public SetNewPwdActivity_ViewBinding(SetNewPwdActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetNewPwdActivity_ViewBinding(final SetNewPwdActivity target, View source) {
        this.target = target;

        View view;
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.etAffirmNewPwd = Utils.findRequiredViewAsType(source, R.id.et_affirm_new_pwd, "field 'etAffirmNewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_true, "field 'btnTrue' and method 'onViewClicked'");
        target.btnTrue = Utils.castView(view, R.id.btn_true, "field 'btnTrue'", Button.class);
        viewBtnTrue = view;
        // The click listener calls the no-argument onViewClicked, because the activity does not
        // need to know which view was clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetNewPwdActivity target = this.target;
        // target becomes null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.etNewPwd = null;
        target.etAffirmNewPwd = null;
        target.btnTrue = null;

        // The stored button reference lets unbind remove the listener, so the button no longer
        // holds the activity.
        viewBtnTrue.setOnClickListener(null);
        viewBtnTrue = null;
    }
}
