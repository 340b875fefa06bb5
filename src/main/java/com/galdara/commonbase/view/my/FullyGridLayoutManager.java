/*
 * A GridLayoutManager that reports it cannot scroll vertically. A RecyclerView using it does not
 * take vertical scrolling, so the page around it scrolls instead.
 */
package com.galdara.commonbase.view.my;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在滚动页面里的网格：按全部行的高度测量，自身不滚动，由外层页面滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
