/*
 * Holds the state of a marker's info window: title, snippet, anchor, alpha, a free tag object, a
 * visibility flag and a position. The position can be given as a LatLng or as an IPoint, so both
 * coordinate forms reach the same window.
 */
package com.autonavi.amap.mapcore.delegate;

import com.amap.api.maps.model.animation.Animation;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.IPoint;

public interface IInfoWindowDelegate {

    void hideInfo();

    void refreshInfo();

    String getInfoId();

    void setInfoAnchor(float anchor);

    void setInfoTitle(String title);

    void setInfoSnippet(String snippet);

    void setInfoType(int type);

    void setInfoVisible(boolean visible);

    /**
     * IPoint form of the position; setInfoPosition below takes the LatLng form.
     */
    void setInfoIPoint(IPoint iPoint);

    void setInfoPosition(LatLng latLng);

    LatLng getInfoPosition();

    /**
     * The marker reference is typed as Animation.
     */
    void setMarkerRef(Animation marker);

    /**
     * Stores an arbitrary object that getInfoTag hands back.
     */
    void setMarkerInfoTag(Object tag);

    Object getInfoTag();

    void setInfoAlpha(float alpha);

    float getInfoAlpha();

    boolean isInfoEnable();

    String getInfoTitle();

    String getInfoSnippet();

    boolean isInfoShowing();

    boolean isInfoDraggable();
}
