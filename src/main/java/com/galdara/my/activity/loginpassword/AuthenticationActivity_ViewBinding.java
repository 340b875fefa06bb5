/*
 * Connects AuthenticationActivity's four annotated view fields and its click handler to the
 * activity layout, and releases them in unbind. Only the ll_authentication_code row gets a
 * listener, a debouncing one that calls onViewClicked. That row's view is kept in
 * viewLlAuthenticationCode so unbind can remove the listener.
 */
package com.galdara.my.activity.loginpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.my.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View viewLlAuthenticationCode;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Without an explicit root, the lookups search the window's decor view, which covers the
    // toolbar as well as the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, and the quoted text names
    // the field in the error.
    target.tvFindPwd = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd, "field 'tvFindPwd'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_authentication_code, "field 'llAuthenticationCode' and method 'onViewClicked'");
    target.llAuthenticationCode = Utils.castView(view, R.id.ll_authentication_code, "field 'llAuthenticationCode'", LinearLayout.class);
    viewLlAuthenticationCode = view;
    // The debouncing wrapper filters rapid repeat clicks before onViewClicked runs, on top of the
    // ClickUtils check inside that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // Because target is nulled right after this check, calling unbind twice throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFindPwd = null;
    target.tvPhoneNum = null;
    target.llAuthenticationCode = null;
    target.tvLoginAgreement = null;

    // Removing the listener drops the row's reference to the anonymous listener, which holds the
    // activity.
    viewLlAuthenticationCode.setOnClickListener(null);
    viewLlAuthenticationCode = null;
  }
}
