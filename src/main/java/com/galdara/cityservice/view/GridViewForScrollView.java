/*
 * Measures the grid at the full height of all its rows. Inside a scrolling parent, every item then
 * shows and the parent does all the scrolling.
 */
package com.galdara.cityservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在可滚动的列表里的 GridView：按全部内容的高度测量，自己不滚动。
 */
public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size part of a MeasureSpec has 30 bits, and shifting right by two keeps the bound
        // within them. AT_MOST with this huge bound lets GridView report its whole content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
