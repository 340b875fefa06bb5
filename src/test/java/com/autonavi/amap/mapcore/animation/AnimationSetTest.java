/*
 * Runs alpha, scale and move children in one AnimationSet, each wrapped in an AnimationHolder with
 * a linear interpolator, so every value tracks elapsed time directly. Without an explicit
 * duration, the set lasts as long as its longest child; an explicit duration is kept. Finished
 * children keep their end values while longer ones go on, and the set's listener hears one start
 * and one end.
 */
package com.autonavi.amap.mapcore.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.animation.LinearInterpolator;

import com.amap.api.maps.model.LatLng;

import org.junit.Test;

/** Children run together: the set's duration covers the longest, each writes its own values. */
public class AnimationSetTest {

    private static AnimationHolder holder(BaseAnimation animation, long duration) {
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(duration);
        AnimationHolder holder = new AnimationHolder();
        // Only glAnimation is filled in, and the set gets each child through this holder.
        holder.glAnimation = animation;
        return holder;
    }

    @Test
    public void runsAlphaScaleAndMoveTogether() {
        CountingListener calls = new CountingListener();
        MoveAnimation move = new MoveAnimation(new LatLng(10, 20));
        move.setStartPoint(new LatLng(0, 0));
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(holder(new AlphaAnimation(0f, 1f, 0, 0, 0), 100));
        set.addAnimation(holder(new ScaleAnimation(1f, 2f, 1f, 3f), 200));
        set.addAnimation(holder(move, 100));
        set.setListener(calls);
        assertEquals(200, set.getDuration());
        assertEquals(200, set.getTotalDuration());
        assertEquals(3, set.getAnimations().size());

        GLTransformation tr = new GLTransformation();
        set.startAt(0);
        // At 50 ms the 100 ms alpha is at 0.5. The 200 ms scale is at 0.25, so x is 1 + 0.25 =
        // 1.25 and y is 1 + 0.5 = 1.5. The move is halfway to (10, 20), giving 5 and 10.
        assertTrue(set.advance(50, tr));
        assertEquals(0.5, tr.alpha, 1e-6);
        assertEquals(1.25, tr.scaleX, 1e-6);
        assertEquals(1.5, tr.scaleY, 1e-6);
        assertEquals(5.0, tr.x, 1e-6);
        assertEquals(10.0, tr.y, 1e-6);
        assertEquals(1, calls.starts);

        // At 100 ms alpha and move have finished and scale is halfway, 1.5 in x. No end fires yet
        // because scale is still running.
        set.advance(100, tr);
        assertEquals(1.0, tr.alpha, 1e-6);
        assertEquals(20.0, tr.y, 1e-6);
        assertEquals(1.5, tr.scaleX, 1e-6);
        assertEquals(0, calls.ends);

        set.advance(200, tr);
        assertEquals(3.0, tr.scaleY, 1e-6);
        assertTrue(set.isEnded());
        // Past the end, advance returns false and reports no second start or end.
        assertFalse(set.advance(250, tr));
        assertEquals(1, calls.starts);
        assertEquals(1, calls.ends);
    }

    @Test
    public void explicitDurationWinsAndCopiesAreDeep() throws CloneNotSupportedException {
        AnimationSet set = new AnimationSet(false);
        set.setDuration(50);
        set.addAnimation(holder(new AlphaAnimation(0f, 1f, 0, 0, 0), 300));
        assertEquals(50, set.getDuration());

        AnimationSet copy = set.deepCopy();
        // The copy's child doubles from 300 to 600 while the original child stays at 300, so
        // children are copied, not shared.
        copy.scaleDuration(2f);
        assertEquals(600, copy.getAnimations().get(0).getDuration());
        assertEquals(300, set.getAnimations().get(0).getDuration());
    }
}
