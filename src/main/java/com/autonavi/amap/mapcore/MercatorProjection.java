/*
 * Projects degrees to integer world coordinates with spherical Mercator at a fixed
 * 0.14929106831550598 meters per unit, and back. x grows eastward from the left edge and y grows
 * southward from the top edge.
 */
package com.autonavi.amap.mapcore;

import android.graphics.Point;

public class MercatorProjection {
    public static final double EARTH_CIRCUMFERENCE = 40075016.68557849d;
    private static final double EARTH_CIRCUMFERENCE_APPROX = 40075016.0d;
    private static final double HALF_CIRCUMFERENCE = 20037508.0d;
    /**
     * WRAP_OFFSET × 0.14929106831550598 ≈ 40075016 m, so this is the full world width in these
     * units; MapBounds uses it for wrapping.
     */
    static final int WRAP_OFFSET = 268435456;
    public static final int DEFAULT_ZOOM = 20;
    public static final int EARTH_RADIUS = 6378137;
    public static final int TILE_SIZE = 256;
    public static final int ZERO = 0;
    public static final double MAX_LONGITUDE = 360.0d;
    public static final double MIN_LATITUDE = -85.0511287798d;
    public static final double MIN_LONGITUDE = -360.0d;
    public static final double MAX_LATITUDE = 85.0511287798d;

    public static double clamp(double x, double min, double max) {
        return Math.min(Math.max(x, min), max);
    }

    /**
     * Inputs are in units of 1/3,600,000 of a degree; for example, 432000000 becomes 120°.
     */
    public static Point microLatLngToPoint(int microLng, int microLat, int zoomLevel) {
        return lngLatToPoint(((double) microLat) / 3600000.0d, ((double) microLng) / 3600000.0d, zoomLevel);
    }

    public static Point lngLatToPoint(double latitude, double longitude, int zoomLevel) {
        Point worldPixels = new Point();
        // Latitude is clamped to about ±85.05° so that sin stays below 1 and the logarithm stays
        // finite.
        double clampedLatitude = clamp(latitude, MIN_LATITUDE, MAX_LATITUDE);
        double x = toRadians(clamp(longitude, MIN_LONGITUDE, MAX_LONGITUDE)) * EARTH_RADIUS;
        double sinClamped = Math.sin(toRadians(clampedLatitude));
        double y = Math.log((sinClamped + 1.0d) / (1.0d - sinClamped)) * EARTH_RADIUS / 2.0d;
        // 0.14929106831550598 is the size of one world pixel in meters at level 20
        worldPixels.x = (int) ((x + HALF_CIRCUMFERENCE) / 0.14929106831550598d);
        worldPixels.y = (int) ((HALF_CIRCUMFERENCE - y) / 0.14929106831550598d);
        return worldPixels;
    }

    public static DPoint pointToMicroLatLng(long pixelX, long pixelY, int zoomLevel) {
        DPoint latLong = DPoint.obtain();
        // The result is in degrees, with x the longitude and y the latitude; latitude is recovered
        // as the asin of the tanh of the scaled northing.
        latLong.x = toDegrees((pixelX * 0.14929106831550598d - HALF_CIRCUMFERENCE) / EARTH_RADIUS);
        double exp = Math.exp((HALF_CIRCUMFERENCE - pixelY * 0.14929106831550598d) / EARTH_RADIUS * 2.0d);
        latLong.y = toDegrees(Math.asin((exp - 1.0d) / (exp + 1.0d)));
        return latLong;
    }

    private static double toDegrees(double radians) {
        return radians * 57.29577951308232d;
    }

    private static double toRadians(double degrees) {
        return degrees * 0.017453292519943295d;
    }
}
