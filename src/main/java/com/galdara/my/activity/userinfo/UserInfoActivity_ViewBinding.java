/*
 * Binds UserInfoActivity's photo row, nickname row, avatar image and name text. Taps on both rows
 * go to onViewClicked(View), and unbind releases everything.
 */
package com.galdara.my.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.my.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can be detected.
   */
  private UserInfoActivity target;

  /**
   * This field and the next are kept only so unbind can detach the row listeners.
   */
  private View viewPhoto;

  private View viewNickname;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is the search root, so this runs after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.ll_user_info_photo, "field 'llUserInfoPhoto' and method 'onViewClicked'");
    target.llUserInfoPhoto = Utils.castView(view, R.id.ll_user_info_photo, "field 'llUserInfoPhoto'", LinearLayout.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the view lets onViewClicked choose between the photo screen and the name editor
        // by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_nickname, "field 'llUserInfoNickname' and method 'onViewClicked'");
    target.llUserInfoNickname = Utils.castView(view, R.id.ll_user_info_nickname, "field 'llUserInfoNickname'", LinearLayout.class);
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image and name views are display-only, so they are looked up by type with no listener.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_userinfo_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUserInfoPhoto = null;
    target.llUserInfoNickname = null;
    target.ivUserIcon = null;
    target.tvName = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
  }
}
