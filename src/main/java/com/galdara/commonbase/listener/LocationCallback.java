/*
 * Receives each new AMapLocation reported by the AMap location SDK.
 */
package com.galdara.commonbase.listener;

import com.amap.api.location.AMapLocation;

/**
 * 定位请求响应消息体
 * 使用高德
 */

public interface LocationCallback {
    void onLocationChanged(AMapLocation location);
}
