/*
 * Lets a caller check whether the map has loaded and add marker and camera listeners.
 */
package com.autonavi.amap.mapcore.delegate;

import com.amap.api.maps.model.animation.Animation;

public interface IMapEventListener {
    
    boolean isLoaded();
    
    void addMarkerEventListener(Animation.AnimationListener listener);
    
    void addCameraListener(com.autonavi.amap.mapcore.MapCameraListener listener);
    
}
