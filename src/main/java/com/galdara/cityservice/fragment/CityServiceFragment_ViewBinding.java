/*
 * Connects the fragment's annotated view fields to views in its inflated layout and later detaches
 * them. The constructor looks up each id in the source view, checks its type and stores the result
 * on the target fragment. unbind drops the stored target and sets every bound field back to null,
 * and it may succeed only once per binding.
 */
package com.galdara.cityservice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.cityservice.R;
import com.galdara.commonbase.view.TextViewVerticalMore;

public class CityServiceFragment_ViewBinding implements Unbinder {
  private CityServiceFragment target;

  @UiThread
  public CityServiceFragment_ViewBinding(CityServiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and the quoted field name goes into that error message.
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvRightContent = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field 'tvRightContent'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rtvvmCityserviceMessage = Utils.findRequiredViewAsType(source, R.id.rtvvm_cityservice_message, "field 'rtvvmCityserviceMessage'", TextViewVerticalMore.class);
    target.rvCityserviceLocalSelection = Utils.findRequiredViewAsType(source, R.id.rv_cityservice_local_selection, "field 'rvCityserviceLocalSelection'", RecyclerView.class);
    target.rvServeClassify = Utils.findRequiredViewAsType(source, R.id.rv_serve_classify, "field 'rvServeClassify'", RecyclerView.class);
    target.ivCityserviceBanner = Utils.findRequiredViewAsType(source, R.id.iv_cityservice_banner, "field 'ivCityserviceBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityServiceFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.tvTitles = null;
    target.toolbar = null;
    target.tvRightContent = null;
    target.rlToolbar = null;
    target.rvHot = null;
    target.rtvvmCityserviceMessage = null;
    target.rvCityserviceLocalSelection = null;
    target.rvServeClassify = null;
    target.ivCityserviceBanner = null;
  }
}
