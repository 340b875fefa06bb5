// Stand-in for the navigation SDK: the served navi-3dmap jar bundles its own map and location
// classes, which clash with the 3dmap and location jars the app uses. The navigation core interface that NaviControl extends
// (an obfuscated internal type with no public name).
package com.amap.api.navi.core;

public interface NaviCore {
}
