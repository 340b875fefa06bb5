package com.autonavi.amap.mapcore;

import android.graphics.Point;

public class MapPointUtil {

    public static void lonLatToPoint(double xreturn, double yreturn, IPoint retPoiner) {
        // The parameters are swapped on purpose: lngLatToPoint takes latitude first, so yreturn is
        // passed as latitude and xreturn as longitude.
        Point temp = MercatorProjection.lngLatToPoint(yreturn, xreturn, 20);
        retPoiner.x = temp.x;
        retPoiner.y = temp.y;
    }

    public static void lonLatToMercator(int x, int y, DPoint retPointf) {
        // The result comes from a pool, so it is recycled only after its fields have been copied
        // out.
        DPoint temp = MercatorProjection.pointToMicroLatLng((long) x, (long) y, 20);
        retPointf.x = temp.x;
        retPointf.y = temp.y;
        temp.recycle();
    }
}
