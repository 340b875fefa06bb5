// Stand-in for a type of the map SDK build the vendored map files came from; no served AMap jar
// has it. (3dmap 6.9.2 has no heat-map layer.) IAMapDelegate names it by type only.
package com.amap.api.maps.model;

public class HeatMapLayerOptions {
}
