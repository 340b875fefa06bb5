/*
 * Fills the eight view fields of a City12345HomeBannerAdapter.BannerHolder from its item view, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's name plus _ViewBinding and calls its constructor. Renaming the holder, a bound
 * field or a view id without matching changes here breaks binding when the app runs. The only
 * state is the target reference, which unbind drops.
 */
package com.galdara.cityservice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.cityservice.R;

public class City12345HomeBannerAdapter$BannerHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null once unbind runs, which is how a second unbind is
   * detected.
   */
  private City12345HomeBannerAdapter.BannerHolder target;

  @UiThread
  public City12345HomeBannerAdapter$BannerHolder_ViewBinding(City12345HomeBannerAdapter.BannerHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or its view is not the declared
    // type. The quoted text names the field in that error.
    target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tvReportType'", TextView.class);
    target.tvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'tvServiceNumber'", TextView.class);
    target.tvServiceNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_service_number_content, "field 'tvServiceNumberContent'", TextView.class);
    target.llServiceNumber = Utils.findRequiredViewAsType(source, R.id.ll_service_number, "field 'llServiceNumber'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llRootDate = Utils.findRequiredViewAsType(source, R.id.ll_root_date, "field 'llRootDate'", LinearLayout.class);
    target.llRootlayout = Utils.findRequiredViewAsType(source, R.id.ll_rootlayout, "field 'llRootlayout'", LinearLayout.class);
    target.ivInfoType = Utils.findRequiredViewAsType(source, R.id.iv_info_type, "field 'ivInfoType'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    City12345HomeBannerAdapter.BannerHolder target = this.target;
    // Target is cleared before the fields, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportType = null;
    target.tvServiceNumber = null;
    target.tvServiceNumberContent = null;
    target.llServiceNumber = null;
    target.tvDate = null;
    target.llRootDate = null;
    target.llRootlayout = null;
    target.ivInfoType = null;
  }
}
