package com.autonavi.amap.mapcore.delegate;

/**
 * Adds listeners to a list; nothing here removes them.
 */
public interface IMapEventListener {
    
    boolean isLoaded();
    
    void addMarkerEventListener(com.amap.api.maps.model.a.b_2.a_2 listener);
    
    void addCameraListener(com.autonavi.amap.mapcore.a.b_2 listener);
    
}
