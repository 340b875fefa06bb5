/*
 * Plays an AlphaAnimation from 0 to 1 with a linear interpolator, so the alpha written into the
 * shared GLTransformation equals the fraction of the play completed. alphaAt advances to an
 * absolute time and reads that alpha back. The tests walk through start offset, clamped fill
 * before and after, restart and reverse repeats, infinite repeat, limitTo trimming and listener
 * counts.
 */
package com.autonavi.amap.mapcore.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.animation.LinearInterpolator;

import org.junit.Test;

/** A time-driven animation: normalised time, fill, repeat modes, limits and its listener. */
public class BaseAnimationTest {

    /**
     * Shared by every advance in a test, so a value that is not written keeps whatever the test
     * put there.
     */
    private final GLTransformation tr = new GLTransformation();

    private static AlphaAnimation alpha(long duration) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f, 0, 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(duration);
        return animation;
    }

    private float alphaAt(BaseAnimation animation, long time) {
        animation.advance(time, tr);
        return (float) tr.alpha;
    }

    @Test
    public void playsOnceOverItsDurationAndTellsTheListener() {
        CountingListener calls = new CountingListener();
        AlphaAnimation animation = alpha(100);
        animation.setStartOffset(50);
        animation.setListener(calls);
        animation.startAt(1000);
        // Start 1000 plus offset 50 means play begins at 1050. At 1020 it shows the start value 0.
        assertEquals(0f, alphaAt(animation, 1020), 1e-6);
        // 1100 is 50 ms into the 100 ms play, a fraction of 0.5.
        assertEquals(0.5f, alphaAt(animation, 1100), 1e-6);
        assertEquals(0, calls.ends);
        assertEquals(1f, alphaAt(animation, 1150), 1e-6);
        assertEquals(1f, alphaAt(animation, 1300), 1e-6);
        assertTrue(animation.isEnded());
        assertFalse(animation.advance(1400, tr));
        assertEquals(1, calls.starts);
        assertEquals(1, calls.ends);
        // Offset plus one play gives 50 + 100 = 150.
        assertEquals(150, animation.getTotalDuration());
    }

    @Test
    public void clampedAnimationFillsOnlyWhereAsked() {
        AlphaAnimation animation = alpha(100);
        animation.setClamped(true);
        animation.setFillBefore(false);
        animation.setFillAfter(false);
        animation.setStartOffset(50);
        animation.startAt(0);
        tr.alpha = -1;
        // With both fills off, times before 50 and after 150 write nothing, so the −1 set
        // beforehand stays.
        assertEquals(-1f, alphaAt(animation, 20), 0);
        // Play runs from 50 to 150, so 100 is halfway through.
        assertEquals(0.5f, alphaAt(animation, 100), 1e-6);
        tr.alpha = -1;
        assertEquals(-1f, alphaAt(animation, 200), 0);

        animation.setFillAfter(true);
        animation.startAt(0);
        // Starting again with fill after on keeps the end value 1 once the play is over.
        assertEquals(1f, alphaAt(animation, 200), 1e-6);
    }

    @Test
    public void repeatsByRestartingOrReversing() {
        AlphaAnimation restart = alpha(100);
        restart.setRepeatCount(1);
        restart.setRepeatMode(BaseAnimation.MODE_RESTART);
        restart.startAt(0);
        // 150 reads 0 and 200 reads 0.5, so the second play counts its time from 150, the first
        // advance after the first play reached 1.
        float[] played = {alphaAt(restart, 50), alphaAt(restart, 100), alphaAt(restart, 150), alphaAt(restart, 200)};
        assertEquals(0.5f, played[0], 1e-6);
        assertEquals(1f, played[1], 1e-6);
        assertEquals(0f, played[2], 1e-6);
        assertEquals(0.5f, played[3], 1e-6);
        alphaAt(restart, 250);
        assertTrue(restart.isEnded());
        // Both plays count toward the total: 2 × 100 = 200.
        assertEquals(200, restart.getTotalDuration());

        AlphaAnimation reverse = alpha(100);
        reverse.setRepeatCount(1);
        reverse.setRepeatMode(BaseAnimation.MODE_REVERSE);
        reverse.startAt(0);
        alphaAt(reverse, 100);
        // The reverse play also starts at 150, from 1. At 175 it is 25 ms in, 1 − 0.25 = 0.75, and
        // at 250 the full 100 ms has passed, giving 0.
        assertEquals(1f, alphaAt(reverse, 150), 1e-6);
        assertEquals(0.75f, alphaAt(reverse, 175), 1e-6);
        assertEquals(0f, alphaAt(reverse, 250), 1e-6);
        assertTrue(reverse.isEnded());
    }

    @Test
    public void infiniteRepeatNeverEnds() {
        AlphaAnimation animation = alpha(100);
        animation.setRepeatCount(BaseAnimation.REPEAT_INFINITE);
        animation.startAt(0);
        for (long t = 0; t <= 5000; t += 50) {
            // advance stays true across 5000 ms, fifty plays' worth of time.
            assertTrue(animation.advance(t, tr));
        }
        assertFalse(animation.isEnded());
    }

    @Test
    public void limitToTrimsDurationAndRepeats() {
        AlphaAnimation trimmed = alpha(500);
        trimmed.setStartOffset(100);
        trimmed.setRepeatCount(3);
        // Offset 100 leaves 300 of the 400 ms limit, so the play is cut from 500 to 300 and no
        // repeats remain.
        trimmed.limitTo(400);
        assertEquals(300, trimmed.getDuration());
        assertEquals(0, trimmed.getRepeatCount());

        AlphaAnimation repeated = alpha(200);
        repeated.setStartOffset(100);
        repeated.setRepeatCount(5);
        repeated.limitTo(1000);
        // The 200 ms play fits within the limit, and the repeat count drops from 5 to 2.
        assertEquals(2, repeated.getRepeatCount());
    }
}
