package com.autonavi.navigation;

import com.amap.api.navi.core.NaviCoreListener;
import com.autonavi.wtbt.IFrameForWTBT;

/**
 * Joins NaviCoreListener and IFrameForWTBT and adds no members of its own.
 */
public interface NaviWtbtListener extends NaviCoreListener, IFrameForWTBT {

}
