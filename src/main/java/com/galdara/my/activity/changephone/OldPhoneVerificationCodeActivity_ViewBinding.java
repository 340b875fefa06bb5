/*
 * Connects the OldPhoneVerificationCodeActivity layout to its five view fields. Taps on the resend
 * button go to onViewClicked, with the tapped view passed along. unbind clears every field and the
 * listener and may run only once.
 */
package com.galdara.my.activity.changephone;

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

public class OldPhoneVerificationCodeActivity_ViewBinding implements Unbinder {
  private OldPhoneVerificationCodeActivity target;

  private View sendCodeView;

  @UiThread
  public OldPhoneVerificationCodeActivity_ViewBinding(OldPhoneVerificationCodeActivity target) {
    // The lookup root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldPhoneVerificationCodeActivity_ViewBinding(final OldPhoneVerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has a
    // different type.
    target.tvOldphoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_oldphone_number, "field 'tvOldphoneNumber'", TextView.class);
    target.vciOldphoneCodeInput = Utils.findRequiredViewAsType(source, R.id.vci_oldphone_code_input, "field 'vciOldphoneCodeInput'", VerificationCodeInput.class);
    target.tvOldphoneCodeCountdown = Utils.findRequiredViewAsType(source, R.id.tv_oldphone_code_countdown, "field 'tvOldphoneCodeCountdown'", TextView.class);
    target.tvSendMillis = Utils.findRequiredViewAsType(source, R.id.tv_send_millis, "field 'tvSendMillis'", TextView.class);
    // The resend button is found once. It is stored as a typed field and also as a plain View used
    // later to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed through, so the activity's switch on getId can recognise the resend
        // button.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OldPhoneVerificationCodeActivity target = this.target;
    // Because target is already null after the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldphoneNumber = null;
    target.vciOldphoneCodeInput = null;
    target.tvOldphoneCodeCountdown = null;
    target.tvSendMillis = null;
    target.btnSendCode = null;

    // Detaching the listener releases the reference it holds to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
