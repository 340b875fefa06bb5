/*
 * Drives the timing of one animation. Each advance call turns the current time into a progress
 * value from startTime, startOffset and duration, reverses it on cycling repeats, passes it
 * through the interpolator and hands it to applyTransform, which subclasses override to write into
 * a GLTransformation. advance also handles repeats and the fill-before and fill-after windows. It
 * fires the start and end listener callbacks, calling them directly or posting them to a Handler
 * once setHandler has been called. startAt or resetStartTime arm a run, while cancel and finish
 * force the end callback.
 */
package com.autonavi.amap.mapcore.animation;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import com.amap.api.maps.model.animation.Animation;

public class BaseAnimation implements Cloneable {
    public static final int MODE_CYCLE = 2;
    public static final int MODE_RESTART = 0;
    /**
     * MODE_CYCLE and MODE_REVERSE share the value 2, and advance checks only MODE_CYCLE.
     */
    public static final int MODE_REVERSE = 2;
    public static final int MODE_UNSET = -1;
    /**
     * setRepeatCount treats any negative count as infinite.
     */
    public static final int REPEAT_INFINITE = -1;
    public static final int REPEAT_ONCE = 1;
    public static final int REPEAT_UNSET = -1;
    public static final int TYPE_ABSOLUTE = 0;
    public static final int TYPE_RELATIVE = 1;
    public static final int TYPE_UNSET = -1;
    Animation.AnimationListener listener;
    private float scale = 1.0f;
    private int width;
    private int height;
    long startOffset;
    boolean fillBefore = true;
    boolean fillAfter = false;
    boolean clamp = false;
    /**
     * -1 means the next advance takes its own time as the start; Long.MIN_VALUE marks a cancelled
     * animation.
     */
    long startTime = -1;
    long duration = 500;
    Interpolator interpolator;
    /**
     * Counts the extra runs after the first, and a negative value means infinite; repeatedCount
     * counts the extra runs already done.
     */
    int repeatCount = 0;
    int repeatedCount = 0;
    /**
     * The default 1 is not MODE_CYCLE, so repeats restart forward unless the mode is set to 2.
     */
    int repeatMode = 1;
    private boolean hasMore = true;
    boolean endNotified = false;
    boolean startNotified = false;
    private boolean pendingFirst = true;
    boolean reversing = false;
    private Handler handler;
    private Runnable endRunnable;
    private Runnable startRunnable;
    boolean running = false;
    private boolean scaleEnabled = false;
    RectF previousBounds = new RectF();
    RectF currentBounds = new RectF();
    GLTransformation transform = new GLTransformation();

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public BaseAnimation() {
        try {
            // The default interpolator is an AccelerateDecelerateInterpolator; if creating it
            // fails, the error is printed and the interpolator stays null.
            initInterpolator();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public BaseAnimation copy() throws CloneNotSupportedException {
        // Object.clone is shallow, so new bounds and a new transformation keep the copy from
        // sharing them. The listener, interpolator, handler and runnables are still shared.
        BaseAnimation animation = (BaseAnimation) super.clone();
        animation.previousBounds = new RectF();
        animation.currentBounds = new RectF();
        animation.transform = new GLTransformation();
        return animation;
    }

    public void reset() {
        // Clears the run state and the handler, but leaves startTime and the notified flags as
        // they are.
        previousBounds.setEmpty();
        transform.clear();
        running = false;
        reversing = false;
        repeatedCount = 0;
        hasMore = true;
        pendingFirst = true;
        handler = null;
    }

    public void cancel() {
        if (startNotified && !endNotified) {
            dispatchEnd();
            endNotified = true;
        }
        // Long.MIN_VALUE makes the next advance treat the animation as expired. The end is
        // reported only if the start was reported and the end was not yet.
        startTime = Long.MIN_VALUE;
        pendingFirst = false;
        hasMore = false;
    }

    public void finish() {
        // Only reports the end; timing is untouched, and advance will not report the end a second
        // time.
        if (startNotified && !endNotified) {
            endNotified = true;
            dispatchEnd();
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void start(int width, int height, int scrollX, int scrollY) {
        reset();
        running = true;
    }

    public void setHandler(Handler handler) {
        // The runnables are built only while no handler is stored. reset clears the handler, so
        // the next call builds them again; both runnables read listener when they run.
        if (this.handler == null) {
            startRunnable = new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        try {
                            listener.onAnimationStart();
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                }
            };
            endRunnable = new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        try {
                            listener.onAnimationEnd();
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                }
            };
        }
        this.handler = handler;
    }

    public void setInterpolator(Context context, int resID) {
        setInterpolator(AnimationUtils.loadInterpolator(context, resID));
    }

    public void setInterpolator(Interpolator i) {
        interpolator = i;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public void setDuration(long durationMillis) {
        duration = durationMillis;
        if (duration < 0) {
            duration = 0;
        }
    }

    public void limitTo(long timeMillis) {
        // An offset past the limit collapses the animation to zero length at that time.
        if (startOffset > timeMillis) {
            startOffset = timeMillis;
            duration = 0;
            repeatCount = 0;
            return;
        }
        long endTime = duration + startOffset;
        if (endTime > timeMillis) {
            duration = timeMillis - startOffset;
            endTime = timeMillis;
        }
        if (duration <= 0) {
            duration = 0;
            repeatCount = 0;
            return;
        }
        // Example: offset 100, duration 500, repeatCount 3 and limit 1000 give endTime 600. Since
        // 3 × 600 exceeds 1000, repeatCount becomes 1000 / 600 - 1 = 0. An infinite (negative)
        // count is turned into a finite one the same way.
        if (repeatCount < 0 || ((long) repeatCount) > timeMillis || ((long) repeatCount) * endTime > timeMillis) {
            repeatCount = ((int) (timeMillis / endTime)) - 1;
            if (repeatCount < 0) {
                repeatCount = 0;
            }
        }
    }

    public void scaleDuration(float scale) {
        // Results are truncated: 500 × 1.5 gives 750, and 333 × 0.5 gives 166.
        duration = (long) (((float) duration) * scale);
        startOffset = (long) (((float) startOffset) * scale);
    }

    public void startAt(long startTimeMillis) {
        // The notified flags are cleared so the callbacks fire again for this run; pendingFirst is
        // not reset here.
        startTime = startTimeMillis;
        endNotified = false;
        startNotified = false;
        reversing = false;
        repeatedCount = 0;
        hasMore = true;
    }

    public void resetStartTime() {
        startAt(-1);
    }

    public void startAtCurrentTime() {
        // Times later passed to advance must come from the same clock,
        // AnimationUtils.currentAnimationTimeMillis.
        startAt(AnimationUtils.currentAnimationTimeMillis());
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setRepeatCount(int repeatCount) {
        if (repeatCount < 0) {
            repeatCount = REPEAT_INFINITE;
        }
        this.repeatCount = repeatCount;
    }

    public boolean isClamped() {
        return clamp;
    }

    public void setClamped(boolean clamped) {
        clamp = clamped;
    }

    public void setFillBefore(boolean fillBefore) {
        this.fillBefore = fillBefore;
    }

    public void setFillAfter(boolean fillAfter) {
        this.fillAfter = fillAfter;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    protected float getScale() {
        return scale;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public boolean getFillBefore() {
        return fillBefore;
    }

    public boolean getFillAfter() {
        return fillAfter;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public boolean needsRedraw() {
        return false;
    }

    public boolean isFixedWidth() {
        return true;
    }

    public boolean isFixedHeight() {
        return true;
    }

    public void setListener(Animation.AnimationListener listener) {
        this.listener = listener;
    }

    protected void initInterpolator() {
        if (interpolator == null) {
            interpolator = new AccelerateDecelerateInterpolator();
        }
    }

    public long getTotalDuration() {
        // For example, offset 100, duration 500 and repeatCount 2 give 1800 ms. An infinite count
        // (-1) gives 0.
        return (getStartOffset() + getDuration()) * ((long) (getRepeatCount() + 1));
    }

    public boolean advance(long currentTime, GLTransformation outTransform) {
        if (startTime == -1) {
            startTime = currentTime;
        }
        long offset = getStartOffset();
        long currentDuration = duration;
        // Example: startTime 1000, offset 100 and duration 500 at time 1350 give (1350 - 1100) /
        // 500 = 0.5. With duration 0 the value is 0 before startTime and 1 from then on.
        float normalizedTime = currentDuration != 0 ? ((float) (currentTime - (startTime + offset))) / ((float) currentDuration) : currentTime < startTime ? 0.0f : 1.0f;
        // A cancelled animation (startTime Long.MIN_VALUE) has expired.
        boolean expired = normalizedTime >= 1.0f || startTime == Long.MIN_VALUE;
        hasMore = !expired;
        // Without clamp, the value is clamped before the fill test, so that test always passes and
        // every frame applies a transform, even before the offset. With clamp, fillBefore or
        // fillAfter decide whether frames outside 0..1 are applied, and the value is clamped only
        // afterwards.
        if (!clamp) {
            normalizedTime = Math.max(Math.min(normalizedTime, 1.0f), 0.0f);
        }
        if ((normalizedTime >= 0.0f || fillBefore) && (normalizedTime <= 1.0f || fillAfter)) {
            // The start callback fires on the first frame that applies a transform.
            if (!startNotified) {
                try {
                    dispatchStart();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                startNotified = true;
            }
            if (clamp) {
                normalizedTime = Math.max(Math.min(normalizedTime, 1.0f), 0.0f);
            }
            if (reversing) {
                normalizedTime = 1.0f - normalizedTime;
            }
            // interpolator must not be null here.
            applyTransform(interpolator.getInterpolation(normalizedTime), outTransform);
        }
        if (expired) {
            // With a negative (infinite) repeatCount, repeatedCount never matches, so the
            // animation repeats until it is cancelled.
            if (repeatCount == repeatedCount || startTime == Long.MIN_VALUE) {
                if (!endNotified) {
                    endNotified = true;
                    dispatchEnd();
                }
            } else {
                if (repeatCount > 0) {
                    repeatedCount++;
                }
                // MODE_CYCLE: each repeat plays in the opposite direction.
                if (repeatMode == MODE_CYCLE) {
                    reversing = !reversing;
                }
                // The next advance takes its own time as the new start, so each repeat begins from
                // that frame.
                startTime = -1;
                hasMore = true;
            }
        }
        // The first time the animation would return false, pendingFirst turns that into one more
        // true, so the caller draws one more frame. cancel clears pendingFirst, so a cancelled
        // animation returns false at once.
        if (hasMore || !pendingFirst) {
            return hasMore;
        }
        pendingFirst = false;
        return true;
    }

    private void dispatchStart() {
        if (this.listener == null) {
            return;
        }
        if (this.handler == null) {
            this.listener.onAnimationStart();
        } else {
            // Posting at the front of the queue runs the callback later on the handler's thread,
            // not inside advance.
            this.handler.postAtFrontOfQueue(this.startRunnable);
        }
    }

    private void dispatchEnd() {
        if (this.listener == null) {
            return;
        }
        if (this.handler == null) {
            this.listener.onAnimationEnd();
        } else {
            this.handler.postAtFrontOfQueue(this.endRunnable);
        }
    }

    public boolean advance(long currentTime, GLTransformation tr, float currentScale) {
        // The scale is stored before stepping, so getScale returns it while applyTransform runs.
        scale = currentScale;
        return advance(currentTime, tr);
    }

    protected boolean isStarted() {
        return startNotified;
    }

    public boolean isEnded() {
        return endNotified;
    }

    public void getTransformedBounds(int left, int top, int right, int bottom, RectF outBounds, Transformation transformation) {
        // Maps the rectangle through the matrix, grows it by 1 on each side and returns its union
        // with the previous frame's result. It then keeps the current rectangle as the previous
        // one, so the returned area covers both the old and the new position.
        RectF tCurrent = currentBounds;
        RectF tPrevious = previousBounds;
        outBounds.set((float) left, (float) top, (float) right, (float) bottom);
        transformation.getMatrix().mapRect(outBounds);
        outBounds.inset(-1.0f, -1.0f);
        tCurrent.set(outBounds);
        outBounds.union(tPrevious);
        tPrevious.set(tCurrent);
    }

    /**
     * Seeds previousBounds with the rectangle grown by 1; with fillBefore, it also applies the
     * transform at progress 0 to this object's own transform.
     */
    public void setBounds(int left, int top, int right, int bottom) {
        RectF rectF = previousBounds;
        rectF.set((float) left, (float) top, (float) right, (float) bottom);
        rectF.inset(-1.0f, -1.0f);
        if (fillBefore) {
            applyTransform(interpolator.getInterpolation(0.0f), transform);
        }
    }

    private void placeholder() {
    }

    /**
     * Type 0 returns the value, type 1 scales it by size and type 2 by curSize, so value 0.5 with
     * size 200 gives 100; unknown types return the value.
     */
    protected float computeValue(int type, float value, int size, int curSize) {
        switch (type) {
            case TYPE_ABSOLUTE:
                return value;
            case TYPE_RELATIVE:
                return ((float) size) * value;
            case 2:
                return ((float) curSize) * value;
            default:
                return value;
        }
    }

    /**
     * Does nothing here; subclasses override it to write the interpolated state.
     */
    protected void applyTransform(float interpolatedTime, GLTransformation transformation) {
    }
}
