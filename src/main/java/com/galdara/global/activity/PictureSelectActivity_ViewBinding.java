/*
 * Connects PictureSelectActivity to its layout. Each field is looked up by id in the source view
 * and cast to its type, and the cancel and submit views forward clicks to onViewClicked. unbind
 * reverses this by nulling the fields and detaching both listeners, and it may run only once.
 */
package com.galdara.global.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.global.R;

public class PictureSelectActivity_ViewBinding implements Unbinder {
    private PictureSelectActivity target;

    /**
     * Kept so that unbind can remove the click listeners set here.
     */
    private View cancelView;
    private View submitView;

    @UiThread
    public PictureSelectActivity_ViewBinding(PictureSelectActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureSelectActivity_ViewBinding(final PictureSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message names the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.tv_picture_select_cancel, "field 'tvPictureSelectCancel' and method 'onViewClicked'");
        target.tvPictureSelectCancel = Utils.castView(view, R.id.tv_picture_select_cancel, "field 'tvPictureSelectCancel'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession and hands
        // one to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPictureSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_picture_select_title, "field 'tvPictureSelectTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_picture_select_submit, "field 'tvPictureSelectSubmit' and method 'onViewClicked'");
        target.tvPictureSelectSubmit = Utils.castView(view, R.id.tv_picture_select_submit, "field 'tvPictureSelectSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPictureSelectContent = Utils.findRequiredViewAsType(source, R.id.et_picture_select_content, "field 'etPictureSelectContent'", EditText.class);
        target.tvPictureSelectContentLength = Utils.findRequiredViewAsType(source, R.id.tv_picture_select_content_length, "field 'tvPictureSelectContentLength'", TextView.class);
        target.rvPictureSelectPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture_select_picture, "field 'rvPictureSelectPicture'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureSelectActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPictureSelectCancel = null;
        target.tvPictureSelectTitle = null;
        target.tvPictureSelectSubmit = null;
        target.etPictureSelectContent = null;
        target.tvPictureSelectContentLength = null;
        target.rvPictureSelectPicture = null;

        // Detaching the listeners stops the views from holding a reference back to the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
