/*
 * Keeps a rectangle in the integer world coordinates used by MercatorProjection, grown by an
 * eighth of its size on every side. It also keeps the rectangle's four corners twice: as integer
 * points, and as float points measured from a center (mcx, mcy). setBounds works out a wrap state
 * from where the rectangle lies, and containsPoint uses that state to test a point shifted one
 * world width (WRAP_OFFSET) left and right as well. The corner arrays are allocated on the first
 * update and reused afterwards, so arrays obtained from getIPoints or getFPoints see later
 * updates.
 */
package com.autonavi.amap.mapcore;

import android.graphics.Rect;

public class MapBounds {
    public float bottom;
    public Rect bounds = new Rect();
    public FPoint[] fPoints = null;
    public IPoint[] iPoints = null;
    public float left;
    public float right;
    public float top;
    private int wrapState = 0;

    public MapBounds() {
    }

    public MapBounds(float left, float top, float right, float bottom) {
        // Fields are set only if left < right and bottom > top; otherwise all four stay 0.
        if (!(left >= right) && !(bottom <= top)) {
            this.left = left;
            this.top = top;
            this.bottom = bottom;
            this.right = right;
        }
    }

    /**
     * The Rect is stored even when it is null, and then the corner arrays stay null. A non-null
     * Rect is grown in place by setBounds, so the caller's object changes.
     */
    public MapBounds(Rect pbounds, int mcx, int mcy) {
        this.bounds = pbounds;
        if (this.bounds != null) {
            setBounds(pbounds, mcx, mcy);
            updateIPoints();
            updateFPoints(mcx, mcy);
        }
    }

    public int getWrapState() {
        return this.wrapState;
    }

    public void setBounds(Rect pbounds, int mcx, int mcy) {
        if (pbounds != null) {
            this.bounds = pbounds;
            // Width and height are read before the inset, and negative insets grow the rectangle:
            // an 800 × 400 rectangle gains 100 on the left and right and 50 on top and bottom.
            // Because the caller's Rect is the stored one, passing the same Rect again grows it
            // again.
            this.bounds.inset((-pbounds.width()) / 8, (-pbounds.height()) / 8);
            // -1: bounds straddle x = 0, 1: bounds extend past the world width, 0: no wrapping
            if ((((float) this.bounds.left) / 100000.0f) * (((float) this.bounds.right) / 100000.0f) < 0.0f) {
                this.wrapState = -1;
            } else if (this.bounds.right > MercatorProjection.WRAP_OFFSET) {
                this.wrapState = 1;
            } else {
                this.wrapState = 0;
            }
            updateIPoints();
            updateFPoints(mcx, mcy);
        }
    }

    /**
     * Corners are stored in the order left-top, right-top, right-bottom, left-bottom.
     */
    private void updateIPoints() {
        if (this.iPoints == null) {
            this.iPoints = new IPoint[4];
            this.iPoints[0] = IPoint.obtain(0, 0);
            this.iPoints[1] = IPoint.obtain(0, 0);
            this.iPoints[2] = IPoint.obtain(0, 0);
            this.iPoints[3] = IPoint.obtain(0, 0);
        }
        if (this.bounds != null) {
            this.iPoints[0].x = this.bounds.left;
            this.iPoints[0].y = this.bounds.top;
            this.iPoints[1].x = this.bounds.right;
            this.iPoints[1].y = this.bounds.top;
            this.iPoints[2].x = this.bounds.right;
            this.iPoints[2].y = this.bounds.bottom;
            this.iPoints[3].x = this.bounds.left;
            this.iPoints[3].y = this.bounds.bottom;
        }
    }

    private void updateFPoints(int mcx, int mcy) {
        if (this.fPoints == null) {
            this.fPoints = new FPoint[4];
            this.fPoints[0] = FPoint.obtain(0.0f, 0.0f);
            this.fPoints[1] = FPoint.obtain(0.0f, 0.0f);
            this.fPoints[2] = FPoint.obtain(0.0f, 0.0f);
            this.fPoints[3] = FPoint.obtain(0.0f, 0.0f);
        }
        if (this.bounds != null) {
            // Each corner is made relative to (mcx, mcy) in int arithmetic before the float cast;
            // for example, left 1000 with mcx 600 gives x 400.0.
            this.fPoints[0].x = (float) (this.bounds.left - mcx);
            this.fPoints[0].y = (float) (this.bounds.top - mcy);
            this.fPoints[1].x = (float) (this.bounds.right - mcx);
            this.fPoints[1].y = (float) (this.bounds.top - mcy);
            this.fPoints[2].x = (float) (this.bounds.right - mcx);
            this.fPoints[2].y = (float) (this.bounds.bottom - mcy);
            this.fPoints[3].x = (float) (this.bounds.left - mcx);
            this.fPoints[3].y = (float) (this.bounds.bottom - mcy);
        }
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public IPoint[] getIPoints() {
        return this.iPoints;
    }

    public FPoint[] getFPoints() {
        return this.fPoints;
    }

    public boolean containsPoint(int px, int py) {
        if (this.bounds == null) {
            return false;
        }
        // Rect.contains treats right and bottom as exclusive.
        if (this.bounds.contains(px, py)) {
            return true;
        }
        if (this.wrapState != 0) {
            // Example: with wrapState -1 and bounds from -100 to 100, a point at WRAP_OFFSET - 50
            // shifts to -50 and counts as inside.
            if (this.bounds.contains(px - MercatorProjection.WRAP_OFFSET, py)) {
                return true;
            }
            if (this.bounds.contains(MercatorProjection.WRAP_OFFSET + px, py)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsPoint(IPoint point) {
        if (point == null) {
            return false;
        }
        return containsPoint(point.x, point.y);
    }

    public boolean containsRect(Rect prect) {
        if (prect == null || this.bounds == null) {
            return false;
        }
        // Unlike containsPoint, this tries no wrapped copy.
        return this.bounds.contains(prect);
    }

    public boolean intersects(Rect prect) {
        // Since left + width equals right, rectangles that only share an edge do not intersect.
        // Wrapping is not considered.
        if (this.bounds == null || prect == null || this.bounds.left + this.bounds.width() <= prect.left || prect.left + prect.width() <= this.bounds.left || this.bounds.top + this.bounds.height() <= prect.top || prect.top + prect.height() <= this.bounds.top) {
            return false;
        }
        return true;
    }
}
