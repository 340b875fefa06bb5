/*
 * Binds MyFragment's views for ButterKnife. The constructor looks up each view by id in source,
 * assigns it to the fragment's field, and gives each of the six ids from @OnClick a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this, clearing the
 * fields and listeners and then marking the binding as used.
 */
package com.galdara.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.my.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private MyFragment target;

  /**
   * The click views are kept only so unbind can detach their listeners, including the include rows
   * that have no field in the fragment.
   */
  private View exitAccountView;

  private View userInfoView;

  private View accountSecurityView;

  private View enshrineView;

  private View feedbackView;

  private View versionInformationView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted description goes into that error message.
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvRightContent = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field 'tvRightContent'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.ivMyVerified = Utils.findRequiredViewAsType(source, R.id.iv_my_verified, "field 'ivMyVerified'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // This view serves both as a field and as a click source, so it is found once and then cast,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_my_exit_account, "field 'btnMyExitAccount' and method 'onViewClicked'");
    target.btnMyExitAccount = Utils.castView(view, R.id.btn_my_exit_account, "field 'btnMyExitAccount'", Button.class);
    exitAccountView = view;
    // DebouncingOnClickListener drops further clicks on any debouncing listener until the main
    // thread re-enables them, which stops a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMySetting = Utils.findRequiredViewAsType(source, R.id.ll_my_setting, "field 'llMySetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_user_info, "field 'llMyUserInfo' and method 'onViewClicked'");
    target.llMyUserInfo = Utils.castView(view, R.id.ll_my_user_info, "field 'llMyUserInfo'", LinearLayout.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The include rows are bound only for clicks, so no fragment field is assigned for them.
    view = Utils.findRequiredView(source, R.id.include_my_accountsecurity, "method 'onViewClicked'");
    accountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_my_enshrine, "method 'onViewClicked'");
    enshrineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_my_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_my_version_information, "method 'onViewClicked'");
    versionInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind call fails here, because the first call left target as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer holds views from a destroyed layout.
    target.tvTitles = null;
    target.toolbar = null;
    target.tvRightContent = null;
    target.rlToolbar = null;
    target.ivUserIcon = null;
    target.ivMyVerified = null;
    target.tvUserName = null;
    target.btnMyExitAccount = null;
    target.llMySetting = null;
    target.llMyUserInfo = null;

    // Removing each listener also drops that view's reference to the anonymous listener, and
    // through it to the fragment.
    exitAccountView.setOnClickListener(null);
    exitAccountView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    enshrineView.setOnClickListener(null);
    enshrineView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    versionInformationView.setOnClickListener(null);
    versionInformationView = null;
  }
}
