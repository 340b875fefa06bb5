/*
 * Binds City12345ReportActivity's annotated fields to views in its layout and sends clicks on four
 * views to onViewClicked. The one-argument constructor looks up views from the window's decor
 * view. unbind clears the fields and listeners and may be called only once. The view fields are
 * set on construction and stay valid until unbind.
 */
package com.galdara.cityservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.cityservice.R;

public class City12345ReportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here means the bindings have already been cleared.
   */
  private City12345ReportActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View submitView;

  private View nameView;

  private View locationView;

  private View cancelView;

  @UiThread
  public City12345ReportActivity_ViewBinding(City12345ReportActivity activity) {
    // Using the decor view as the root lets every id in the activity's window be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public City12345ReportActivity_ViewBinding(final City12345ReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ButterKnife's findRequiredView throws when the id is missing, and its message uses the
    // description string given here.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click
    // from any such listener is still pending, so submit has this guard on top of the ClickUtils
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCityserviceReportContent = Utils.findRequiredViewAsType(source, R.id.et_cityservice_report_content, "field 'etCityserviceReportContent'", EditText.class);
    target.rvCityserviceReportPicture = Utils.findRequiredViewAsType(source, R.id.rv_cityservice_report_picture, "field 'rvCityserviceReportPicture'", RecyclerView.class);
    target.tvCityserviceReportName = Utils.findRequiredViewAsType(source, R.id.tv_cityservice_report_name, "field 'tvCityserviceReportName'", TextView.class);
    target.tvCityserviceReportLocation = Utils.findRequiredViewAsType(source, R.id.tv_cityservice_report_location, "field 'tvCityserviceReportLocation'", TextView.class);
    target.tvCityserviceReportPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_cityservice_report_phonenumber, "field 'tvCityserviceReportPhonenumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cityservice_name, "field 'llCityserviceName' and method 'onViewClicked'");
    target.llCityserviceName = Utils.castView(view, R.id.ll_cityservice_name, "field 'llCityserviceName'", LinearLayout.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cityservice_location, "field 'llCityserviceLocation' and method 'onViewClicked'");
    target.llCityserviceLocation = Utils.castView(view, R.id.ll_cityservice_location, "field 'llCityserviceLocation'", LinearLayout.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view and the title are bound as fields only and get no listener.
    target.nsllvCityservice = Utils.findRequiredViewAsType(source, R.id.nsllv_cityservice, "field 'nsllvCityservice'", NestedScrollView.class);
    target.tvCityserviceReportContentLength = Utils.findRequiredViewAsType(source, R.id.tv_cityservice_report_content_length, "field 'tvCityserviceReportContentLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    City12345ReportActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubmit = null;
    target.etCityserviceReportContent = null;
    target.rvCityserviceReportPicture = null;
    target.tvCityserviceReportName = null;
    target.tvCityserviceReportLocation = null;
    target.tvCityserviceReportPhonenumber = null;
    target.llCityserviceName = null;
    target.llCityserviceLocation = null;
    target.ivCancel = null;
    target.nsllvCityservice = null;
    target.tvCityserviceReportContentLength = null;

    // Removing the listeners ends the views' references to the activity through the click
    // callbacks.
    submitView.setOnClickListener(null);
    submitView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
