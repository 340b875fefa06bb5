/*
 * String constants used as SharedPreferences keys and as EventBus message contents. Each
 * constant's value is the same text as its name.
 */
package com.galdara.global.keys;

/**
 * 存储的键和事件内容的常量.
 */
public class StorageKeys {

    // SharedPreferences 的键
    public static final String CITY12345_REPORT_RESERVE = "CITY12345_REPORT_RESERVE";
    /**
     * These values are matched as text, so changing one stops existing saved entries, or existing
     * event receivers, from matching.
     */
    public static final String USER_TYPE = "USER_TYPE";
    public static final String USER_INFO = "USER_INFO";

    // EventBus 消息的内容
    public static final String LOGIN_FIRST_REFRESH = "LOGIN_FIRST_REFRESH";
    public static final String eventLoginPassword = "eventLoginPassword";
    public static final String eventMyChangePhone = "eventMyChangePhone";
    public static final String eventMyUserinfoHeadPhoto = "eventMyUserinfoHeadPhoto";
    public static final String eventPrivacyPassword = "eventPrivacyPassword";
    public static final String eventPrivacyPasswordAgain = "eventPrivacyPasswordAgain";
}
