/*
 * Connects a LoginSetNewPwdActivity to its layout. It finds the account label, both password
 * fields and the confirm button under a root view, stores them in the activity's fields and sends
 * button clicks to onViewClicked(). unbind() nulls the fields, removes the listener, and fails if
 * run a second time.
 */
package com.galdara.module_user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.module_user.R;

public class LoginSetNewPwdActivity_ViewBinding implements Unbinder {
  private LoginSetNewPwdActivity target;

  /**
   * Kept so unbind() can remove the listener it set on this view.
   */
  private View btnTrueView;

  @UiThread
  public LoginSetNewPwdActivity_ViewBinding(LoginSetNewPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSetNewPwdActivity_ViewBinding(final LoginSetNewPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etAffirmNewPwd = Utils.findRequiredViewAsType(source, R.id.et_affirm_new_pwd, "field 'etAffirmNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_true, "field 'btnTrue' and method 'onViewClicked'");
    target.btnTrue = Utils.castView(view, R.id.btn_true, "field 'btnTrue'", Button.class);
    btnTrueView = view;
    // Debounced, so repeat taps before the listener re-enables cannot submit the password twice.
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
    LoginSetNewPwdActivity target = this.target;
    // target is set to null next, so this check makes a repeated unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.etNewPwd = null;
    target.etAffirmNewPwd = null;
    target.btnTrue = null;

    btnTrueView.setOnClickListener(null);
    btnTrueView = null;
  }
}
