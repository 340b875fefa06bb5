/*
 * Converts between geographic LatLng coordinates and screen positions. It also gives scale per
 * zoom level, bounds for a zoom, tile projections, the visible region and the underlying
 * MapProjection.
 */
package com.autonavi.amap.mapcore.delegate;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.TileProjection;
import com.amap.api.maps.model.VisibleRegion;

public interface IProjectionDelegate {
    /**
     * toScreenLocation and fromScreenLocation convert in opposite directions using integer Point
     * values.
     */
    Point toScreenLocation(LatLng latLng) throws RemoteException;
    LatLng fromScreenLocation(Point paramPoint) throws RemoteException;
    float getScaleByZoom(int zoom) throws RemoteException;
    LatLngBounds getBoundsForZoom(LatLng latLng, float zoom) throws RemoteException;
    TileProjection getTileProjection(LatLngBounds latLngBounds, int tileX, int tileY) throws RemoteException;
    VisibleRegion getVisibleRegion() throws RemoteException;
    /**
     * Float counterpart to toScreenLocation, keeping sub-pixel precision.
     */
    PointF toScreenPointF(LatLng location) throws RemoteException;
    com.autonavi.amap.mapcore.MapProjection getMapProjection();
}
