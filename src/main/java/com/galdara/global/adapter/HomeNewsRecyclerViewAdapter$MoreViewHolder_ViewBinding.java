/*
 * Connects a MoreViewHolder's time, count and title text views and its nested RecyclerView to the
 * views of its row layout, then clears them on unbind(). Lookups happen once, in the constructor,
 * against source. unbind() clears the stored target first, so a second call finds null and throws.
 */
package com.galdara.global.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.global.R;

public class HomeNewsRecyclerViewAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private HomeNewsRecyclerViewAdapter.MoreViewHolder target;

  @UiThread
  public HomeNewsRecyclerViewAdapter$MoreViewHolder_ViewBinding(
      HomeNewsRecyclerViewAdapter.MoreViewHolder target, View source) {
    this.target = target;

    target.tvBigNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_big_news_item_time, "field 'tvBigNewsItemTime'", TextView.class);
    // The nested list is fetched as a RecyclerView, so the layout must declare this id with a
    // RecyclerView or a subclass of it.
    target.rvItemThreeHomeNews = Utils.findRequiredViewAsType(source, R.id.rv_item_three_home_news, "field 'rvItemThreeHomeNews'", RecyclerView.class);
    target.tvBigNewsItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_big_news_item_number, "field 'tvBigNewsItemNumber'", TextView.class);
    target.tvThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_three_title, "field 'tvThreeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsRecyclerViewAdapter.MoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBigNewsItemTime = null;
    target.rvItemThreeHomeNews = null;
    target.tvBigNewsItemNumber = null;
    target.tvThreeTitle = null;
  }
}
