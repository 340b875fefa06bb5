/*
 * Connects PhoneNumberActivity's two annotated view fields and its click handler to views in the
 * activity layout, and undoes that in unbind. The constructor fills tvPhoneNumber and
 * btnChangePhoneNumber and attaches a debouncing click listener that calls onViewClicked. The
 * button view is also kept in viewBtnChangePhoneNumber so that unbind can detach the listener
 * later.
 */
package com.galdara.my.activity.changephone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.my.R;

public class PhoneNumberActivity_ViewBinding implements Unbinder {
  private PhoneNumberActivity target;

  private View viewBtnChangePhoneNumber;

  @UiThread
  public PhoneNumberActivity_ViewBinding(PhoneNumberActivity target) {
    // The single-argument form binds against the window's decor view, so the lookups search the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneNumberActivity_ViewBinding(final PhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // A missing view makes the ButterKnife lookup throw, and the quoted description names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_change_phone_number, "field 'btnChangePhoneNumber' and method 'onViewClicked'");
    target.btnChangePhoneNumber = Utils.castView(view, R.id.btn_change_phone_number, "field 'btnChangePhoneNumber'", Button.class);
    viewBtnChangePhoneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumberActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;
    target.btnChangePhoneNumber = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    viewBtnChangePhoneNumber.setOnClickListener(null);
    viewBtnChangePhoneNumber = null;
  }
}
