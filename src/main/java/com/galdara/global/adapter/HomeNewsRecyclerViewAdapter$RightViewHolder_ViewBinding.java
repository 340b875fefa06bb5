/*
 * Binds a RightViewHolder's title, time and number text views and its image view to the views of
 * its row, then clears them on unbind(). The constructor runs on the UI thread before the adapter
 * touches the fields. After unbind() those fields are null and the binding cannot be reused.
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

public class HomeNewsRecyclerViewAdapter$RightViewHolder_ViewBinding implements Unbinder {
  private HomeNewsRecyclerViewAdapter.RightViewHolder target;

  @UiThread
  public HomeNewsRecyclerViewAdapter$RightViewHolder_ViewBinding(
      HomeNewsRecyclerViewAdapter.RightViewHolder target, View source) {
    this.target = target;

    target.tvRightNewsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_title, "field 'tvRightNewsItemTitle'", TextView.class);
    target.tvRightNewsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_time, "field 'tvRightNewsItemTime'", TextView.class);
    target.tvRightNewsItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_news_item_number, "field 'tvRightNewsItemNumber'", TextView.class);
    target.ivRightNewsItem = Utils.findRequiredViewAsType(source, R.id.iv_right_news_item, "field 'ivRightNewsItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling this.target first makes the binding single-use, so
    // a second call throws IllegalStateException.
    HomeNewsRecyclerViewAdapter.RightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightNewsItemTitle = null;
    target.tvRightNewsItemTime = null;
    target.tvRightNewsItemNumber = null;
    target.ivRightNewsItem = null;
  }
}
