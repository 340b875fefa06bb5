/*
 * Converts a longitude/latitude pair to world-pixel integers and back within 1e-5 degrees,
 * expecting the same pixels that MercatorProjectionTest gets for this place.
 */
package com.autonavi.amap.mapcore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Longitude/latitude to a world-pixel IPoint and a world pixel back to degrees. */
public class MapPointUtilTest {

    @Test
    public void convertsLonLatToWorldPixelAndBack() {
        IPoint pixel = new IPoint();
        MapPointUtil.lonLatToPoint(116.3975, 39.9087, pixel);
        assertEquals(221009996, pixel.x);
        assertEquals(101712878, pixel.y);

        DPoint lonLat = new DPoint();
        MapPointUtil.pointToLonLat(pixel.x, pixel.y, lonLat);
        assertEquals(116.3975, lonLat.x, 1e-5);
        assertEquals(39.9087, lonLat.y, 1e-5);
    }
}
