/*
 * Describes a polyline from a list of points. Its settings include width, colour, per-segment
 * colour values, geodesic mode, dotted style with spacing, a custom texture and a minimum
 * distance. getPolylineOptions and setPolylineOptions move the settings as one options object.
 */
package com.autonavi.amap.mapcore.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

public interface IPolylineDelegate extends IOverlayDelegate {
    void setPoints(List<LatLng> latLngs) throws RemoteException;
    List<LatLng> getPoints() throws RemoteException;
    /**
     * Returns a LatLng on the line for the given LatLng and declares no RemoteException.
     */
    LatLng getNearestPoint(LatLng latLng);
    void setWidth(float width) throws RemoteException;
    float getWidth() throws RemoteException;
    void setColor(int c) throws RemoteException;
    int getColor() throws RemoteException;
    void setGeodesic(boolean geodesic) throws RemoteException;
    boolean isDottedLine();
    PolylineOptions getPolylineOptions();
    /**
     * Takes a list of colour ints instead of the single colour from setColor.
     */
    void setColorValues(List<Integer> colorList);
    /**
     * setDottedLine toggles the dotted style; setDottedSpacing and getDottedSpacing handle the
     * gap.
     */
    void setDottedLine(boolean type);
    void setDottedSpacing(float spac);
    float getDottedSpacing();
    boolean isArrowEnabled();
    void setCustomTexture(BitmapDescriptor texture);
    void setPolylineOptions(PolylineOptions options);
    void setMinimumDistance(float distance);
}
