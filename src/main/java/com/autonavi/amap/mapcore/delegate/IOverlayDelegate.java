/*
 * Common lifecycle and identity for shape overlays: removal, id, z-index, visibility, clickability
 * and destruction.
 */
package com.autonavi.amap.mapcore.delegate;

import android.os.RemoteException;

public interface IOverlayDelegate {
    void remove() throws RemoteException;
    String getId() throws RemoteException;
    void setZIndex(float zIndex) throws RemoteException;
    float getZIndex() throws RemoteException;
    void setVisible(boolean visible) throws RemoteException;
    boolean isVisible() throws RemoteException;
    /**
     * isSameOverlay compares two delegates, and getHashCodeValue supplies an int hash alongside
     * it.
     */
    boolean isSameOverlay(IOverlayDelegate other) throws RemoteException;
    int getHashCodeValue() throws RemoteException;
    boolean isDrawable();
    void setClickable(boolean clickable);
    void destroy();
}
