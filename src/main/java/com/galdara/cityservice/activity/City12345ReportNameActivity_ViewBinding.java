/*
 * Binds City12345ReportNameActivity's annotated fields to views in its layout and sends clicks on
 * submit, clear and cancel to onViewClicked. The one-argument constructor looks up views from the
 * window's decor view. unbind nulls the fields and removes the listeners, and a second call
 * throws. The click handlers check view ids, so they depend on these same ids being bound here.
 */
package com.galdara.cityservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.cityservice.R;

public class City12345ReportNameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks bindings that are already released.
   */
  private City12345ReportNameActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View submitView;

  private View clearView;

  private View cancelView;

  @UiThread
  public City12345ReportNameActivity_ViewBinding(City12345ReportNameActivity activity) {
    // The decor view covers the whole window, so every layout id can be found from it.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public City12345ReportNameActivity_ViewBinding(final City12345ReportNameActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws with this description if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCityserviceChangeName = Utils.findRequiredViewAsType(source, R.id.et_cityservice_change_name, "field 'etCityserviceChangeName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cityservice_clearaway, "field 'ivCityserviceClearaway' and method 'onViewClicked'");
    target.ivCityserviceClearaway = Utils.castView(view, R.id.iv_cityservice_clearaway, "field 'ivCityserviceClearaway'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for iv_cancel, so only its click listener is wired, and only
    // cancelView keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    City12345ReportNameActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubmit = null;
    target.etCityserviceChangeName = null;
    target.ivCityserviceClearaway = null;

    // Removing the listeners ends the views' references to the activity through the click
    // callbacks.
    submitView.setOnClickListener(null);
    submitView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
