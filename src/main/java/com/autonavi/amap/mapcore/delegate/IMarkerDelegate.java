/*
 * Describes a marker. Position, rotation, anchor, alpha and identity come from
 * IOverlayBaseDelegate; this interface adds title and snippet text, dragging, flat drawing, info
 * window control, one or several icons and animation hooks. getMarkerStateDelegate exposes the
 * marker's separate IMarkerState.
 */
package com.autonavi.amap.mapcore.delegate;

import com.amap.api.maps.model.animation.Animation;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;
import com.autonavi.amap.mapcore.IPoint;

import java.util.ArrayList;

public interface IMarkerDelegate extends IOverlayBaseDelegate {

    void setSnippet(String snippet) throws RemoteException;

    String getSnippet() throws RemoteException;

    void setTitle(String title) throws RemoteException;

    String getTitle() throws RemoteException;

    /**
     * The period set here is read back through getAnimationPeriod; by its type it is a whole
     * number.
     */
    void setAnimationPeriod(int period) throws RemoteException;

    int getAnimationPeriod() throws RemoteException;

    void setDraggable(boolean draggable) throws RemoteException;

    boolean isDraggable() throws RemoteException;

    void setFlat(boolean flat) throws RemoteException;

    /**
     * Enables or disables the info window; showInfoWindow and hideInfoWindow then open or close
     * it.
     */
    void setInfoWindowEnable(boolean visible) throws RemoteException;

    boolean isInfoWindowEnable();

    void showInfoWindow() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    /**
     * setIcon takes one descriptor, setIcons takes a list, and getIcons returns the list.
     */
    void setIcon(BitmapDescriptor descriptor) throws RemoteException;

    void setIcons(ArrayList<BitmapDescriptor> descriptors) throws RemoteException;

    void setGestureScaleByMapCenter(boolean animation);

    boolean isMarkerEnabled();

    /**
     * Screen-space counterpart to the LatLng position inherited from IOverlayBaseDelegate.
     */
    void setIPoint(IPoint iPoint);

    IPoint getIPoint();

    boolean isPointInScreen();

    void setInfoWindowOffset(int x, int y);

    /**
     * Returns the separate state object declared by IMarkerState.
     */
    IMarkerState getMarkerStateDelegate();

    /**
     * Click and animation callbacks both use types from the Animation class.
     */
    void setOnClickCallback(Animation.AnimationListener clickCallback);

    void setOnAnimationCallback(Animation animation);

    /**
     * Declares RemoteException, unlike the two callback setters above.
     */
    void resetAnimation() throws RemoteException;
    
    boolean isInfoWindowShowing();
    
    ArrayList<BitmapDescriptor> getIcons() throws RemoteException;
    
    boolean isAnimationRunning();
}
