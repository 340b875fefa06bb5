/*
 * Connects SmsAuthenticationCodeActivity to its layout. The constructors look up each bound id
 * under the given root, which defaults to the window's decor view, assign the target's fields and
 * attach the resend click handler. unbind reverses this by clearing the fields and the listener.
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

public class SmsAuthenticationCodeActivity_ViewBinding implements Unbinder {
  private SmsAuthenticationCodeActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View sendCodeView;

  @UiThread
  public SmsAuthenticationCodeActivity_ViewBinding(SmsAuthenticationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsAuthenticationCodeActivity_ViewBinding(final SmsAuthenticationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.pvCode = Utils.findRequiredViewAsType(source, R.id.pv_code, "field 'pvCode'", VerificationCodeInput.class);
    target.tvNewSendTime = Utils.findRequiredViewAsType(source, R.id.tv_new_send_time, "field 'tvNewSendTime'", TextView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    sendCodeView = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSendMillis = Utils.findRequiredViewAsType(source, R.id.tv_send_millis, "field 'tvSendMillis'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SmsAuthenticationCodeActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.pvCode = null;
    target.tvNewSendTime = null;
    target.btnSendCode = null;
    target.tvSendMillis = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
