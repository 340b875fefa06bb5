/*
 * Binds the login screen's views to an FpLoginActivity and sends clicks on four of them to its
 * single onViewClicked handler, which tells them apart by the view it receives. The constructor
 * looks up each view by id under the given root and stores the typed reference on the activity.
 * For each clickable view it also keeps a private reference here. unbind reverses this: it clears
 * the activity's fields, detaches the listeners and drops the kept views, and it may run only once
 * per binding.
 */
package com.quadato.helppoor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadato.helppoor.R;

public class FpLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and nulled by unbind, which treats null as proof
   * that bindings were already cleared.
   */
  private FpLoginActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach this view to remove its
   * listener after that field is nulled.
   */
  private View loginClickView;

  private View verificationClickView;

  private View accountLoginClickView;

  /**
   * The register text has no field on the activity, so this reference is the only way unbind can
   * reach it to detach its listener.
   */
  private View registerClickView;

  @UiThread
  public FpLoginActivity_ViewBinding(FpLoginActivity target) {
    // Searching from the decor view covers the whole window, so any id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FpLoginActivity_ViewBinding(final FpLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view has another type, so a mismatched layout fails at bind time rather than later.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.iphone_editText, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'mEtPassword'", EditText.class);
    // One lookup serves both the field and the click binding; the view is then cast for the field.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginClickView = view;
    // The debouncing listener ignores a click that comes before the previous click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView5, "field 'VerificationButton' and method 'onViewClicked'");
    target.VerificationButton = Utils.castView(view, R.id.textView5, "field 'VerificationButton'", TextView.class);
    verificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login, "field 'tvAccountLogin' and method 'onViewClicked'");
    target.tvAccountLogin = Utils.castView(view, R.id.tv_account_login, "field 'tvAccountLogin'", TextView.class);
    accountLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get fields only and no click handling.
    target.tv_Copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_Copyright'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.constrain = Utils.findRequiredViewAsType(source, R.id.constrain, "field 'constrain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FpLoginActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mEtPassword = null;
    target.loginButton = null;
    target.VerificationButton = null;
    target.tvAccountLogin = null;
    target.tv_Copyright = null;
    target.mScrollView = null;
    target.constrain = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that call into the activity.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    verificationClickView.setOnClickListener(null);
    verificationClickView = null;
    accountLoginClickView.setOnClickListener(null);
    accountLoginClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}
