/*
 * Declares, on top of NaviCore, calls for planning routes with or without via points, rerouting,
 * looking up routes by id, and switches for simulation, traffic, cameras, sound, and pausing and
 * resuming. Only signatures are given here, with no behaviour.
 */
package com.autonavi.navigation;

import com.amap.api.navi.core.NaviCore;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapLaneInfo;
import com.autonavi.ae.route.model.RerouteOption;

import java.util.HashMap;
import java.util.List;

public interface NaviControl extends NaviCore {

	void setMode(int mode);

	boolean calculateRoute(List<NaviLatLng> from, List<NaviLatLng> to,int strategy);

	boolean calculateRouteWithVia(List<NaviLatLng> from,
			List<NaviLatLng> viaPoint, List<NaviLatLng> to,int strategy);

	boolean reroute(RerouteOption option, boolean enableRemap);

	boolean hasFlag(int flag);

	void clearRoute();

	int[] getRouteIds();

	void setRouteType(int option);

	void setSimulated(boolean enabled);

	void setTrafficEnabled(boolean enabled);

	void setCameraEnabled(boolean enabled);

	void setEnabled(boolean enabled);

	boolean isSupported(int key);

	void setMute(boolean enabled);

	void pause();

	void resume();

	HashMap<Integer, AMapNaviPath> getRouteMap();

	@Deprecated
	void setCustomParam(String key, String value);

	void setCarInfoForCalculateRoute(AMapCarInfo carInfo);
	
	/**
	 * Turns five boolean route preferences into one int strategy, the same type that
	 * calculateRoute and calculateRouteWithVia take.
	 */
	public int getStrategy(boolean useAvoidJams,
			boolean useAvoidCongestion, boolean avoidHightSpeed,
			boolean useFees, boolean avoidCost);
	
	List<AMapLaneInfo> getLaneInfo(final int pathid, final int segmentid);
}
