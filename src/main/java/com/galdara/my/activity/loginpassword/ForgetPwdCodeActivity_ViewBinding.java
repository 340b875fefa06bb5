/*
 * Connects ForgetPwdCodeActivity's five annotated view fields, including the
 * VerificationCodeInput, to the activity layout. Taps on btn_send_code reach onViewClicked through
 * a debouncing listener. The send button's view is kept in viewBtnSendCode so that unbind can
 * remove that listener after clearing every bound field.
 */
package com.galdara.my.activity.loginpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.view.VerificationCodeInput;
import com.galdara.my.R;

public class ForgetPwdCodeActivity_ViewBinding implements Unbinder {
  private ForgetPwdCodeActivity target;

  private View viewBtnSendCode;

  @UiThread
  public ForgetPwdCodeActivity_ViewBinding(ForgetPwdCodeActivity target) {
    // The lookups use the window's decor view as their root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdCodeActivity_ViewBinding(final ForgetPwdCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing, and the quoted text names the field in the
    // error message.
    target.tvForgetNumber = Utils.findRequiredViewAsType(source, R.id.tv_forget_number, "field 'tvForgetNumber'", TextView.class);
    target.vciForgetCodeInput = Utils.findRequiredViewAsType(source, R.id.vci_forget_code_input, "field 'vciForgetCodeInput'", VerificationCodeInput.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    viewBtnSendCode = view;
    // Debouncing matters here because each onViewClicked call starts a new SendCodeTimer and sends
    // a new SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // These two labels are the ones SendCodeTimer rewrites or shows and hides on each tick and at
    // the finish.
    target.tvNewSendTime = Utils.findRequiredViewAsType(source, R.id.tv_new_send_time, "field 'tvNewSendTime'", TextView.class);
    target.tvSendMillis = Utils.findRequiredViewAsType(source, R.id.tv_send_millis, "field 'tvSendMillis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdCodeActivity target = this.target;
    // Nulling target after this check makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForgetNumber = null;
    target.vciForgetCodeInput = null;
    target.btnSendCode = null;
    target.tvNewSendTime = null;
    target.tvSendMillis = null;

    // Detaching the listener drops the send button's reference to the anonymous listener, which
    // holds the activity.
    viewBtnSendCode.setOnClickListener(null);
    viewBtnSendCode = null;
  }
}
