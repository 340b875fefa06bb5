/*
 * Connects the eight view fields of RealAuthenticationActivity to views under the given root and
 * routes clicks on four of them to onViewClicked. Each clickable view is also kept in its own
 * private field, so unbind can detach its listener after the activity's fields are cleared. unbind
 * drops every reference, and a second call throws.
 */
package com.galdara.my.activity.realauthentication;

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

public class RealAuthenticationActivity_ViewBinding implements Unbinder {
  private RealAuthenticationActivity target;

  private View viewChangePassw;

  private View viewForgetPassw;

  private View viewFingerprint;

  private View viewSetPassw;

  @UiThread
  public RealAuthenticationActivity_ViewBinding(RealAuthenticationActivity target) {
    // The one-argument form searches the activity window's decor view, that is, the whole view
    // hierarchy of the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAuthenticationActivity_ViewBinding(final RealAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvRealPapersType = Utils.findRequiredViewAsType(source, R.id.tv_real_papers_type, "field 'tvRealPapersType'", TextView.class);
    target.tvRealPapersId = Utils.findRequiredViewAsType(source, R.id.tv_real_papers_id, "field 'tvRealPapersId'", TextView.class);
    // findRequiredView throws when the id is absent, with a message naming both the field and the
    // click method. castView then checks that the found view has the expected type.
    view = Utils.findRequiredView(source, R.id.ll_real_change_passw, "field 'llRealChangePassw' and method 'onViewClicked'");
    target.llRealChangePassw = Utils.castView(view, R.id.ll_real_change_passw, "field 'llRealChangePassw'", LinearLayout.class);
    viewChangePassw = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so a double tap does not start the same screen twice. All four listeners
    // forward to the single onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_forget_passw, "field 'llRealForgetPassw' and method 'onViewClicked'");
    target.llRealForgetPassw = Utils.castView(view, R.id.ll_real_forget_passw, "field 'llRealForgetPassw'", LinearLayout.class);
    viewForgetPassw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_real_verification_fingerprint, "field 'ivRealVerificationFingerprint' and method 'onViewClicked'");
    target.ivRealVerificationFingerprint = Utils.castView(view, R.id.iv_real_verification_fingerprint, "field 'ivRealVerificationFingerprint'", ImageView.class);
    viewFingerprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_set_passw, "field 'llRealSetPassw' and method 'onViewClicked'");
    target.llRealSetPassw = Utils.castView(view, R.id.ll_real_set_passw, "field 'llRealSetPassw'", LinearLayout.class);
    viewSetPassw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_have_privacy has no click handling, so only its field is assigned and no view reference
    // is kept.
    target.llHavePrivacy = Utils.findRequiredViewAsType(source, R.id.ll_have_privacy, "field 'llHavePrivacy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealName = null;
    target.tvRealPapersType = null;
    target.tvRealPapersId = null;
    target.llRealChangePassw = null;
    target.llRealForgetPassw = null;
    target.ivRealVerificationFingerprint = null;
    target.llRealSetPassw = null;
    target.llHavePrivacy = null;

    // Listeners are removed through the stored views because the target's fields were already set
    // to null above. Removing them also stops the listeners from holding a reference to the
    // activity.
    viewChangePassw.setOnClickListener(null);
    viewChangePassw = null;
    viewForgetPassw.setOnClickListener(null);
    viewForgetPassw = null;
    viewFingerprint.setOnClickListener(null);
    viewFingerprint = null;
    viewSetPassw.setOnClickListener(null);
    viewSetPassw = null;
  }
}
