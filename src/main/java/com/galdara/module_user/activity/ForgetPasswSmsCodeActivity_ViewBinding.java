/*
 * Connects a ForgetPasswSmsCodeActivity to its layout. It finds the phone label, code input, send
 * button and two countdown labels under a root view and stores them in the activity's fields.
 * Send-button clicks are routed to onViewClicked(). unbind() may run only once; it nulls those
 * fields and removes the click listener.
 */
package com.galdara.module_user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.view.VerificationCodeInput;
import com.galdara.module_user.R;

public class ForgetPasswSmsCodeActivity_ViewBinding implements Unbinder {
  private ForgetPasswSmsCodeActivity target;

  /**
   * Held so unbind() can remove the listener from the same view.
   */
  private View btnSendCodeView;

  @UiThread
  public ForgetPasswSmsCodeActivity_ViewBinding(ForgetPasswSmsCodeActivity target) {
    // Lookups start from the window's decor view, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswSmsCodeActivity_ViewBinding(final ForgetPasswSmsCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvForgetNumber = Utils.findRequiredViewAsType(source, R.id.tv_forget_number, "field 'tvForgetNumber'", TextView.class);
    target.vciForgetCodeInput = Utils.findRequiredViewAsType(source, R.id.vci_forget_code_input, "field 'vciForgetCodeInput'", VerificationCodeInput.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    btnSendCodeView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap sends one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvNewSendTime = Utils.findRequiredViewAsType(source, R.id.tv_new_send_time, "field 'tvNewSendTime'", TextView.class);
    target.tvSendMillis = Utils.findRequiredViewAsType(source, R.id.tv_send_millis, "field 'tvSendMillis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswSmsCodeActivity target = this.target;
    // Guards against a second unbind(), since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForgetNumber = null;
    target.vciForgetCodeInput = null;
    target.btnSendCode = null;
    target.tvNewSendTime = null;
    target.tvSendMillis = null;

    // The listener captures target, so detaching it releases the activity.
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
  }
}
