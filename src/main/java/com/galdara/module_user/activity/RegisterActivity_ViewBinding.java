/*
 * Wires RegisterActivity's views from a root view into its fields and routes clicks on the SMS
 * button to onViewClicked through a debouncing listener. The one-argument constructor uses the
 * activity window's decor view as that root, and unbind later nulls the fields and detaches the
 * listener.
 */
package com.galdara.module_user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.module_user.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View btnSmsCodeView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description when the id is missing
        // from the layout or names a view of another type.
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.etMobNum = Utils.findRequiredViewAsType(source, R.id.et_mob_num, "field 'etMobNum'", EditText.class);
        // The button is looked up once and kept both as a field and as btnSmsCodeView so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'btnSmsCode' and method 'onViewClicked'");
        target.btnSmsCode = Utils.castView(view, R.id.btn_sms_code, "field 'btnSmsCode'", Button.class);
        btnSmsCodeView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one's
        // handling has been released, so a quick double tap does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.etMobNum = null;
        target.btnSmsCode = null;
        target.tvLoginAgreement = null;

        btnSmsCodeView.setOnClickListener(null);
        btnSmsCodeView = null;
    }
}
