/*
 * Fills the image, title, subtitle and tvUsed fields of
 * CityServiceFeatureAdapter.FeatureViewHolder from its item view, and clears all four on unbind.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's name. Each id must
 * exist in the feature item layout with the view type declared here, or constructing the holder
 * throws.
 */
package com.galdara.cityservice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.cityservice.R;

public class CityServiceFeatureAdapter$FeatureViewHolder_ViewBinding implements Unbinder {
  private CityServiceFeatureAdapter.FeatureViewHolder target;

  @UiThread
  public CityServiceFeatureAdapter$FeatureViewHolder_ViewBinding(CityServiceFeatureAdapter.FeatureViewHolder target,
      View source) {
    this.target = target;

    target.ivItemFeature = Utils.findRequiredViewAsType(source, R.id.iv_item_feature, "field 'ivItemFeature'", ImageView.class);
    target.tvItemFeatureTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_feature_title, "field 'tvItemFeatureTitle'", TextView.class);
    target.tvItemFeatureViceTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_feature_vice_title, "field 'tvItemFeatureViceTitle'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CityServiceFeatureAdapter.FeatureViewHolder target = this.target;
    // Target is nulled before the fields are cleared, so a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemFeature = null;
    target.tvItemFeatureTitle = null;
    target.tvItemFeatureViceTitle = null;
    target.tvUsed = null;
  }
}
