/*
 * Connects the three view fields of ChangePrivacyPasswordActivity to the views with matching ids
 * under the given root, and sets them back to null on unbind. A lookup throws an exception whose
 * message names the field if the layout lacks the id.
 */
package com.galdara.my.activity.realauthentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.view.VerificationCodeInput;
import com.galdara.my.R;

public class ChangePrivacyPasswordActivity_ViewBinding implements Unbinder {
  private ChangePrivacyPasswordActivity target;

  @UiThread
  public ChangePrivacyPasswordActivity_ViewBinding(ChangePrivacyPasswordActivity target) {
    // Without an explicit root, the search starts at the activity window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePrivacyPasswordActivity_ViewBinding(ChangePrivacyPasswordActivity target,
      View source) {
    this.target = target;

    target.tvChangePrivacyPasswCancel = Utils.findRequiredViewAsType(source, R.id.tv_change_privacy_passw_cancel, "field 'tvChangePrivacyPasswCancel'", TextView.class);
    target.tvChangePrivacyPasswInconformity = Utils.findRequiredViewAsType(source, R.id.tv_change_privacy_passw_inconformity, "field 'tvChangePrivacyPasswInconformity'", TextView.class);
    target.vciChangePrivacyPasswordInput = Utils.findRequiredViewAsType(source, R.id.vci_change_privacy_password_input, "field 'vciChangePrivacyPasswordInput'", VerificationCodeInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePrivacyPasswordActivity target = this.target;
    // A second unbind call throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangePrivacyPasswCancel = null;
    target.tvChangePrivacyPasswInconformity = null;
    target.vciChangePrivacyPasswordInput = null;
  }
}
