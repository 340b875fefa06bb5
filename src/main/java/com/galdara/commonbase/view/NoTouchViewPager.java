/*
 * A ViewPager that ignores swipes and changes pages without animation when set from code.
 */
package com.galdara.commonbase.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的 ViewPager，只能由底部 tab 切换页面（切换无动画）。
 */
public class NoTouchViewPager extends ViewPager {

    public NoTouchViewPager(Context context) {
        super(context);
    }

    public NoTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here and in onInterceptTouchEvent means the pager neither takes nor
        // consumes touches, so child views still receive them.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument overload is made instant. Calling setCurrentItem(item, true) can
        // still animate.
        super.setCurrentItem(item, false);
    }
}
