/*
 * Writes error and debug lines to the Android log, under the fixed TAG unless the caller passes
 * its own tag.
 */
package com.galdara.commonbase.utils;

import android.util.Log;

/**
 * 日志工具: 全项目统一的日志输出.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void error(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
