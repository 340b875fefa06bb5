/*
 * Puts the content view inside a new FrameLayout, in the content view's old place in its parent,
 * together with the loading, empty and error views inflated from layout_status. It then shows one
 * of the four at a time by setting visibility. The constructor needs the content view to be
 * attached already, because it casts getParent() to ViewGroup. Both retry buttons share one click
 * handler that calls whatever RefreshListener is set when the tap happens. The content view is
 * visible when construction ends.
 */
package com.galdara.commonbase.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galdara.commonbase.R;
import com.galdara.commonbase.listener.RefreshListener;

/**
 * 状态布局：在内容 view 的位置上切换 加载中 / 内容 / 空数据 / 出错 四种状态，
 * 空数据和出错页的按钮交给 RefreshListener 重新加载。
 */
public class StatusLayoutManager {

    private final View contentView;
    private final View loadingView;
    private final View emptyView;
    private final View errorView;
    private RefreshListener refreshListener;

    public StatusLayoutManager(View contentView) {
        this.contentView = contentView;
        // 用一个 FrameLayout 顶替内容 view 在父布局中的位置（沿用它的 id 和布局参数），内容和状态 view 都放进去
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // The old index and layout params are read before removal so the frame keeps the content
        // view's position among its siblings and its size rules.
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(contentView.getContext());
        frame.setId(contentView.getId());
        // The frame now shares the content view's id, and views with the same id save state under
        // the same key. Turning saving off on the frame leaves that key to the content view.
        frame.setSaveEnabled(false);
        parent.addView(frame, index, params);
        // The content view is re-added to fill the frame, so switching states never changes the
        // space the whole block takes.
        frame.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The status views are attached after the content view, so they are drawn above it inside
        // the frame.
        LayoutInflater.from(contentView.getContext()).inflate(R.layout.layout_status, frame, true);
        loadingView = frame.findViewById(R.id.ll_status_loading);
        emptyView = frame.findViewById(R.id.ll_status_empty);
        errorView = frame.findViewById(R.id.ll_status_error);
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setRefreshListener, or after it is set to null, do nothing.
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        };
        frame.findViewById(R.id.btn_status_empty_retry).setOnClickListener(retry);
        frame.findViewById(R.id.btn_status_error_retry).setOnClickListener(retry);
        show(contentView);
    }

    /**
     * Can be set or replaced at any time, because the retry handler reads the field on each tap.
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(contentView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    private void show(View view) {
        // Every view except the target becomes GONE, not INVISIBLE, so hidden states take no
        // layout space. Passing a view that is not one of the four hides all of them.
        for (View v : new View[]{contentView, loadingView, emptyView, errorView}) {
            v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        }
    }
}
