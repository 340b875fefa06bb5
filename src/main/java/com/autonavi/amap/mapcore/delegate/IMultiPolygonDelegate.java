/*
 * Describes a polygon built from a list of outer points with optional holes, with a
 * point-in-polygon test. Stroke width, stroke colour and fill colour are settable. Removal,
 * z-index and visibility come from IOverlayDelegate.
 */
package com.autonavi.amap.mapcore.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface IMultiPolygonDelegate extends IOverlayDelegate {
    void setOuterPoints(List<LatLng> outerPoints) throws RemoteException;
    boolean isPointInside(LatLng point) throws RemoteException;
    List<LatLng> getOuterPoints() throws RemoteException;
    void setHoles(List<com.amap.api.maps.model.BaseHoleOptions> holes) throws RemoteException;
    List<com.amap.api.maps.model.BaseHoleOptions> getHoles() throws RemoteException;
    /**
     * The width set here is read back through getStrokeWidth.
     */
    void setHoleStrokeWidth(float width) throws RemoteException;
    float getStrokeWidth() throws RemoteException;
    void setStrokeColor(int color) throws RemoteException;
    /**
     * The colour set here is read back through getFillColor.
     */
    void setFillColorValue(int color) throws RemoteException;
    int getFillColor() throws RemoteException;
    int getStrokeColor() throws RemoteException;
}
