/*
 * Attaches a MyViewHolder's image view and three text views to the matching views of its row, and
 * detaches them again. The constructor resolves every field from source by id before the holder is
 * used. unbind() then sets the same four fields to null.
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

public class HomeNewsRecyclerViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeNewsRecyclerViewAdapter.MyViewHolder target;

  @UiThread
  public HomeNewsRecyclerViewAdapter$MyViewHolder_ViewBinding(
      HomeNewsRecyclerViewAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivNewsItemImage = Utils.findRequiredViewAsType(source, R.id.iv_news_item_image, "field 'ivNewsItemImage'", ImageView.class);
    target.tvNewsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'", TextView.class);
    target.tvNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_news_item_time, "field 'tvNewsItemTime'", TextView.class);
    target.tvNewsItemComment = Utils.findRequiredViewAsType(source, R.id.tv_news_item_comment, "field 'tvNewsItemComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are nulled, so a
    // repeated unbind() meets null and throws instead of running twice.
    HomeNewsRecyclerViewAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsItemImage = null;
    target.tvNewsItemTitle = null;
    target.tvNewsItemTime = null;
    target.tvNewsItemComment = null;
  }
}
