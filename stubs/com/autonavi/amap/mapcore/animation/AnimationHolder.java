// Stand-in for the map SDK's marker Animation as AnimationSet uses it: the served
// com.amap.api.maps.model.animation.Animation carries the SDK's own GLAnimation, this one carries
// the vendored BaseAnimation.
package com.autonavi.amap.mapcore.animation;

public class AnimationHolder {
    public BaseAnimation glAnimation;
}
