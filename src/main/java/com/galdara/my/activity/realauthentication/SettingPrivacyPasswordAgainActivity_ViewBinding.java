/*
 * Connects SettingPrivacyPasswordAgainActivity's cancel text, code input and reminder text to
 * their layout views and sends cancel clicks to onViewClicked. unbind undoes this.
 */
package com.galdara.my.activity.realauthentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.commonbase.view.VerificationCodeInput;
import com.galdara.my.R;

public class SettingPrivacyPasswordAgainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value means the bindings are already released.
   */
  private SettingPrivacyPasswordAgainActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View viewCancel;

  @UiThread
  public SettingPrivacyPasswordAgainActivity_ViewBinding(SettingPrivacyPasswordAgainActivity target) {
    // Uses the decor view as the search root, so this must run after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPrivacyPasswordAgainActivity_ViewBinding(final SettingPrivacyPasswordAgainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The message names the field and method for diagnosis.
    view = Utils.findRequiredView(source, R.id.tv_privacy_passw_again_cancel, "field 'tvPrivacyPasswAgainCancel' and method 'onViewClicked'");
    target.tvPrivacyPasswAgainCancel = Utils.castView(view, R.id.tv_privacy_passw_again_cancel, "field 'tvPrivacyPasswAgainCancel'", TextView.class);
    viewCancel = view;
    // The debouncing listener ignores a second tap arriving right after the first, so finish is
    // called once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.vciPrivacyPasswordAgainInput = Utils.findRequiredViewAsType(source, R.id.vci_privacy_password_again_input, "field 'vciPrivacyPasswordAgainInput'", VerificationCodeInput.class);
    target.tvPasswAgainRemind = Utils.findRequiredViewAsType(source, R.id.tv_passw_again_remind, "field 'tvPasswAgainRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPrivacyPasswordAgainActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrivacyPasswAgainCancel = null;
    target.vciPrivacyPasswordAgainInput = null;
    target.tvPasswAgainRemind = null;

    // Detaching the listener releases its hold on the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
