/*
 * Binds the single hotline text view of the phone row to its holder's field; unbind nulls it and
 * throws if it is called a second time.
 */
package com.galdara.cityservice.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.cityservice.R;

public class City12345GoodOrderAdapter$MyPhoneViewHolder_ViewBinding implements Unbinder {
  private City12345GoodOrderAdapter.MyPhoneViewHolder target;

  @UiThread
  public City12345GoodOrderAdapter$MyPhoneViewHolder_ViewBinding(City12345GoodOrderAdapter.MyPhoneViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or it is not a TextView.
    target.tv12345Phone = Utils.findRequiredViewAsType(source, R.id.tv_12345_phone, "field 'tv12345Phone'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    City12345GoodOrderAdapter.MyPhoneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv12345Phone = null;
  }
}
