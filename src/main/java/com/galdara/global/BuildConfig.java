package com.galdara.global;

/**
 * 应用构建配置类，用于管理应用的一些常量
 */
public final class BuildConfig {

    /**
     * Fixed release values. DEBUG is false, so code guarded by it is skipped.
     */
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.galdara.global";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 2;

    public static final String VERSION_NAME = "1.0.1";
}
