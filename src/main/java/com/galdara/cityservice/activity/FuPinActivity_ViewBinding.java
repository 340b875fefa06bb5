/*
 * Binds the views of FuPinActivity's layout into the activity's fields and routes clicks on five
 * of them to the activity's single onViewClicked method. The constructor looks up each view by id
 * under a source view, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps its own reference, so that unbind can later detach the listener.
 * The anonymous listeners capture the activity, so unbind must run once, after which the
 * activity's fields and this object's references are all null.
 */
package com.galdara.cityservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galdara.cityservice.R;

public class FuPinActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private FuPinActivity target;
  /**
   * This field and the four below hold only the clickable views, solely so unbind can remove their
   * listeners; the other bound views need no such reference.
   */
  private View tvOutLoginView;
  private View fpPkJbqkView;
  private View fpPkDxglView;
  private View fpPkJscxView;
  private View tvOnlineManageAllView;

  @UiThread
  public FuPinActivity_ViewBinding(FuPinActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before binding, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuPinActivity_ViewBinding(final FuPinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // is used only to build that error message.
    view = Utils.findRequiredView(source, R.id.tv_out_login, "field 'tvOutLogin' and method 'onViewClicked'");
    // castView fails if the found view is not a TextView, so the layout's widget type must match
    // the field's declared type.
    target.tvOutLogin = Utils.castView(view, R.id.tv_out_login, "field 'tvOutLogin'", TextView.class);
    // Kept so unbind can clear this view's click listener.
    tvOutLoginView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share onViewClicked, which has to tell them apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    // The three ImageView buttons below follow the same find, cast, remember and listen pattern as
    // the logout text.
    view = Utils.findRequiredView(source, R.id.fp_pk_jbqk, "field 'fpPkJbqk' and method 'onViewClicked'");
    target.fpPkJbqk = Utils.castView(view, R.id.fp_pk_jbqk, "field 'fpPkJbqk'", ImageView.class);
    fpPkJbqkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fp_pk_dxgl, "field 'fpPkDxgl' and method 'onViewClicked'");
    target.fpPkDxgl = Utils.castView(view, R.id.fp_pk_dxgl, "field 'fpPkDxgl'", ImageView.class);
    fpPkDxglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fp_pk_jscx, "field 'fpPkJscx' and method 'onViewClicked'");
    target.fpPkJscx = Utils.castView(view, R.id.fp_pk_jscx, "field 'fpPkJscx'", ImageView.class);
    fpPkJscxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_manage_all, "field 'tvOnlineManageAll' and method 'onViewClicked'");
    target.tvOnlineManageAll = Utils.castView(view, R.id.tv_online_manage_all, "field 'tvOnlineManageAll'", TextView.class);
    tvOnlineManageAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are only looked up and cast in one step; none gets a listener, so
    // none needs a kept reference.
    target.flFpTop = Utils.findRequiredViewAsType(source, R.id.fl_fp_top, "field 'flFpTop'", FrameLayout.class);
    target.tvFeatureTitle = Utils.findRequiredViewAsType(source, R.id.tv_feature_title, "field 'tvFeatureTitle'", TextView.class);
    target.tvFeatureCount = Utils.findRequiredViewAsType(source, R.id.tv_feature_count, "field 'tvFeatureCount'", TextView.class);
    target.rvFeature = Utils.findRequiredViewAsType(source, R.id.rv_feature, "field 'rvFeature'", RecyclerView.class);
    target.llFeature = Utils.findRequiredViewAsType(source, R.id.ll_feature, "field 'llFeature'", LinearLayout.class);
    target.tvOnlineManageTitle = Utils.findRequiredViewAsType(source, R.id.tv_online_manage_title, "field 'tvOnlineManageTitle'", TextView.class);
    target.tvOnlineManageCount = Utils.findRequiredViewAsType(source, R.id.tv_online_manage_count, "field 'tvOnlineManageCount'", TextView.class);
    target.rvOnlineManage = Utils.findRequiredViewAsType(source, R.id.rv_online_manage, "field 'rvOnlineManage'", RecyclerView.class);
    target.llOnlineManage = Utils.findRequiredViewAsType(source, R.id.ll_online_manage, "field 'llOnlineManage'", LinearLayout.class);
    target.tvActivityImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_image_title, "field 'tvActivityImageTitle'", TextView.class);
    target.tvActivityImageCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_image_count, "field 'tvActivityImageCount'", TextView.class);
    target.rvActivityImage = Utils.findRequiredViewAsType(source, R.id.rv_activity_image, "field 'rvActivityImage'", RecyclerView.class);
    target.llActivityImage = Utils.findRequiredViewAsType(source, R.id.ll_activity_image, "field 'llActivityImage'", LinearLayout.class);
    target.tvWorkWebsiteTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_website_title, "field 'tvWorkWebsiteTitle'", TextView.class);
    target.tvWorkWebsiteCount = Utils.findRequiredViewAsType(source, R.id.tv_work_website_count, "field 'tvWorkWebsiteCount'", TextView.class);
    target.rvWorkWebsite = Utils.findRequiredViewAsType(source, R.id.rv_work_website, "field 'rvWorkWebsite'", RecyclerView.class);
    target.llWorkWebsite = Utils.findRequiredViewAsType(source, R.id.ll_work_website, "field 'llWorkWebsite'", LinearLayout.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'tvNewsCount'", TextView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    // The refresh container is bound like any other view; configuring its refresh behaviour is
    // left to the activity.
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SmartRefreshLayout.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    target.llRootlayout = Utils.findRequiredViewAsType(source, R.id.ll_rootlayout, "field 'llRootlayout'", LinearLayout.class);
    target.nsvRootlayout = Utils.findRequiredViewAsType(source, R.id.nsv_rootlayout, "field 'nsvRootlayout'", NestedScrollView.class);
  }

  /**
   * Throws IllegalStateException if called a second time, because target is set to null on the
   * first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    FuPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a repeated call cannot reach the activity
    // again.
    this.target = null;

    // Nulling every bound field lets the activity drop its view references, and any later use of
    // them fails with a NullPointerException rather than touching a detached view.
    target.tvOutLogin = null;
    target.fpPkJbqk = null;
    target.fpPkDxgl = null;
    target.fpPkJscx = null;
    target.flFpTop = null;
    target.tvFeatureTitle = null;
    target.tvFeatureCount = null;
    target.rvFeature = null;
    target.llFeature = null;
    target.tvOnlineManageTitle = null;
    target.tvOnlineManageCount = null;
    target.tvOnlineManageAll = null;
    target.rvOnlineManage = null;
    target.llOnlineManage = null;
    target.tvActivityImageTitle = null;
    target.tvActivityImageCount = null;
    target.rvActivityImage = null;
    target.llActivityImage = null;
    target.tvWorkWebsiteTitle = null;
    target.tvWorkWebsiteCount = null;
    target.rvWorkWebsite = null;
    target.llWorkWebsite = null;
    target.tvNewsTitle = null;
    target.tvNewsCount = null;
    target.rvNews = null;
    target.srlNews = null;
    target.llNews = null;
    target.llRootlayout = null;
    target.nsvRootlayout = null;

    // Removing each listener breaks the path from the view to the anonymous listener that captured
    // the activity; the references are then dropped as well.
    tvOutLoginView.setOnClickListener(null);
    tvOutLoginView = null;
    fpPkJbqkView.setOnClickListener(null);
    fpPkJbqkView = null;
    fpPkDxglView.setOnClickListener(null);
    fpPkDxglView = null;
    fpPkJscxView.setOnClickListener(null);
    fpPkJscxView = null;
    tvOnlineManageAllView.setOnClickListener(null);
    tvOnlineManageAllView = null;
  }
}
