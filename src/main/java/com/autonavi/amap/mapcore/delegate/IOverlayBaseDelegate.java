/*
 * Base for point-like overlays such as markers and text. It covers geographic position, rotation,
 * UV anchor, offsets, alpha, depth testing, display level, a free attached object, an id and
 * overlay equality. It also exposes visibility, info window and collision flags.
 */
package com.autonavi.amap.mapcore.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

public interface IOverlayBaseDelegate {

    void setPosition(LatLng position) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    void setRotateAngle(float angle) throws RemoteException;

    /**
     * Anchor is given as two floats, U and V, read back separately through getAnchorU and
     * getAnchorV.
     */
    void setAnchorUV(float anchorU, float anchorV) throws RemoteException;

    float getAnchorU();

    float getAnchorV();

    float getOffsetX();

    float getOffsetY();

    void setAlpha(float alpha);

    void setUseDepthTest(boolean useDepthTest);

    int getDisplayLevel();

    /**
     * Stores any object, which getObject returns.
     */
    void setObject(Object obj);

    Object getObject();

    String getOverlayId() throws RemoteException;

    /**
     * Compares this overlay with another base delegate; it declares RemoteException, so it may
     * fail like the other remote calls.
     */
    boolean equalsOverlay(IOverlayBaseDelegate overlayBaseDelegate) throws RemoteException;

    void setVisibleDelegate(boolean visible) throws RemoteException;

    boolean isInfoWindowOpen() throws RemoteException;

    boolean isCollisionEnabled() throws RemoteException;
}
