/*
 * Detects a repeated click on the same view id within INTERVAL_MS, using one shared last click for
 * the whole app.
 */
package com.galdara.commonbase.utils;

/**
 * 防重复点击: 同一个控件在间隔内再次点击视为重复.
 */
public class ClickUtils {

    private static final long INTERVAL_MS = 1000;

    private static int lastViewId;
    private static long lastClickTime;

    /**
     * @return true: 同一控件在 1 秒内重复点击, 应忽略
     */
    public static synchronized boolean isFastClick(int viewId) {
        long now = System.currentTimeMillis();
        // A fast click still updates the time, so taps every 600 ms stay "fast" for as long as
        // they continue. A click on another view resets the check. For example, view 5 at 0 ms,
        // view 7 at 400 ms, then view 5 at 800 ms returns false.
        boolean fast = viewId == lastViewId && now - lastClickTime < INTERVAL_MS;
        lastViewId = viewId;
        lastClickTime = now;
        return fast;
    }
}
