/*
 * Connects the BindingNewPhoneActivity layout to that activity's fields and click handler. The
 * constructor looks up each required view by id, assigns it to the activity and routes taps on the
 * next-step button to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.galdara.my.activity.changephone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.my.R;

public class BindingNewPhoneActivity_ViewBinding implements Unbinder {
  private BindingNewPhoneActivity target;

  private View nextStepView;

  @UiThread
  public BindingNewPhoneActivity_ViewBinding(BindingNewPhoneActivity target) {
    // The window's decor view is used as the root. The activity's content view must therefore
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingNewPhoneActivity_ViewBinding(final BindingNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etInputNewphoneNumber = Utils.findRequiredViewAsType(source, R.id.et_input_newphone_number, "field 'etInputNewphoneNumber'", EditText.class);
    // The button's view is kept in nextStepView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_binding_newphone_nextstep, "field 'btnBindingNewphoneNextstep' and method 'onViewClicked'");
    target.btnBindingNewphoneNextstep = Utils.castView(view, R.id.btn_binding_newphone_nextstep, "field 'btnBindingNewphoneNextstep'", Button.class);
    nextStepView = view;
    // ButterKnife's debouncing listener filters near-simultaneous repeat taps. The activity adds
    // its own ClickUtils check on top of this.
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
    BindingNewPhoneActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputNewphoneNumber = null;
    target.btnBindingNewphoneNextstep = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
