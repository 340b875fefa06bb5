/*
 * Converts between longitude/latitude in degrees and world coordinates at DEFAULT_ZOOM through
 * MercatorProjection, writing the results into points supplied by the caller.
 */
package com.autonavi.amap.mapcore;

import android.graphics.Point;

public class MapPointUtil {

    public static void lonLatToPoint(double longitude, double latitude, IPoint outPoint) {
        // lngLatToPoint takes latitude first.
        Point temp = MercatorProjection.lngLatToPoint(latitude, longitude, MercatorProjection.DEFAULT_ZOOM);
        outPoint.x = temp.x;
        outPoint.y = temp.y;
    }

    public static void pointToLonLat(int x, int y, DPoint outLonLat) {
        // x receives the longitude and y the latitude, and the temporary from pointToMicroLatLng
        // is recycled once it has been copied.
        DPoint temp = MercatorProjection.pointToMicroLatLng((long) x, (long) y, MercatorProjection.DEFAULT_ZOOM);
        outLonLat.x = temp.x;
        outLonLat.y = temp.y;
        temp.recycle();
    }
}
