/*
 * Interpolates latitude and longitude linearly from the point given to setStartPoint, which is (0,
 * 0) until that call, to the point given to the constructor. Each frame stores the result in
 * currentLatitude and currentLongitude and writes latitude to tr.x and longitude to tr.y.
 */
package com.autonavi.amap.mapcore.animation;

import com.amap.api.maps.model.LatLng;

public class MoveAnimation extends BaseAnimation {
    public double currentLatitude = 0.0d;
    public double currentLongitude = 0.0d;
    public double endLatitude = 0.0d;
    public double endLongitude = 0.0d;
    public double startLatitude = 0.0d;
    public double startLongitude = 0.0d;

    public MoveAnimation(LatLng latLng) {
        this.endLatitude = latLng.latitude;
        this.endLongitude = latLng.longitude;
    }

    public void setStartPoint(LatLng latLng) {
        this.startLatitude = latLng.latitude;
        this.startLongitude = latLng.longitude;
    }

    @Override
    protected void applyTransform(float interpolatedTime, GLTransformation tr) {
        this.currentLatitude = this.startLatitude;
        this.currentLongitude = this.startLongitude;
        // An unchanged coordinate is copied exactly rather than computed. Otherwise start 30, end
        // 31 and time 0.25 give 30.25.
        if (this.startLatitude != this.endLatitude) {
            this.currentLatitude = this.startLatitude + ((this.endLatitude - this.startLatitude) * ((double) interpolatedTime));
        }
        if (this.startLongitude != this.endLongitude) {
            this.currentLongitude = this.startLongitude + ((this.endLongitude - this.startLongitude) * ((double) interpolatedTime));
        }
        tr.x = this.currentLatitude;
        tr.y = this.currentLongitude;
    }
}
