/*
 * Copies five progress values out of a NaviInfo into public fields at construction; the
 * no-argument form fills placeholders instead.
 */
package com.autonavi.navigation;

import com.amap.api.navi.model.NaviInfo;

@Deprecated
public class RouteSnapshot {

	public double nextSegmentDistance;
	public double remainingDistance;
	public int trafficLightCount;
	public int nextTurnIndex;
	public int iconType;

	public RouteSnapshot(NaviInfo info) {
		nextSegmentDistance = info.getCurStepRetainDistance();
		remainingDistance = info.getPathRetainDistance();
		trafficLightCount = info.getRouteRemainLightCount();
		nextTurnIndex = info.getCurStep();
		iconType = info.getIconType();
	}

	/**
	 * The distances and light count start at -1, but the step index and icon type start at 0.
	 */
	public RouteSnapshot() {
		nextSegmentDistance = -1;
		remainingDistance = -1;
		trafficLightCount = -1;
		nextTurnIndex = 0;
		iconType = 0;
	}
}
