/*
 * A horizontal LinearLayout for bottom tabs. A Builder collects items in order. build() replaces
 * this view's children with those items at equal widths and returns a NavigationController over
 * the same list, which checks the first item straight away.
 */
package com.galdara.commonbase.view.bottom_tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galdara.commonbase.view.bottom_tab.item.BaseTabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：builder() 依次 addItem，build() 后 tab 等分排列，返回控制选中的 NavigationController。
 */
public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Builder builder() {
        return new Builder();
    }

    /**
     * This is an inner, non-static class, so build() can call removeAllViews and addView on the
     * view that created it. Each builder() call starts with an empty list.
     */
    public class Builder {
        private final List<BaseTabItem> items = new ArrayList<>();

        public Builder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            for (BaseTabItem item : items) {
                // A width of 0 with weight 1 for every item splits the bar's width evenly. For
                // example, four tabs each get a quarter.
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            return new NavigationController(items);
        }
    }
}
