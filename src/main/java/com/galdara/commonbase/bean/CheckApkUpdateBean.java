/*
 * Holds a version-check result: version name, download address, release notes and the
 * forced-update flag, all read-only, with getters and no setters.
 */
package com.galdara.commonbase.bean;

/**
 * 版本检查结果; isForced 为 1 时强制更新.
 */
public class CheckApkUpdateBean {

    private String versionName;
    private String downloadUrl;
    private String versionContent;
    private int isForced;

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public int getIsForced() {
        return isForced;
    }
}
