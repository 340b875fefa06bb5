/*
 * Connects the BindingSucceedActivity layout to its button field and routes taps on that button to
 * onViewClicked through a debouncing listener. unbind clears the field and the listener and may be
 * called only once.
 */
package com.galdara.my.activity.changephone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.my.R;

public class BindingSucceedActivity_ViewBinding implements Unbinder {
  private BindingSucceedActivity target;

  private View finishView;

  @UiThread
  public BindingSucceedActivity_ViewBinding(BindingSucceedActivity target) {
    // The root is the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingSucceedActivity_ViewBinding(final BindingSucceedActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_binding_succeed_finish, "field 'btnBindingSucceedFinish' and method 'onViewClicked'");
    target.btnBindingSucceedFinish = Utils.castView(view, R.id.btn_binding_succeed_finish, "field 'btnBindingSucceedFinish'", Button.class);
    // The view is kept in finishView so unbind can detach its listener.
    finishView = view;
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
    BindingSucceedActivity target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBindingSucceedFinish = null;

    // Clearing the listener releases the reference it holds to the activity.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
