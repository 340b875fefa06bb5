/*
 * Fills the single ImageView field of CityServiceActionImageAdapter.ActionImageViewHolder from its
 * item view and clears it on unbind. ButterKnife.bind in the holder's constructor finds this class
 * by the holder's name. The lookup throws if the id is missing from the layout or is not an
 * ImageView.
 */
package com.galdara.cityservice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.cityservice.R;

public class CityServiceActionImageAdapter$ActionImageViewHolder_ViewBinding implements Unbinder {
  private CityServiceActionImageAdapter.ActionImageViewHolder target;

  @UiThread
  public CityServiceActionImageAdapter$ActionImageViewHolder_ViewBinding(CityServiceActionImageAdapter.ActionImageViewHolder target,
      View source) {
    this.target = target;

    target.ivItemActionImage = Utils.findRequiredViewAsType(source, R.id.iv_item_action_image, "field 'ivItemActionImage'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CityServiceActionImageAdapter.ActionImageViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemActionImage = null;
  }
}
