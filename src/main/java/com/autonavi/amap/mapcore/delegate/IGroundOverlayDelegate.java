/*
 * Describes an image overlay laid on the map. It is placed either by a position plus dimensions,
 * or by LatLngBounds. It can also be rotated and made partly transparent. Removal, z-index and
 * visibility come from IOverlayDelegate.
 */
package com.autonavi.amap.mapcore.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public interface IGroundOverlayDelegate extends IOverlayDelegate {
    void setPosition(LatLng position) throws RemoteException;
    LatLng getPosition() throws RemoteException;
    void setImage(BitmapDescriptor image) throws RemoteException;
    /**
     * The angle set here is read back through getBearing.
     */
    void setRotate(float aixs) throws RemoteException;
    float getBearing() throws RemoteException;
    /**
     * Two overloads: one float sets the width alone, the other sets width and height.
     */
    void setDimensions(float with) throws RemoteException;
    float getWidth() throws RemoteException;
    void setDimensions(float width, float height) throws RemoteException;
    float getHeight() throws RemoteException;
    /**
     * Alternative to setPosition with setDimensions, placing the image from a bounding box that
     * getBounds returns.
     */
    void setPositionFromBounds(LatLngBounds bounds) throws RemoteException;
    LatLngBounds getBounds() throws RemoteException;
    void setTransparency(float transparency) throws RemoteException;
    float getTransparency() throws RemoteException;
}
