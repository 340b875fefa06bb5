/*
 * Runs a group of child animations as one. addAnimation stores each child and derives the set's
 * duration and endTime from the children unless setDuration was called. startAt, limitTo and
 * scaleDuration are passed on to every child. On each frame, advance steps all children against
 * the caller's transformation and turns their started and ended states into the set's own listener
 * callbacks. Property setters record in flags that a property was set, whatever its value.
 */
package com.autonavi.amap.mapcore.animation;

import java.util.ArrayList;
import java.util.List;

public class AnimationSet extends BaseAnimation {
    private static final int FLAG_DURATION = 32;
    private static final int FLAG_FILL_AFTER = 1;
    private static final int FLAG_FILL_BEFORE = 2;
    private static final int FLAG_FIXED_HEIGHT = 128;
    private static final int FLAG_FIXED_WIDTH = 64;
    private static final int FLAG_REPEAT_MODE = 4;
    private static final int FLAG_START_OFFSET = 8;
    private static final int FLAG_SHARE_INTERPOLATOR = 16;
    private ArrayList<BaseAnimation> children;
    private long endTime;
    private int flags = 0;
    private boolean childAnimating;
    private boolean childrenChanged;
    private GLTransformation scratchTransform = new GLTransformation();

    @Override
    public BaseAnimation copy() throws CloneNotSupportedException {
        return deepCopy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return deepCopy();
    }

    public AnimationSet(boolean shareInterpolator) {
        this.children = new ArrayList<>();
        setFlag(FLAG_SHARE_INTERPOLATOR, shareInterpolator);
        initTimes();
    }

    public AnimationSet deepCopy() throws CloneNotSupportedException {
        // Object.clone is shallow, so without the new list and the new scratch transformation the
        // copy would share, and change, the original's children.
        AnimationSet copy = (AnimationSet) super.copy();
        ArrayList<BaseAnimation> currentChildren;
        copy.scratchTransform = new GLTransformation();
        copy.children = new ArrayList<>();
        int count = children.size();
        currentChildren = children;
        for (int i = 0; i < count; i++) {
            copy.children.add(currentChildren.get(i).copy());
        }
        return copy;
    }

    private void setFlag(int flag, boolean enabled) {
        if (enabled) {
            flags |= flag;
        } else {
            // flag ^ -1 is the bitwise complement, so only that bit is cleared; for example, flags
            // 48 with bit 16 cleared becomes 32.
            flags &= flag ^ -1;
        }
    }

    private void initTimes() {
        startTime = 0;
    }

    @Override
    public void setFillAfter(boolean fillAfter) {
        // The flag marks that fill-after was set explicitly, even when the value is false.
        flags |= FLAG_FILL_AFTER;
        super.setFillAfter(fillAfter);
    }

    @Override
    public void setFillBefore(boolean fillBefore) {
        flags |= FLAG_FILL_BEFORE;
        super.setFillBefore(fillBefore);
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        flags |= FLAG_REPEAT_MODE;
        super.setRepeatMode(repeatMode);
    }

    @Override
    public void setStartOffset(long startOffset) {
        flags |= FLAG_START_OFFSET;
        super.setStartOffset(startOffset);
    }

    @Override
    public boolean needsRedraw() {
        // The result is cached and recomputed only after addAnimation marks the children as
        // changed. The scan stops at the first child that needs a redraw.
        if (childrenChanged) {
            int i = 0;
            childAnimating = false;
            childrenChanged = false;
            int count = this.children.size();
            ArrayList<BaseAnimation> currentChildren = this.children;
            while (true) {
                if (i >= count) {
                    break;
                } else if (currentChildren.get(i).needsRedraw()) {
                    childAnimating = true;
                    break;
                } else {
                    i++;
                }
            }
        }
        return childAnimating;
    }

    @Override
    public void setDuration(long durationMillis) {
        flags |= FLAG_DURATION;
        long offset = startOffset;
        super.setDuration(durationMillis);
        // The offset is read before the base class clamps a negative duration to 0; offset 100 and
        // duration 500 give endTime 600.
        endTime = offset + duration;
    }

    public void addAnimation(AnimationHolder animation) {
        this.children.add(animation.glAnimation);
        // The fixed-width bit is set once any child is fixed width.
        boolean noFixedWidth = (flags & FLAG_FIXED_WIDTH) == 0;
        if (noFixedWidth && animation.glAnimation.isFixedWidth()) {
            this.flags |= FLAG_FIXED_WIDTH;
        }
        boolean noFixedHeight = (this.flags & FLAG_FIXED_HEIGHT) == 0;
        if (noFixedHeight && animation.glAnimation.isFixedHeight()) {
            this.flags |= FLAG_FIXED_HEIGHT;
        }
        // An explicit duration (FLAG_DURATION) wins; otherwise the duration grows to cover the
        // latest-ending child.
        if ((this.flags & FLAG_DURATION) == FLAG_DURATION) {
            this.endTime = this.startOffset + this.duration;
        } else if (this.children.size() == 1) {
            duration = animation.glAnimation.getStartOffset() + animation.glAnimation.getDuration();
            endTime = this.startOffset + duration;
        } else {
            // Example with the set's startOffset 0: a first child with offset 0 and duration 300
            // gives duration 300. A second child with offset 200 and duration 400 raises endTime
            // to 600 and duration to 600.
            this.endTime = Math.max(this.endTime, animation.glAnimation.getStartOffset() + animation.glAnimation.getDuration());
            this.duration = this.endTime - this.startOffset;
        }
        this.childrenChanged = true;
    }

    @Override
    public void startAt(long startTimeMillis) {
        // The set's own start state is reset first; then every child starts at the same time and
        // applies its own offset.
        super.startAt(startTimeMillis);
        int count = this.children.size();
        ArrayList<BaseAnimation> currentChildren = this.children;
        for (int i = 0; i < count; i++) {
            currentChildren.get(i).startAt(startTimeMillis);
        }
    }

    @Override
    public long getStartTime() {
        // An empty set reports Long.MAX_VALUE.
        long startTime = Long.MAX_VALUE;
        int count = this.children.size();
        ArrayList<BaseAnimation> currentChildren = this.children;
        for (int i = 0; i < count; i++) {
            startTime = Math.min(startTime, currentChildren.get(i).getStartTime());
        }
        return startTime;
    }

    @Override
    public void limitTo(long timeMillis) {
        super.limitTo(timeMillis);
        ArrayList<BaseAnimation> currentChildren = this.children;
        int count = currentChildren.size();
        for (int i = 0; i < count; i++) {
            currentChildren.get(i).limitTo(timeMillis);
        }
    }

    @Override
    public long getDuration() {
        ArrayList<BaseAnimation> currentChildren = this.children;
        int count = currentChildren.size();
        long result = 0;
        // Without an explicit duration, this is the longest child duration, ignoring the
        // children's offsets, and 0 for an empty set.
        if ((this.flags & FLAG_DURATION) == FLAG_DURATION) {
            result = this.duration;
        } else {
            for (int i = 0; i < count; i++) {
                result = Math.max(result, currentChildren.get(i).getDuration());
            }
        }
        return result;
    }

    @Override
    public long getTotalDuration() {
        long totalDuration = 0;
        int count = this.children.size();
        ArrayList<BaseAnimation> currentChildren = this.children;
        // Only the children count, so the set's own offset and repeats are not added, and a child
        // with an infinite repeat count contributes 0. For example, child totals of 1800 and 600
        // give 1800.
        for (int i = count - 1; i >= 0; i--) {
            long temp = currentChildren.get(i).getTotalDuration();
            if (temp > totalDuration) {
                totalDuration = temp;
            }
        }
        return totalDuration;
    }

    @Override
    public boolean advance(long currentTime, GLTransformation tr) {
        boolean more = false;
        int count = this.children.size();
        ArrayList<BaseAnimation> currentChildren = this.children;
        GLTransformation transform = this.scratchTransform;
        tr.clear();
        boolean started = false;
        // ended starts as true, so an empty set counts as ended.
        boolean ended = true;
        // Children run from last to first against the same tr, so a field written by several
        // children ends up with the value from the earliest-added child that wrote it.
        for (int i = count - 1; i >= 0; i--) {
            BaseAnimation child = currentChildren.get(i);
            transform.clear();
            // The advance call comes before the ||, so every child is stepped even after one has
            // reported more frames.
            more = child.advance(currentTime, tr, getScale()) || more;
            started = started || child.isStarted();
            ended = child.isEnded() && ended;
        }
        try {
            if (started) {
                // The start callback runs only while startNotified is still false, and it is
                // called directly rather than through a Handler.
                if (!isStarted() && this.listener != null) {
                    this.listener.onAnimationStart();
                }
                this.startNotified = true;
            }
            // The end callback runs whenever the all-children-ended state differs from
            // endNotified, and endNotified is then set to match it.
            if (ended != isEnded()) {
                if (this.listener != null) {
                    this.listener.onAnimationEnd();
                }
                this.endNotified = ended;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return more;
    }

    @Override
    public void scaleDuration(float scale) {
        // Only the children are scaled; the set's own duration and endTime keep their values.
        ArrayList<BaseAnimation> currentChildren = this.children;
        int count = currentChildren.size();
        for (int i = 0; i < count; i++) {
            currentChildren.get(i).scaleDuration(scale);
        }
    }

    @Override
    public void reset() {
        super.reset();
    }

    public List<BaseAnimation> getAnimations() {
        // The live list is returned, and adding through it skips the duration and flag bookkeeping
        // of addAnimation.
        return this.children;
    }

    @Override
    public boolean isFixedWidth() {
        return (this.flags & FLAG_FIXED_WIDTH) == FLAG_FIXED_WIDTH;
    }

    @Override
    public boolean isFixedHeight() {
        return (this.flags & FLAG_FIXED_HEIGHT) == FLAG_FIXED_HEIGHT;
    }

    public void clearAnimations() {
        // Duration, endTime, flags and the cached redraw state are left as they were.
        this.children.clear();
    }
}
