// Stand-in for the navigation SDK: the served navi-3dmap jar bundles its own map and location
// classes, which clash with the 3dmap and location jars the app uses. A navigation coordinate.
package com.amap.api.navi.model;

public class NaviLatLng {
    /**
     * Both coordinates are dropped, unlike the SDK's NaviLatLng, which keeps them.
     */
    public NaviLatLng(double latitude, double longitude) {
    }
}
