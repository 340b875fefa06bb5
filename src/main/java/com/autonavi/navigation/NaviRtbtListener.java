package com.autonavi.navigation;

import com.amap.api.navi.core.NaviCoreListener;
import com.autonavi.rtbt.IFrameForRTBT;

/**
 * Joins NaviCoreListener and IFrameForRTBT and adds no members of its own.
 */
public interface NaviRtbtListener extends NaviCoreListener, IFrameForRTBT {

}
