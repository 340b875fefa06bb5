package com.autonavi.navigation;

import com.amap.api.navi.model.r;

@Deprecated
public class RouteSnapshot {

	public double nextSegmentDistance;
	public double remainingDistance;
	public int trafficLightCount;
	public int nextTurnIndex;
	public int iconType;

	/**
	 * Copies the five values out of info once.
	 */
	public RouteSnapshot(r info) {
		nextSegmentDistance = info.b();
		remainingDistance = info.e();
		trafficLightCount = info.d();
		nextTurnIndex = info.c();
		iconType = info.a();
	}

	/**
	 * Uses -1 for both distances and the light count, and 0 for the index and icon type.
	 */
	public RouteSnapshot() {
		nextSegmentDistance = -1;
		remainingDistance = -1;
		trafficLightCount = -1;
		nextTurnIndex = 0;
		iconType = 0;
	}
}
