/*
 * Stores simple strings and booleans in one private preferences file. All callers share a single
 * lazily created instance.
 */
package com.galdara.commonbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具: 应用内的简单键值存储.
 */
public class SharedPrefUtils {

    private static final String FILE_NAME = "common_prefs";

    /**
     * The instance is created once, so Context arguments passed after the first call are ignored.
     */
    private static SharedPrefUtils instance;

    private final SharedPreferences preferences;

    private SharedPrefUtils(Context context) {
        // The application context is used so the shared instance does not keep an Activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronization stops two threads that call this at the same time from creating two
     * instances.
     */
    public static synchronized SharedPrefUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefUtils(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background. A read right after it already sees the new
        // value in memory.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
