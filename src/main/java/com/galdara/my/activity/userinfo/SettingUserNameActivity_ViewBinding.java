/*
 * Binds SettingUserNameActivity's cancel text, submit text, name field and clear icon. The three
 * clickable views are wired to the shared onViewClicked(View), which branches on the view id.
 * unbind clears both the fields and the listeners.
 */
package com.galdara.my.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.my.R;

public class SettingUserNameActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a repeated unbind be detected.
   */
  private SettingUserNameActivity target;

  /**
   * This field and the two below exist only so unbind can remove the listeners set in the
   * constructor.
   */
  private View viewCancel;

  private View viewSubmit;

  private View viewClearaway;

  @UiThread
  public SettingUserNameActivity_ViewBinding(SettingUserNameActivity target) {
    // The decor view is the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingUserNameActivity_ViewBinding(final SettingUserNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.tv_setting_name_cancel, "field 'tvSettingNameCancel' and method 'onViewClicked'");
    target.tvSettingNameCancel = Utils.castView(view, R.id.tv_setting_name_cancel, "field 'tvSettingNameCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so onViewClicked can tell cancel, submit and clear
        // apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_name_submit, "field 'tvSettingNameSubmit' and method 'onViewClicked'");
    target.tvSettingNameSubmit = Utils.castView(view, R.id.tv_setting_name_submit, "field 'tvSettingNameSubmit'", TextView.class);
    viewSubmit = view;
    // ButterKnife's debounce flag is static, so a tap on one bound view also briefly blocks a tap
    // on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit text has no click binding, so it is looked up by type without a listener.
    target.etNewUserName = Utils.findRequiredViewAsType(source, R.id.et_new_user_name, "field 'etNewUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clearaway, "field 'ivClearaway' and method 'onViewClicked'");
    target.ivClearaway = Utils.castView(view, R.id.iv_clearaway, "field 'ivClearaway'", ImageView.class);
    viewClearaway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingUserNameActivity target = this.target;
    // A second unbind throws rather than acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingNameCancel = null;
    target.tvSettingNameSubmit = null;
    target.etNewUserName = null;
    target.ivClearaway = null;

    // Each listener is removed so the anonymous classes stop referencing the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClearaway.setOnClickListener(null);
    viewClearaway = null;
  }
}
