// Stand-in for SmartRefreshLayout (not served here): a frame around one content view. The app
// turns pull-to-refresh and load-more off and uses it only as a container, so no gestures here.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is ignored; SmartRefreshLayout switches the pull gesture on or off.
     */
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    /** 加载结束且没有更多数据 */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return this;
    }
}
