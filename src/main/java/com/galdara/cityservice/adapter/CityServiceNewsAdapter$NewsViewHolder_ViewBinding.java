/*
 * Fills the title, label and image fields of CityServiceNewsAdapter.NewsViewHolder from its item
 * view and nulls them on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's name.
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

public class CityServiceNewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private CityServiceNewsAdapter.NewsViewHolder target;

  @UiThread
  public CityServiceNewsAdapter$NewsViewHolder_ViewBinding(CityServiceNewsAdapter.NewsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the news item layout or holds another view
    // type. The quoted text names the field in that error.
    target.tvItemNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_news_title, "field 'tvItemNewsTitle'", TextView.class);
    target.tvItemNewsClassify = Utils.findRequiredViewAsType(source, R.id.tv_item_news_classify, "field 'tvItemNewsClassify'", TextView.class);
    target.ivItemNews = Utils.findRequiredViewAsType(source, R.id.iv_item_news, "field 'ivItemNews'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CityServiceNewsAdapter.NewsViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemNewsTitle = null;
    target.tvItemNewsClassify = null;
    target.ivItemNews = null;
  }
}
