/*
 * Manages a set of MultiPointItem entries: lookup by screen point, single or bulk add, coordinate
 * computation against the GL renderer, and visibility, anchor, enabled and draggable switches.
 */
package com.autonavi.amap.mapcore.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.MultiPointItem;
import com.autonavi.amap.mapcore.IPoint;

import java.util.List;

public interface IOverlayItemDelegate {
    /**
     * Finds the item at a screen point given as an IPoint.
     */
    MultiPointItem getItemAt(IPoint point);

    void addItem(MultiPointItem item);

    void addItems(List<MultiPointItem> items);

    /**
     * Takes the renderer together with two caller-supplied float arrays.
     */
    void computeCoordinates(com.autonavi.ae.gmap.GLMapRender renderer, float[] points, float[] bounds);

    void setItemVisible(boolean visible);

    String getItemId() throws RemoteException;

    void setItemAnchor(float anchorU, float anchorV);

    void setItemEnabled(boolean enable);

    void setItemDraggable(boolean enable);
}
