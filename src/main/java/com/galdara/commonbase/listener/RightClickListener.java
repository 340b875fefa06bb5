/*
 * Single click callback with no arguments and nothing returned.
 */
package com.galdara.commonbase.listener;

/**
 * ToolBar的点击事件
 */
public interface RightClickListener {
    void onClick();
}
