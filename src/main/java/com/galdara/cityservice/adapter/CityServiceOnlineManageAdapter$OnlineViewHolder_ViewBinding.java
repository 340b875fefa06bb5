/*
 * Fills the icon and title fields of CityServiceOnlineManageAdapter.OnlineViewHolder from its item
 * view and clears both on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's name. The lookups throw if either id is missing from the layout or is of another
 * view type.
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

public class CityServiceOnlineManageAdapter$OnlineViewHolder_ViewBinding implements Unbinder {
  private CityServiceOnlineManageAdapter.OnlineViewHolder target;

  @UiThread
  public CityServiceOnlineManageAdapter$OnlineViewHolder_ViewBinding(CityServiceOnlineManageAdapter.OnlineViewHolder target,
      View source) {
    this.target = target;

    target.ivItemOnlineManageIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_online_manage_icon, "field 'ivItemOnlineManageIcon'", ImageView.class);
    target.tvItemOnlineManageTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_online_manage_title, "field 'tvItemOnlineManageTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CityServiceOnlineManageAdapter.OnlineViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemOnlineManageIcon = null;
    target.tvItemOnlineManageTitle = null;
  }
}
