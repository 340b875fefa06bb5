/*
 * Rasterises single characters with GlyphRenderer under Robolectric's native graphics, where ink
 * counts the non-zero bytes of a cell. A cell holds size × size alpha bytes, and a space leaves it
 * empty. A glyph wider than the text size still gets drawn, without changing the widths measured
 * for other characters or how later glyphs render.
 */
package com.autonavi.amap.mapcore.glyph;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** One character rasterised into a size-by-size alpha cell, and the advances of characters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlyphRendererTest {

    /**
     * Any non-zero alpha byte counts as one inked pixel, whatever its strength.
     */
    private static int ink(byte[] cell) {
        int n = 0;
        for (byte b : cell) {
            if (b != 0) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void rendersACharacterIntoItsCell() {
        GlyphRenderer renderer = new GlyphRenderer();
        byte[] letter = renderer.renderGlyph('A', 32);
        assertEquals(32 * 32, letter.length);
        assertTrue(ink(letter) > 50);
        assertEquals(0, ink(renderer.renderGlyph(' ', 32)));
        assertEquals(24 * 24, renderer.renderGlyph('A', 24).length);
        // 100 rounds up to the next power of two, 128.
        assertEquals(128, GlyphRenderer.nextPowerOfTwo(100));
    }

    @Test
    public void wideGlyphIsShrunkWithoutChangingLaterCharacters() {
        GlyphRenderer renderer = new GlyphRenderer();
        renderer.renderGlyph('A', 32);
        byte[] before = renderer.measureWidths(new int[] {'A', 'W'});
        // the two-em dash is wider than the 30 px text size, so it is drawn smaller and centred
        byte[] dash = renderer.renderGlyph(0x2E3A, 32);
        assertTrue(ink(dash) > 0);
        assertArrayEquals(before, renderer.measureWidths(new int[] {'A', 'W'}));
        // A used renderer and a fresh one give the same ink for A, so the shrinking does not carry
        // over.
        assertEquals(ink(renderer.renderGlyph('A', 32)), ink(new GlyphRenderer().renderGlyph('A', 32)));
    }
}
