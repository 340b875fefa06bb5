/*
 * Binds RetrievePasswordAuthenticationActivity's four views from a root view and makes the code
 * row call the activity's no-argument onViewClicked through a debouncing listener. The row is also
 * kept in llAuthenticationCodeView so unbind can detach that listener after clearing the
 * activity's fields.
 */
package com.galdara.module_user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.module_user.R;

public class RetrievePasswordAuthenticationActivity_ViewBinding implements Unbinder {
    private RetrievePasswordAuthenticationActivity target;

    private View llAuthenticationCodeView;

    @UiThread
    public RetrievePasswordAuthenticationActivity_ViewBinding(RetrievePasswordAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetrievePasswordAuthenticationActivity_ViewBinding(final RetrievePasswordAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description when the layout lacks the id or
        // the view has another type.
        target.tvFindPwd = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd, "field 'tvFindPwd'", TextView.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_authentication_code, "field 'llAuthenticationCode' and method 'onViewClicked'");
        target.llAuthenticationCode = Utils.castView(view, R.id.ll_authentication_code, "field 'llAuthenticationCode'", LinearLayout.class);
        llAuthenticationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is not passed on, because the activity's handler takes no
                // argument.
                target.onViewClicked();
            }
        });
        target.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetrievePasswordAuthenticationActivity target = this.target;
        // unbind may run only once; the null check turns a repeat call into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFindPwd = null;
        target.tvPhoneNum = null;
        target.llAuthenticationCode = null;
        target.tvLoginAgreement = null;

        llAuthenticationCodeView.setOnClickListener(null);
        llAuthenticationCodeView = null;
    }
}
