// Stand-in for the navigation SDK: the served navi-3dmap jar bundles its own map and location
// classes, which clash with the 3dmap and location jars the app uses. NaviControl takes the car info by type only.
package com.amap.api.navi.model;

public class AMapCarInfo {
}
