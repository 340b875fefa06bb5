/*
 * Binds RetrievePasswordActivity's picture, username field, code field and button from a root
 * view. Clicks on both the picture and the button go to the same onViewClicked, which receives the
 * clicked view so its switch can tell them apart. Each clickable view is also kept in its own
 * field so unbind can clear its listener.
 */
package com.galdara.module_user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.module_user.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
    private RetrievePasswordActivity target;

    private View ivCodeView;
    private View btnLoginView;

    @UiThread
    public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
        // Without an explicit root, the activity window's decor view is searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
        target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
        ivCodeView = view;
        // Both listeners forward clickedView rather than a fixed id, which is what lets
        // onViewClicked branch on view.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetrievePasswordActivity target = this.target;
        // Calling unbind a second time throws, because target was already set to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCode = null;
        target.etUsername = null;
        target.etCode = null;
        target.btnLogin = null;

        // Detaching the listeners drops their references to the activity, which they hold through
        // the final target parameter.
        ivCodeView.setOnClickListener(null);
        ivCodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
