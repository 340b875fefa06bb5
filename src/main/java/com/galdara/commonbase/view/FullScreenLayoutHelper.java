/*
 * For an activity whose window is full screen, it keeps the content view's height equal to the
 * visible window area, so content shrinks when the soft keyboard covers part of the screen.
 * attach() must run after setContentView, because the content's first child is read in the
 * constructor. The global layout listener, which is never removed, keeps the helper alive.
 */
package com.galdara.commonbase.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏（FLAG_FULLSCREEN）时 adjustResize 不起作用：监听布局变化，
 * 把内容高度设为可见区域高度，软键盘弹出时内容随之缩小。
 */
public class FullScreenLayoutHelper {

    private final View contentChild;
    private final FrameLayout.LayoutParams params;
    /**
     * This starts at 0, so the first layout pass always applies a height.
     */
    private int lastVisibleHeight;

    public static void attach(Activity activity) {
        new FullScreenLayoutHelper(activity);
    }

    private FullScreenLayoutHelper(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Only the first child of the content frame is resized.
        contentChild = content.getChildAt(0);
        params = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeToVisibleArea();
            }
        });
    }

    private void resizeToVisibleArea() {
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        // Skipping unchanged heights matters because requestLayout triggers another global layout,
        // and without this check the passes would keep repeating.
        if (visibleHeight != lastVisibleHeight) {
            int fullHeight = contentChild.getRootView().getHeight();
            // 不可见部分超过四分之一屏高时认为键盘弹出
            params.height = fullHeight - visibleHeight > fullHeight / 4 ? visibleHeight : FrameLayout.LayoutParams.MATCH_PARENT;
            contentChild.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }
}
