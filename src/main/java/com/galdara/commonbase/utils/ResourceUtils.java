/*
 * Looks up strings and colors through the CommonApplication instance, so callers need no Context
 * of their own.
 */
package com.galdara.commonbase.utils;

import android.support.v4.content.ContextCompat;

import com.galdara.commonbase.application.CommonApplication;

/**
 * 资源工具: 通过应用的 Context 取字符串和颜色.
 */
public class ResourceUtils {

    public static String getString(int resId) {
        return CommonApplication.getInstance().getString(resId);
    }

    public static int getColor(int resId) {
        // ContextCompat picks the right color lookup for each API level.
        return ContextCompat.getColor(CommonApplication.getInstance(), resId);
    }
}
