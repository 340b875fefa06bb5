/*
 * Base for one bottom tab. NavigationController calls setChecked(true) on the selected tab and
 * setChecked(false) on each of the others.
 */
package com.galdara.commonbase.view.bottom_tab.item;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 底部导航的一个 tab，选中状态由 NavigationController 设置。
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);
}
