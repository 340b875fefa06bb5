/*
 * Keeps exactly one BaseTabItem checked. A click on any tab selects that tab's index. After
 * setupWithViewPager, selecting a tab moves the pager and swiping the pager checks the matching
 * tab. The constructor selects index 0 at once.
 */
package com.galdara.commonbase.view.bottom_tab;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.galdara.commonbase.view.bottom_tab.item.BaseTabItem;

import java.util.List;

/**
 * 管理底部 tab 的选中：点 tab 选中它，与 ViewPager 关联后 tab 与页面互相跟随。
 */
public class NavigationController {

    private final List<BaseTabItem> items;
    private ViewPager viewPager;
    /**
     * Starting at -1 makes sure the constructor's setSelect(0) is not skipped by the same-index
     * check.
     */
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                }
            });
        }
        // With an empty list this still records 0 as selected but checks nothing.
        setSelect(0);
    }

    public void setSelect(int index) {
        // This check ends the loop between the two directions: setCurrentItem triggers
        // onPageSelected, which calls back with the same index and returns here.
        if (index == selected) {
            return;
        }
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == index);
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        // The pager is moved to the tab that is already selected, which is 0 unless a tab was
        // chosen earlier.
        viewPager.setCurrentItem(selected);
    }
}
