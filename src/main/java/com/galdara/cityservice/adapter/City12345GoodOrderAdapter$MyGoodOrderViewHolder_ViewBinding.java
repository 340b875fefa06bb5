/*
 * Binds the image, title and time views of one good-order row to its view holder's fields, failing
 * if any id is missing or has the wrong widget type. unbind nulls those fields and throws if it is
 * called a second time.
 */
package com.galdara.cityservice.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.cityservice.R;

public class City12345GoodOrderAdapter$MyGoodOrderViewHolder_ViewBinding implements Unbinder {
  private City12345GoodOrderAdapter.MyGoodOrderViewHolder target;

  @UiThread
  public City12345GoodOrderAdapter$MyGoodOrderViewHolder_ViewBinding(City12345GoodOrderAdapter.MyGoodOrderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within the row's own view, so the ids must appear in the row
    // layout itself.
    target.ivOrderItemImage = Utils.findRequiredViewAsType(source, R.id.iv_order_item_image, "field 'ivOrderItemImage'", ImageView.class);
    target.tvOrderItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_item_title, "field 'tvOrderItemTitle'", TextView.class);
    target.tvOrderItemTime = Utils.findRequiredViewAsType(source, R.id.tv_order_item_time, "field 'tvOrderItemTime'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    City12345GoodOrderAdapter.MyGoodOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call always hits the exception
    // above rather than nulling the fields again.
    this.target = null;

    target.ivOrderItemImage = null;
    target.tvOrderItemTitle = null;
    target.tvOrderItemTime = null;
  }
}
