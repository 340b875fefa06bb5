/*
 * Fills the six annotated view fields of City12345LocationActivity and clears them again. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument one
 * looks up each id and casts it to the field's type, failing when a view is missing. unbind nulls
 * those fields and can succeed once only.
 */
package com.galdara.cityservice.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.cityservice.R;

public class City12345LocationActivity_ViewBinding implements Unbinder {
  private City12345LocationActivity target;

  @UiThread
  public City12345LocationActivity_ViewBinding(City12345LocationActivity target) {
    // The decor view must already hold the inflated layout, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public City12345LocationActivity_ViewBinding(City12345LocationActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing or has another
    // type.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etLocationSearch = Utils.findRequiredViewAsType(source, R.id.et_location_search, "field 'etLocationSearch'", EditText.class);
    target.ivLocationSearch = Utils.findRequiredViewAsType(source, R.id.iv_location_search, "field 'ivLocationSearch'", ImageView.class);
    target.rvLocationSearch = Utils.findRequiredViewAsType(source, R.id.rv_location_search, "field 'rvLocationSearch'", RecyclerView.class);
    target.tvLocationResult = Utils.findRequiredViewAsType(source, R.id.tv_location_result, "field 'tvLocationResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    City12345LocationActivity target = this.target;
    // target is nulled by the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvTitle = null;
    target.etLocationSearch = null;
    target.ivLocationSearch = null;
    target.rvLocationSearch = null;
    target.tvLocationResult = null;
  }
}
