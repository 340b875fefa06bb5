// Stand-in for a type of the map SDK build the vendored map files came from; no served AMap jar
// has it. IAMapDelegate names the point overlay options by type only.
package com.amap.api.maps.model;

public class PointOverlayOptions {
}
