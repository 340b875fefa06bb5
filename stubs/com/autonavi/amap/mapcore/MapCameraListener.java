// Stand-in for a type of the map SDK build the vendored map files came from; no served AMap jar
// has it. IMapEventListener takes the engine camera listener by type only.
package com.autonavi.amap.mapcore;

public interface MapCameraListener {
}
