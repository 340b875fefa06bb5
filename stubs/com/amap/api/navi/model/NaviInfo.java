// Stand-in for the navigation SDK: the served navi-3dmap jar bundles its own map and location
// classes, which clash with the 3dmap and location jars the app uses. The guidance snapshot that RouteSnapshot copies.
package com.amap.api.navi.model;

/**
 * Every getter here gives 0, unlike the SDK's live values.
 */
public class NaviInfo {
    private int iconType;
    private int curStepRetainDistance;
    private int curStep;
    private int routeRemainLightCount;
    private int pathRetainDistance;

    public int getIconType() {
        return iconType;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public int getCurStep() {
        return curStep;
    }

    public int getRouteRemainLightCount() {
        return routeRemainLightCount;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }
}
