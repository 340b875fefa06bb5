// Stand-in for the navigation SDK: the served navi-3dmap jar bundles its own map and location
// classes, which clash with the 3dmap and location jars the app uses. One step of a route summary, built from the engine's step record.
package com.amap.api.navi.model;

public class RouteStep {
    public RouteStep(com.autonavi.ae.guide.model.GuideRouteStep data) {
    }
}
