package com.autonavi.amap.mapcore.delegate;

/**
 * Marker events sent from the engine back to the API layer.
 */
public interface IMarkerListener {

    void onClick(com.amap.api.maps.model.a.b_2 marker);

    /**
     * The action argument shares the type of the click callback passed to setOnClickCallback.
     */
    void onInfoWindowAction(com.amap.api.maps.model.a.b_2 marker, com.amap.api.maps.model.a.b_2.a_2 action);

    void onDragStart(com.amap.api.maps.model.a.b_2 marker);

    void onDragEnd(com.amap.api.maps.model.a.b_2 marker);

    void setInfoWindowType(int type);

    void setInfoWindowOffset(float dx, float dy);

    void setMarkerVisible(boolean show);

    void refreshMarker();
}
