/*
 * Fills a NoImageViewHolder's title, time and number text views from its row layout by id, and
 * clears them on unbind(). This row holds no image, so only three lookups are made, and unbind()
 * throws if the bindings were already cleared.
 */
package com.galdara.global.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.global.R;

public class HomeNewsRecyclerViewAdapter$NoImageViewHolder_ViewBinding implements Unbinder {
  private HomeNewsRecyclerViewAdapter.NoImageViewHolder target;

  @UiThread
  public HomeNewsRecyclerViewAdapter$NoImageViewHolder_ViewBinding(
      HomeNewsRecyclerViewAdapter.NoImageViewHolder target, View source) {
    this.target = target;

    // Each call throws if its id is missing or is not a TextView, which stops the holder from
    // being built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsRecyclerViewAdapter.NoImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvNumber = null;
  }
}
