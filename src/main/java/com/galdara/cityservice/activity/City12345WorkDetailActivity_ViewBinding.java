/*
 * Fills the @BindView fields of City12345WorkDetailActivity by resource ID and clears them again.
 * The constructor looks up each ID under the source view and casts it to the field's type. unbind
 * nulls the same seventeen fields and can succeed only once. The one-argument form searches the
 * window's decor view, so the content view must already be set when it is called.
 */
package com.galdara.cityservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.cityservice.R;

public class City12345WorkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses the null value to detect a second
     * call.
     */
    private City12345WorkDetailActivity target;

    @UiThread
    public City12345WorkDetailActivity_ViewBinding(City12345WorkDetailActivity target) {
        // Uses the window's root view as the search root, so every bound ID must be in the
        // activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public City12345WorkDetailActivity_ViewBinding(City12345WorkDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails if the ID is missing or the view has another type; the quoted field
        // name is used to identify the failing binding.
        target.tvThingDetail = Utils.findRequiredViewAsType(source, R.id.tv_thing_detail, "field 'tvThingDetail'", TextView.class);
        target.rvDoThingImage = Utils.findRequiredViewAsType(source, R.id.rv_do_thing, "field 'rvDoThingImage'", RecyclerView.class);
        target.tvThingDate = Utils.findRequiredViewAsType(source, R.id.tv_thing_date, "field 'tvThingDate'", TextView.class);
        target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
        target.tvReportSuccess = Utils.findRequiredViewAsType(source, R.id.tv_report_success, "field 'tvReportSuccess'", TextView.class);
        target.tvReportSuccessDate = Utils.findRequiredViewAsType(source, R.id.tv_report_success_date, "field 'tvReportSuccessDate'", TextView.class);
        target.ivDot1 = Utils.findRequiredViewAsType(source, R.id.iv_dot1, "field 'ivDot1'", ImageView.class);
        target.ivLine1 = Utils.findRequiredViewAsType(source, R.id.iv_line1, "field 'ivLine1'", ImageView.class);
        target.tvReportBeingProcessed = Utils.findRequiredViewAsType(source, R.id.tv_report_being_processed, "field 'tvReportBeingProcessed'", TextView.class);
        target.tvReportBeingProcessedDate = Utils.findRequiredViewAsType(source, R.id.tv_report_being_processed_date, "field 'tvReportBeingProcessedDate'", TextView.class);
        target.llBeingProcessed = Utils.findRequiredViewAsType(source, R.id.ll_being_processed, "field 'llBeingProcessed'", LinearLayout.class);
        target.ivDot2 = Utils.findRequiredViewAsType(source, R.id.iv_dot2, "field 'ivDot2'", ImageView.class);
        target.tvReportFinish = Utils.findRequiredViewAsType(source, R.id.tv_report_finish, "field 'tvReportFinish'", TextView.class);
        target.tvReportFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_report_finish_date, "field 'tvReportFinishDate'", TextView.class);
        target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        target.tvServiceNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_service_number_content, "field 'tvServiceNumberContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        City12345WorkDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call trips the guard above.
        this.target = null;

        // Drops every view reference so the activity no longer points at its views after
        // unbinding.
        target.tvThingDetail = null;
        target.rvDoThingImage = null;
        target.tvThingDate = null;
        target.ivDot = null;
        target.ivLine = null;
        target.tvReportSuccess = null;
        target.tvReportSuccessDate = null;
        target.ivDot1 = null;
        target.ivLine1 = null;
        target.tvReportBeingProcessed = null;
        target.tvReportBeingProcessedDate = null;
        target.llBeingProcessed = null;
        target.ivDot2 = null;
        target.tvReportFinish = null;
        target.tvReportFinishDate = null;
        target.llFinish = null;
        target.tvServiceNumberContent = null;
    }
}
