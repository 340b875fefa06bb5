/*
 * Connects a ZiXunDetailActivity to its layout. The constructor looks up the back and more image
 * views, the title text view and the container layout under a root view, and stores them in the
 * activity's fields. It also wires both images to the activity's onViewClicked(View). unbind()
 * reverses this once: it nulls the fields and detaches the listeners, so the binding no longer
 * holds the activity or its views.
 */
package com.galdara.global.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdara.global.R;

public class ZiXunDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), and a null value then marks the binding as already released.
     */
    private ZiXunDetailActivity target;

    /**
     * Kept only so unbind() can detach the click listener set on this view.
     */
    private View ivWebviewBackView;
    private View ivWebviewMoreView;

    @UiThread
    public ZiXunDetailActivity_ViewBinding(ZiXunDetailActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must be somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZiXunDetailActivity_ViewBinding(final ZiXunDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_webview_back, "field 'ivWebviewBack' and method 'onViewClicked'");
        target.ivWebviewBack = Utils.castView(view, R.id.iv_webview_back, "field 'ivWebviewBack'", ImageView.class);
        ivWebviewBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both images share this handler and pass the clicked view, so onViewClicked must
                // tell them apart from its argument.
                target.onViewClicked(v);
            }
        });
        target.tvWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_webview_title, "field 'tvWebviewTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_webview_more, "field 'ivWebviewMore' and method 'onViewClicked'");
        target.ivWebviewMore = Utils.castView(view, R.id.iv_webview_more, "field 'ivWebviewMore'", ImageView.class);
        ivWebviewMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZiXunDetailActivity target = this.target;
        // A second unbind() call fails here because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWebviewBack = null;
        target.tvWebviewTitle = null;
        target.ivWebviewMore = null;
        target.container = null;

        // The anonymous listeners capture target, so removing them drops that reference.
        ivWebviewBackView.setOnClickListener(null);
        ivWebviewBackView = null;
        ivWebviewMoreView.setOnClickListener(null);
        ivWebviewMoreView = null;
    }
}
