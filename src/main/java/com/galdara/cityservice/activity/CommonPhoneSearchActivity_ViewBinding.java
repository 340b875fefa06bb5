/*
 * Binds the search screen's EditText, RecyclerView, SmartRefreshLayout and summary TextView to its
 * fields by id. It also routes clicks on the summary and the cancel icon to onViewClicked. The two
 * clickable views are kept in fields so unbind can detach their listeners; unbind also nulls the
 * activity's fields and can run only once.
 */
package com.galdara.cityservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galdara.cityservice.R;

public class CommonPhoneSearchActivity_ViewBinding implements Unbinder {
  private CommonPhoneSearchActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View searchResultView;

  private View cancelView;

  @UiThread
  public CommonPhoneSearchActivity_ViewBinding(CommonPhoneSearchActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPhoneSearchActivity_ViewBinding(final CommonPhoneSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvPhoneSearch = Utils.findRequiredViewAsType(source, R.id.rv_phone_search, "field 'rvPhoneSearch'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click method; if the view is missing, the message
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_search_result, "field 'tvSearchResult' and method 'onViewClicked'");
    target.tvSearchResult = Utils.castView(view, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    searchResultView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_cancel has no field, only the click method, so it is found as a plain View.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPhoneSearchActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvPhoneSearch = null;
    target.smartRefreshLayout = null;
    target.tvSearchResult = null;

    // Removes the click listeners so the views no longer hold the activity through them.
    searchResultView.setOnClickListener(null);
    searchResultView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
