/*
 * Fades alpha linearly with interpolated time from fromAlpha to toAlpha and writes it into the
 * transformation; for example, 0 to 1 at time 0.25 gives 0.25.
 */
package com.autonavi.amap.mapcore.animation;

public class AlphaAnimation extends BaseAnimation {
    private float fromAlpha = 0.0f;
    private float toAlpha = 1.0f;

    public AlphaAnimation(float fromAlpha, float toAlpha, float ignoredX, float ignoredY, float ignoredZ) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    protected void applyTransform(float interpolatedTime, GLTransformation tr) {
        tr.alpha = this.fromAlpha + ((this.toAlpha - this.fromAlpha) * interpolatedTime);
    }
}
