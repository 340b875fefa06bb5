/*
 * Connects a BigViewHolder's four fields to the views in its row layout, and later clears them.
 * The constructor looks up each view by id in source and stores it on the target. unbind() drops
 * the target and sets those same fields to null, and it may run only once.
 */
package com.galdara.global.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.global.R;

public class HomeNewsRecyclerViewAdapter$BigViewHolder_ViewBinding implements Unbinder {
  private HomeNewsRecyclerViewAdapter.BigViewHolder target;

  @UiThread
  public HomeNewsRecyclerViewAdapter$BigViewHolder_ViewBinding(
      HomeNewsRecyclerViewAdapter.BigViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.tvBigNewsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_news_item_title, "field 'tvBigNewsItemTitle'", TextView.class);
    target.tvBigNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_big_news_item_time, "field 'tvBigNewsItemTime'", TextView.class);
    target.tvBigNewsItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_big_news_item_number, "field 'tvBigNewsItemNumber'", TextView.class);
    target.ivBigImage = Utils.findRequiredViewAsType(source, R.id.iv_big_image, "field 'ivBigImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsRecyclerViewAdapter.BigViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBigNewsItemTitle = null;
    target.tvBigNewsItemTime = null;
    target.tvBigNewsItemNumber = null;
    target.ivBigImage = null;
  }
}
