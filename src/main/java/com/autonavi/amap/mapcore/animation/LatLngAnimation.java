/*
 * Carries a target LatLng in position. applyTransform writes nothing, so advancing this animation
 * only drives timing and the listener callbacks.
 */
package com.autonavi.amap.mapcore.animation;

import com.amap.api.maps.model.LatLng;

public class LatLngAnimation extends BaseAnimation {
    public LatLng position;

    public LatLngAnimation(LatLng latLng) {
        this.position = latLng;
    }

    @Override
    protected void applyTransform(float interpolatedTime, GLTransformation tr) {
    }
}
