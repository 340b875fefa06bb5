/*
 * Connects a WorkWebsiteViewHolder's five view fields to the views found under the inflated row,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor reaches this class
 * through the holder's name.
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

public class CityServiceWorkWebsiteAdapter$WorkWebsiteViewHolder_ViewBinding implements Unbinder {
  private CityServiceWorkWebsiteAdapter.WorkWebsiteViewHolder target;

  @UiThread
  public CityServiceWorkWebsiteAdapter$WorkWebsiteViewHolder_ViewBinding(CityServiceWorkWebsiteAdapter.WorkWebsiteViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. A layout missing one of these ids therefore fails when the holder is built, not
    // when a row is bound.
    target.tvItemWorkWebsiteTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_work_website_title, "field 'tvItemWorkWebsiteTitle'", TextView.class);
    target.ivItemWorkWebsite = Utils.findRequiredViewAsType(source, R.id.iv_item_work_website, "field 'ivItemWorkWebsite'", ImageView.class);
    target.tvItemWorkWebsiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_item_work_website_location, "field 'tvItemWorkWebsiteLocation'", TextView.class);
    target.tvItemWorkWebsiteWorkday = Utils.findRequiredViewAsType(source, R.id.tv_item_work_website_workday, "field 'tvItemWorkWebsiteWorkday'", TextView.class);
    target.tvItemWorkWebsiteTime = Utils.findRequiredViewAsType(source, R.id.tv_item_work_website_time, "field 'tvItemWorkWebsiteTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityServiceWorkWebsiteAdapter.WorkWebsiteViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemWorkWebsiteTitle = null;
    target.ivItemWorkWebsite = null;
    target.tvItemWorkWebsiteLocation = null;
    target.tvItemWorkWebsiteWorkday = null;
    target.tvItemWorkWebsiteTime = null;
  }
}
