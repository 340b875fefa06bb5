/*
 * Binds SettingPrivacyPasswordActivity's three annotated fields to views in its layout and sends
 * clicks on the cancel text to onViewClicked. unbind reverses both.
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

public class SettingPrivacyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingPrivacyPasswordActivity target;

  /**
   * Kept only so unbind can detach the click listener set below.
   */
  private View viewCancel;

  @UiThread
  public SettingPrivacyPasswordActivity_ViewBinding(SettingPrivacyPasswordActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPrivacyPasswordActivity_ViewBinding(final SettingPrivacyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method.
    view = Utils.findRequiredView(source, R.id.tv_privacy_passw_cancel, "field 'tvPrivacyPasswCancel' and method 'onViewClicked'");
    target.tvPrivacyPasswCancel = Utils.castView(view, R.id.tv_privacy_passw_cancel, "field 'tvPrivacyPasswCancel'", TextView.class);
    viewCancel = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one it already passed
    // on, so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.vciPrivacyPasswordInput = Utils.findRequiredViewAsType(source, R.id.vci_privacy_password_input, "field 'vciPrivacyPasswordInput'", VerificationCodeInput.class);
    target.tvPrivacyPasswordReminder = Utils.findRequiredViewAsType(source, R.id.tv_privacy_password_reminder, "field 'tvPrivacyPasswordReminder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPrivacyPasswordActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrivacyPasswCancel = null;
    target.vciPrivacyPasswordInput = null;
    target.tvPrivacyPasswordReminder = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
