/*
 * Receives marker events such as click, drag start and drag end, plus info window actions. It also
 * takes setters for info window type and offset, marker visibility and a refresh request.
 */
package com.autonavi.amap.mapcore.delegate;

import com.amap.api.maps.model.animation.Animation;

public interface IMarkerListener {

    void onClick(Animation marker);

    /**
     * Passes the action listener along with the marker it concerns.
     */
    void onInfoWindowAction(Animation marker, Animation.AnimationListener action);

    void onDragStart(Animation marker);

    void onDragEnd(Animation marker);

    void setInfoWindowType(int type);

    void setInfoWindowOffset(float dx, float dy);

    void setMarkerVisible(boolean show);

    void refreshMarker();
}
