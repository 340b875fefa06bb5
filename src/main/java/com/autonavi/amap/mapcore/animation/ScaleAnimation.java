/*
 * Interpolates separate horizontal and vertical scale factors linearly with interpolated time and
 * writes them to tr.scaleX and tr.scaleY; the pivot is always (0, 0).
 */
package com.autonavi.amap.mapcore.animation;

public class ScaleAnimation extends BaseAnimation {
    private float fromScaleX;
    private float fromScaleY;
    private float pivotX;
    private float pivotY;
    private float toScaleX;
    private float toScaleY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromScaleX = fromX;
        this.toScaleX = toX;
        this.fromScaleY = fromY;
        this.toScaleY = toY;
        this.pivotX = 0.0f;
        this.pivotY = 0.0f;
    }

    @Override
    protected void applyTransform(float interpolatedTime, GLTransformation tr) {
        float sx = 1.0f;
        float sy = 1.0f;
        // An axis going from 1 to 1 stays exactly 1; otherwise, going from 1 to 2 at time 0.5
        // gives 1.5.
        if (!(this.fromScaleX == 1.0f && this.toScaleX == 1.0f)) {
            sx = this.fromScaleX + ((this.toScaleX - this.fromScaleX) * interpolatedTime);
        }
        if (!(this.fromScaleY == 1.0f && this.toScaleY == 1.0f)) {
            sy = this.fromScaleY + ((this.toScaleY - this.fromScaleY) * interpolatedTime);
        }
        if (!(this.pivotX == 0.0f && this.pivotY == 0.0f)) {
        }
        tr.scaleX = sx;
        tr.scaleY = sy;
    }
}
