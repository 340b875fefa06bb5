/*
 * Binds the six views of CommonPhoneActivity to its annotated fields by id and clears them again
 * on unbind; binding must happen after the layout is set, and each instance unbinds only once.
 */
package com.galdara.cityservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.cityservice.R;

public class CommonPhoneActivity_ViewBinding implements Unbinder {
  private CommonPhoneActivity target;

  @UiThread
  public CommonPhoneActivity_ViewBinding(CommonPhoneActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPhoneActivity_ViewBinding(CommonPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the given type, naming the
    // field in the message.
    target.rvLeftCategory = Utils.findRequiredViewAsType(source, R.id.rv_left_category, "field 'rvLeftCategory'", RecyclerView.class);
    target.rvRightCategory = Utils.findRequiredViewAsType(source, R.id.rv_right_category, "field 'rvRightCategory'", RecyclerView.class);
    target.tvRightCategoryTitile = Utils.findRequiredViewAsType(source, R.id.tv_right_category_titile, "field 'tvRightCategoryTitile'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
    target.llRightRootlayout = Utils.findRequiredViewAsType(source, R.id.ll_right_rootlayout, "field 'llRightRootlayout'", LinearLayout.class);
    target.llRootlayout = Utils.findRequiredViewAsType(source, R.id.ll_rootlayout, "field 'llRootlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPhoneActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.rvLeftCategory = null;
    target.rvRightCategory = null;
    target.tvRightCategoryTitile = null;
    target.tvDot = null;
    target.llRightRootlayout = null;
    target.llRootlayout = null;
  }
}
