/*
 * Callbacks for map state changes, each passing an int id with a GLMapState, plus onMapRendered
 * with no arguments.
 */
package com.autonavi.amap.mapcore.delegate;

import com.autonavi.ae.gmap.GLMapState;

public interface IMapStateListener {
    void onMapRendered();
    void onStateStarted(int id, GLMapState state);
    void onStateFinished(int id, GLMapState state);
    void onStateChanged(int id, GLMapState state);
}
