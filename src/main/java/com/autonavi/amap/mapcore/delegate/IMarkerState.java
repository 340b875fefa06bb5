/*
 * Holds a marker's state values: info window visibility, rotation, position, title, snippet,
 * visibility, flatness, alpha and draggability. It also keeps the MarkerOptions it was built from,
 * with a check on whether those options are invalid, and an int marker index.
 */
package com.autonavi.amap.mapcore.delegate;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

public interface IMarkerState {

    void setInfoWindowVisibleState(boolean visible);

    boolean isRemove();

    void setRotateState(float rotate);

    void setPositionState(LatLng latLng);

    void setTitleText(String title);

    void setVisibleState(boolean visible);

    void setFlatState(boolean flat);

    void setAlphaState(float alpha);

    void setSnippetText(String snippet);

    void setDraggableState(boolean draggable);

    boolean isEnabled();

    /**
     * setOption stores the options that getOptions returns and that isOptionInValid checks.
     */
    void setOption(MarkerOptions options);

    boolean isOptionInValid();

    MarkerOptions getOptions();

    /**
     * The rotation stored by setRotateState is read back here as the angle.
     */
    float getAngleState();

    void setPeriod(int period);

    int getMarkerIndex();
}
