/*
 * Connects UserPhotoActivity's three image views to its layout and sends taps on the back and more
 * icons to onViewClicked; unbind clears all of it again.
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

public class UserPhotoActivity_ViewBinding implements Unbinder {
  private UserPhotoActivity target;

  private View viewIvUserPhotoBack;

  private View viewIvUserPhotoMore;

  @UiThread
  public UserPhotoActivity_ViewBinding(UserPhotoActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPhotoActivity_ViewBinding(final UserPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_user_photo_back, "field 'ivUserPhotoBack' and method 'onViewClicked'");
    target.ivUserPhotoBack = Utils.castView(view, R.id.iv_user_photo_back, "field 'ivUserPhotoBack'", ImageView.class);
    viewIvUserPhotoBack = view;
    // A debouncing listener drops a second tap that arrives while the first is still being
    // handled, so one tap cannot open two popups.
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
    // The avatar view has no click handler, so only a typed lookup is needed.
    target.mivUserPhoto = Utils.findRequiredViewAsType(source, R.id.miv_user_photo, "field 'mivUserPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPhotoActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhotoBack = null;
    target.ivUserPhotoMore = null;
    target.mivUserPhoto = null;

    // The clickable views are held in their own fields so their listeners can still be cleared
    // after the target's fields are nulled.
    viewIvUserPhotoBack.setOnClickListener(null);
    viewIvUserPhotoBack = null;
    viewIvUserPhotoMore.setOnClickListener(null);
    viewIvUserPhotoMore = null;
  }
}
