/*
 * Checks MapBounds in world-pixel space, where one world is 2^28 pixels wide. Covers the float
 * constructor, setBounds growing a Rect around a centre, the wrap state of bounds crossing either
 * world edge, and rectangle containment and intersection, including null arguments.
 */
package com.autonavi.amap.mapcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Test;

/** A world-pixel rectangle: growth, wrap across the date line, containment and intersection. */
public class MapBoundsTest {

    private static final int WORLD = 1 << 28;

    @Test
    public void floatConstructorKeepsAnOrderedRectangle() {
        MapBounds bounds = new MapBounds(0, 10, 40, 30);
        assertEquals(0, bounds.left, 0);
        assertEquals(10, bounds.top, 0);
        assertEquals(40, bounds.right, 0);
        assertEquals(30, bounds.bottom, 0);
        // With left and right given in reverse, right still holds the value passed as right.
        MapBounds flipped = new MapBounds(40, 10, 0, 30);
        assertEquals(0, flipped.right, 0);
    }

    @Test
    public void growsByAnEighthAndKeepsCornersRelativeToTheCentre() {
        Rect rect = new Rect(1000, 2000, 1800, 2400);
        MapBounds bounds = new MapBounds();
        // The 800 × 400 rect grows on every side by an eighth of its size, 100 and 50, giving
        // 900,1950 to 1900,2450. The Rect that was passed in is changed as well.
        bounds.setBounds(rect, 1400, 2200);
        assertEquals(new Rect(900, 1950, 1900, 2450), bounds.getBounds());
        assertEquals(900, rect.left);
        assertEquals(0, bounds.getWrapState());
        assertEquals(1900, bounds.getIPoints()[2].x);
        assertEquals(2450, bounds.getIPoints()[2].y);
        // FPoints are corners relative to the centre (1400, 2200), so 900 − 1400 = −500 and 2450 −
        // 2200 = 250.
        assertEquals(-500, bounds.getFPoints()[0].x, 0);
        assertEquals(250, bounds.getFPoints()[2].y, 0);
    }

    @Test
    public void wrappedBoundsAlsoContainPointsOneWorldAway() {
        // Bounds reaching past zero report -1. A point at WORLD − 500, shifted back one world,
        // sits at −500, inside the bounds, while the middle of the world stays outside.
        MapBounds straddling = new MapBounds(new Rect(-800, 0, 800, 800), 0, 400);
        assertEquals(-1, straddling.getWrapState());
        assertTrue(straddling.containsPoint(WORLD - 500, 400));
        assertFalse(straddling.containsPoint(WORLD / 2, 400));

        // Bounds ending at WORLD report +1, so x 50 is also tested as WORLD + 50.
        MapBounds pastEast = new MapBounds(new Rect(WORLD - 800, 0, WORLD, 800), WORLD - 400, 400);
        assertEquals(1, pastEast.getWrapState());
        assertTrue(pastEast.containsPoint(new IPoint(50, 400)));

        MapBounds inside = new MapBounds(new Rect(1000, 0, 1800, 800), 1400, 400);
        // Wrap state 0 does no shifting, so the same x one world away is outside.
        assertFalse(inside.containsPoint(1000 + WORLD, 400));
        assertFalse(inside.containsPoint(null));
    }

    @Test
    public void containsAndIntersectsRectangles() {
        MapBounds bounds = new MapBounds();
        bounds.setBounds(new Rect(0, 0, 800, 800), 400, 400);
        assertTrue(bounds.containsRect(new Rect(0, 0, 900, 900)));
        assertFalse(bounds.containsRect(new Rect(0, 0, 901, 900)));
        assertTrue(bounds.intersects(new Rect(890, 890, 1000, 1000)));
        // edges are exclusive: touching rectangles do not intersect
        assertFalse(bounds.intersects(new Rect(900, 0, 1000, 100)));
        assertFalse(bounds.intersects(null));
    }
}
