/*
 * Connects UserPreviousPhotoActivity's back icon, more icon and previous-photo image to its layout
 * and sends taps on the two icons to onViewClicked. Each icon's listener is a debouncing one, so a
 * quick second tap is ignored. unbind nulls the fields and removes the listeners, and works only
 * once.
 */
package com.galdara.my.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.my.R;

public class UserPreviousPhotoActivity_ViewBinding implements Unbinder {
  private UserPreviousPhotoActivity target;

  private View viewIvUserPhotoBack;

  private View viewIvUserPhotoMore;

  @UiThread
  public UserPreviousPhotoActivity_ViewBinding(UserPreviousPhotoActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPreviousPhotoActivity_ViewBinding(final UserPreviousPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_user_photo_back, "field 'ivUserPhotoBack' and method 'onViewClicked'");
    target.ivUserPhotoBack = Utils.castView(view, R.id.iv_user_photo_back, "field 'ivUserPhotoBack'", ImageView.class);
    viewIvUserPhotoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_photo_more, "field 'ivUserPhotoMore' and method 'onViewClicked'");
    target.ivUserPhotoMore = Utils.castView(view, R.id.iv_user_photo_more, "field 'ivUserPhotoMore'", ImageView.class);
    viewIvUserPhotoMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The previous-photo image takes no clicks, so it is only looked up and cast.
    target.mivUserPreviousPhoto = Utils.findRequiredViewAsType(source, R.id.miv_user_previous_photo, "field 'mivUserPreviousPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPreviousPhotoActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhotoBack = null;
    target.ivUserPhotoMore = null;
    target.mivUserPreviousPhoto = null;

    // The icon views are kept separately so their listeners can be removed after the target's
    // fields are cleared.
    viewIvUserPhotoBack.setOnClickListener(null);
    viewIvUserPhotoBack = null;
    viewIvUserPhotoMore.setOnClickListener(null);
    viewIvUserPhotoMore = null;
  }
}
