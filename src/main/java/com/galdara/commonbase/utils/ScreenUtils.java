/*
 * Reads the display height in pixels from the context's DisplayMetrics and returns it in a
 * ScreenSize holder.
 */
package com.galdara.commonbase.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕工具.
 */
public class ScreenUtils {

    /**
     * 屏幕的高度(像素).
     */
    public static class ScreenSize {
        /**
         * This is filled from heightPixels at the moment of the call and is not updated afterward.
         */
        public int height;
    }

    public static ScreenSize getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ScreenSize size = new ScreenSize();
        size.height = metrics.heightPixels;
        return size;
    }
}
