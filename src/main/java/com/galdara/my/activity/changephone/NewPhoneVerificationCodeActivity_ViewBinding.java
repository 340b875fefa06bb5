/*
 * Connects the NewPhoneVerificationCodeActivity layout to its five view fields. Taps on the resend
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

public class NewPhoneVerificationCodeActivity_ViewBinding implements Unbinder {
  private NewPhoneVerificationCodeActivity target;

  private View sendCodeView;

  @UiThread
  public NewPhoneVerificationCodeActivity_ViewBinding(NewPhoneVerificationCodeActivity target) {
    // The window's decor view is the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPhoneVerificationCodeActivity_ViewBinding(final NewPhoneVerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has a
    // different type.
    target.tvNewphoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_newphone_number, "field 'tvNewphoneNumber'", TextView.class);
    target.vciNewphoneCodeInput = Utils.findRequiredViewAsType(source, R.id.vci_newphone_code_input, "field 'vciNewphoneCodeInput'", VerificationCodeInput.class);
    target.tvNewphoneCodeCountdown = Utils.findRequiredViewAsType(source, R.id.tv_newphone_code_countdown, "field 'tvNewphoneCodeCountdown'", TextView.class);
    target.tvSendMillis = Utils.findRequiredViewAsType(source, R.id.tv_send_millis, "field 'tvSendMillis'", TextView.class);
    // The resend button is looked up once. It is kept both as a typed Button field and as a plain
    // View for detaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on, so the activity's switch on view.getId() can match
        // R.id.btn_send_code.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPhoneVerificationCodeActivity target = this.target;
    // target is nulled first, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewphoneNumber = null;
    target.vciNewphoneCodeInput = null;
    target.tvNewphoneCodeCountdown = null;
    target.tvSendMillis = null;
    target.btnSendCode = null;

    // Removing the listener drops its captured reference to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
