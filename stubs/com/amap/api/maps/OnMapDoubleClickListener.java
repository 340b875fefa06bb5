// Stand-in for a type of the map SDK build the vendored map files came from; no served AMap jar
// has it. IAMapDelegate takes the map double-click listener by type only.
package com.amap.api.maps;

public interface OnMapDoubleClickListener {
}
