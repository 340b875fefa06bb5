/*
 * Connects the seven view fields of RealAuthenticationNoActivity to views under the given root,
 * and routes clicks on the two clear icons and the verify button to onViewClicked. A lookup throws
 * when a required id is missing, using the quoted field description in its message. unbind nulls
 * the activity's fields, removes the three click listeners through separately kept view
 * references, and throws if called again.
 */
package com.galdara.my.activity.realauthentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.my.R;

public class RealAuthenticationNoActivity_ViewBinding implements Unbinder {
  private RealAuthenticationNoActivity target;

  private View viewNameClear;

  private View viewIdClear;

  private View viewStartVerify;

  @UiThread
  public RealAuthenticationNoActivity_ViewBinding(RealAuthenticationNoActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAuthenticationNoActivity_ViewBinding(final RealAuthenticationNoActivity target,
      View source) {
    this.target = target;

    View view;
    target.etRealAuthenticationName = Utils.findRequiredViewAsType(source, R.id.et_real_authentication_name, "field 'etRealAuthenticationName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_real_name_clear, "field 'ivRealNameClear' and method 'onViewClicked'");
    target.ivRealNameClear = Utils.castView(view, R.id.iv_real_name_clear, "field 'ivRealNameClear'", ImageView.class);
    viewNameClear = view;
    // Each clickable view gets its own debouncing listener that forwards to the same
    // onViewClicked, which tells the views apart by id. Repeat clicks that arrive while one is
    // still dispatching are dropped, on top of the fast-click check the activity applies to the
    // verify button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRealAuthenticationId = Utils.findRequiredViewAsType(source, R.id.et_real_authentication_id, "field 'etRealAuthenticationId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_real_id_clear, "field 'ivRealIdClear' and method 'onViewClicked'");
    target.ivRealIdClear = Utils.castView(view, R.id.iv_real_id_clear, "field 'ivRealIdClear'", ImageView.class);
    viewIdClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_real_start_verify, "field 'btRealStartVerify' and method 'onViewClicked'");
    target.btRealStartVerify = Utils.castView(view, R.id.bt_real_start_verify, "field 'btRealStartVerify'", Button.class);
    viewStartVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scroll view and its inner layout are only bound, with no listeners, so unbind needs no
    // stored reference for them.
    target.nsvReal = Utils.findRequiredViewAsType(source, R.id.nsv_real, "field 'nsvReal'", NestedScrollView.class);
    target.llReal = Utils.findRequiredViewAsType(source, R.id.ll_real, "field 'llReal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealAuthenticationNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealAuthenticationName = null;
    target.ivRealNameClear = null;
    target.etRealAuthenticationId = null;
    target.ivRealIdClear = null;
    target.btRealStartVerify = null;
    target.nsvReal = null;
    target.llReal = null;

    // The stored views are used here because the target's fields were nulled above. Detaching the
    // listeners releases their references to the activity.
    viewNameClear.setOnClickListener(null);
    viewNameClear = null;
    viewIdClear.setOnClickListener(null);
    viewIdClear = null;
    viewStartVerify.setOnClickListener(null);
    viewStartVerify = null;
  }
}
