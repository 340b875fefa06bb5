/*
 * Adds stroke colour and stroke width to an IOverlayDelegate.
 */
package com.autonavi.amap.mapcore.delegate;

import android.os.RemoteException;

public interface IStrokeDelegate extends IOverlayDelegate {
    void setStrokeColor(int color) throws RemoteException;
    void setStrokeWidth(float width) throws RemoteException;
    float getStrokeWidth() throws RemoteException;
    int getStrokeColor() throws RemoteException;
}
