/*
 * Connects PasswordChangeActivity's annotated fields to views found under a root view, and sends
 * clicks on the submit button and the forgot-password link to the activity's onViewClicked. The
 * constructor fills every field and attaches both listeners. unbind clears them again and can run
 * only once for each binding.
 */
package com.galdara.my.activity.loginpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.my.R;

public class PasswordChangeActivity_ViewBinding implements Unbinder {
    /**
     * The target is set back to null in unbind, which is how a second unbind call is detected.
     */
    private PasswordChangeActivity target;

    /**
     * The two clickable views are kept here so that unbind can detach their listeners.
     */
    private View viewBtnPasswordChangeFinsh;
    private View viewTvForgetPassword;

    @UiThread
    public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target) {
        // The one-argument form uses the window's decor view as the root that the views are looked
        // up under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordChangeActivity_ViewBinding(final PasswordChangeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
        // quoted text names the field in that failure message.
        target.tvPasswordAccountName = Utils.findRequiredViewAsType(source, R.id.tv_password_account_name, "field 'tvPasswordAccountName'", TextView.class);
        target.etFormerPassword = Utils.findRequiredViewAsType(source, R.id.et_former_password, "field 'etFormerPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etNewPasswordNotarize = Utils.findRequiredViewAsType(source, R.id.et_new_password_notarize, "field 'etNewPasswordNotarize'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_password_change_finsh, "field 'btnPasswordChangeFinsh' and method 'onViewClicked'");
        target.btnPasswordChangeFinsh = Utils.castView(view, R.id.btn_password_change_finsh, "field 'btnPasswordChangeFinsh'", Button.class);
        viewBtnPasswordChangeFinsh = view;
        // The clicked view is passed through so onViewClicked can tell the submit button from the
        // forgot-password link by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        viewTvForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPasswordFormer = Utils.findRequiredViewAsType(source, R.id.ll_password_former, "field 'llPasswordFormer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordChangeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPasswordAccountName = null;
        target.etFormerPassword = null;
        target.etNewPassword = null;
        target.etNewPasswordNotarize = null;
        target.btnPasswordChangeFinsh = null;
        target.tvForgetPassword = null;
        target.llPasswordFormer = null;

        // Removing the listeners stops the views from keeping a reference to the activity once it
        // has been unbound.
        viewBtnPasswordChangeFinsh.setOnClickListener(null);
        viewBtnPasswordChangeFinsh = null;
        viewTvForgetPassword.setOnClickListener(null);
        viewTvForgetPassword = null;
    }
}
