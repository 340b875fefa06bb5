/*
 * Fills the two @BindView fields of CityServiceOnlineManageAllActivity by resource ID and clears
 * them in unbind. Each lookup fails if the view is missing or has the wrong type. unbind can
 * succeed only once.
 */
package com.galdara.cityservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.cityservice.R;

public class CityServiceOnlineManageAllActivity_ViewBinding implements Unbinder {
    private CityServiceOnlineManageAllActivity target;

    @UiThread
    public CityServiceOnlineManageAllActivity_ViewBinding(CityServiceOnlineManageAllActivity target) {
        // Searches the window's decor view, so the layout must already be set as the content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityServiceOnlineManageAllActivity_ViewBinding(CityServiceOnlineManageAllActivity target, View source) {
        this.target = target;

        target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
        target.llRootAll = Utils.findRequiredViewAsType(source, R.id.ll_root_all, "field 'llRootAll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityServiceOnlineManageAllActivity target = this.target;
        // Throws when called a second time, because target is nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAll = null;
        target.llRootAll = null;
    }
}
