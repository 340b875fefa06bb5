/*
 * Describes a polygon from a list of points with stroke width, stroke colour and fill colour, on
 * top of IOverlayDelegate.
 */
package com.autonavi.amap.mapcore.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface IPolygonDelegate extends IOverlayDelegate {
    void setPoints(List<LatLng> latLngs) throws RemoteException;
    List<LatLng> getPoints() throws RemoteException;
    /**
     * The width set here is read back through getWidth.
     */
    void setStrokeWidth(float width) throws RemoteException;
    float getWidth() throws RemoteException;
    void setStrokeColor(int c) throws RemoteException;
    void setFillColor(int c) throws RemoteException;
    int getFillColor() throws RemoteException;
    int getStrokeColor() throws RemoteException;
}
