/*
 * A ViewFlipper that shows the next child every 3000 ms. The new child slides in from below and
 * the old one slides out upward, each over 500 ms. setViews replaces all children and starts
 * automatic flipping only when there are two or more.
 */
package com.galdara.commonbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 垂直滚动的消息栏：每隔几秒向上翻出下一条。
 */
public class TextViewVerticalMore extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public TextViewVerticalMore(Context context) {
        this(context, null);
    }

    public TextViewVerticalMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * The offsets are fractions of the view's own height. The in animation runs 1 to 0, so it
     * starts one full height below. The out animation runs 0 to -1, so it ends one height above. X
     * never moves.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setViews(List<View> views) {
        // Flipping stops before the children change, so an empty list leaves an empty, idle
        // flipper.
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            // A view can have only one parent, and addView throws otherwise, so each view is
            // detached from its current parent first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
        // With one view there is nothing to flip to, so the timer is not started.
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
