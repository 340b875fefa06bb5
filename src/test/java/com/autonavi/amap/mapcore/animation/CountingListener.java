package com.autonavi.amap.mapcore.animation;

import com.amap.api.maps.model.animation.Animation;

/** Counts the start and end callbacks an animation gives. */
class CountingListener implements Animation.AnimationListener {
    /**
     * Tests expect each to be exactly 1 after a full run.
     */
    int starts;
    int ends;

    @Override
    public void onAnimationStart() {
        starts++;
    }

    @Override
    public void onAnimationEnd() {
        ends++;
    }
}
