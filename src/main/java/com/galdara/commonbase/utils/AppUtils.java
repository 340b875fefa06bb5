/*
 * Checks whether an app is installed by asking the PackageManager for its package info. A
 * NameNotFoundException counts as not installed.
 */
package com.galdara.commonbase.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用相关工具.
 */
public class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
