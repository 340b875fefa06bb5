/*
 * Tests the level-20 projection, whose arguments take latitude first and longitude second, while
 * the returned DPoint holds longitude in x and latitude in y. Latitude past the Mercator limit is
 * clamped, and longitude 400 gives the same point as 360.
 */
package com.autonavi.amap.mapcore;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import org.junit.Test;

/** Latitude/longitude to world pixels at level 20 (2^28 px around the equator) and back. */
public class MercatorProjectionTest {

    @Test
    public void projectsToWorldPixelsAndBack() {
        Point origin = MercatorProjection.lngLatToPoint(0, 0, 20);
        // Latitude 0 and longitude 0 land at half a world, 2^27, on both axes.
        assertEquals(1 << 27, origin.x);
        assertEquals(1 << 27, origin.y);

        Point beijing = MercatorProjection.lngLatToPoint(39.9087, 116.3975, 20);
        assertEquals(221009996, beijing.x);
        assertEquals(101712878, beijing.y);
        DPoint back = MercatorProjection.pointToMicroLatLng(beijing.x, beijing.y, 20);
        assertEquals(116.3975, back.x, 1e-5);
        assertEquals(39.9087, back.y, 1e-5);

        // micro-degrees are degrees * 3600000
        assertEquals(beijing, MercatorProjection.microLatLngToPoint(419031000, 143671320, 20));
    }

    @Test
    public void latitudeIsClampedToTheMercatorLimit() {
        Point pole = MercatorProjection.lngLatToPoint(90, 0, 20);
        assertEquals(MercatorProjection.lngLatToPoint(MercatorProjection.MAX_LATITUDE, 0, 20), pole);
        // The clamped north edge sits within 3 pixels of y 0, and −90 sits within 3 pixels of the
        // south edge at 2^28.
        assertEquals(0, pole.y, 3);
        assertEquals(1 << 28, MercatorProjection.lngLatToPoint(-90, 0, 20).y, 3);
        assertEquals(MercatorProjection.lngLatToPoint(0, 360, 20), MercatorProjection.lngLatToPoint(0, 400, 20));
    }
}
