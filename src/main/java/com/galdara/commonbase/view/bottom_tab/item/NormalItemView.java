/*
 * A tab with an icon and a title inflated from item_normal_tab. It keeps one icon resource and one
 * text color for the unchecked state and one of each for the checked state. Each setter stores its
 * value and calls refresh, which applies the pair matching the checked flag, so the setters can be
 * called in any order. Both colors start as the title's color from the layout until they are set.
 */
package com.galdara.commonbase.view.bottom_tab.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdara.commonbase.R;

/**
 * 图标加文字的 tab：未选中、选中各一个图标和文字颜色。
 */
public class NormalItemView extends BaseTabItem {

    private final ImageView ivIcon;
    private final TextView tvTitle;
    private int defaultDrawable;
    private int checkedDrawable;
    private int defaultTextColor;
    private int checkedTextColor;
    private boolean checked;

    public NormalItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_normal_tab, this, true);
        ivIcon = findViewById(R.id.iv_tab_icon);
        tvTitle = findViewById(R.id.tv_tab_title);
        // Both states start with the layout's text color, so a tab whose colors are never set
        // looks the same checked or unchecked.
        defaultTextColor = tvTitle.getCurrentTextColor();
        checkedTextColor = defaultTextColor;
    }

    /**
     * The icon resources are stored here, and refresh applies the right one for the current
     * checked state at once.
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        tvTitle.setText(title);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    /**
     * Reads all four stored values on every call, so the tab shows the current state even when
     * colors change after selection.
     */
    private void refresh() {
        ivIcon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        tvTitle.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
