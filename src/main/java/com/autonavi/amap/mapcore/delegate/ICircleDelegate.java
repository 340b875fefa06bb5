/*
 * Describes a circle overlay that inherits removal, z-index, visibility and identity from
 * IOverlayDelegate. On top of that it adds a center and a double radius, int fill and stroke
 * colours, and a point hit test. Holes can be cut into the circle as a list of BaseHoleOptions.
 */
package com.autonavi.amap.mapcore.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface ICircleDelegate extends IOverlayDelegate {
    void setCenter(LatLng center) throws RemoteException;
    LatLng getCenter() throws RemoteException;
    void setRadius(double radius) throws RemoteException;
    double getRadius() throws RemoteException;
    void setFillColor(int color);
    void setStrokeColor(int color) throws RemoteException;
    float getStrokeWidth() throws RemoteException;
    void setStrokeWidth(float width) throws RemoteException;
    int getStrokeColor() throws RemoteException;
    int getFillColor() throws RemoteException;
    /**
     * Hit test against a geographic point rather than a screen point.
     */
    boolean containsPoint(LatLng point) throws RemoteException;
    void setPriority(int level) throws RemoteException;
    void setHoles(List<com.amap.api.maps.model.BaseHoleOptions> holes) throws RemoteException;
    List<com.amap.api.maps.model.BaseHoleOptions> getHoles() throws RemoteException;
    /**
     * Counts the holes without building the list and, unlike getHoles, declares no
     * RemoteException.
     */
    int getHoleCount();
}
