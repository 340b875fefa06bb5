/*
 * Binds the two entrance buttons to a GuestEntranceActivity and sends clicks on both to its
 * onViewClicked. The constructor finds each button under the given root, assigns it to the
 * activity's field and keeps its own reference for unbinding. unbind clears the fields, removes
 * both listeners and may be called only once.
 */
package com.quadato.helppoor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadato.helppoor.R;

public class GuestEntranceActivity_ViewBinding implements Unbinder {
  private GuestEntranceActivity target;

  /**
   * Held here so unbind can detach the listener even after the activity's field has been cleared.
   */
  private View localEntranceClickView;

  private View nonlocalEntranceClickView;

  @UiThread
  public GuestEntranceActivity_ViewBinding(GuestEntranceActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the content layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestEntranceActivity_ViewBinding(final GuestEntranceActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the layout has no view with this id, so a missing button fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.btn_local_entrance, "field 'btnLocalEntrance' and method 'onViewClicked'");
    target.btnLocalEntrance = Utils.castView(view, R.id.btn_local_entrance, "field 'btnLocalEntrance'", Button.class);
    localEntranceClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so both buttons cannot each trigger navigation in one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nonlocal_entrance, "field 'btnNonlocalEntrance' and method 'onViewClicked'");
    target.btnNonlocalEntrance = Utils.castView(view, R.id.btn_nonlocal_entrance, "field 'btnNonlocalEntrance'", Button.class);
    nonlocalEntranceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestEntranceActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLocalEntrance = null;
    target.btnNonlocalEntrance = null;

    // Removing the listeners stops the buttons from holding references that call back into the
    // activity.
    localEntranceClickView.setOnClickListener(null);
    localEntranceClickView = null;
    nonlocalEntranceClickView.setOnClickListener(null);
    nonlocalEntranceClickView = null;
  }
}
