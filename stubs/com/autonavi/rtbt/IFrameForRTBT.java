// Stand-in for a navigation engine record (obfuscated, no public name, not served). The RTBT engine frame callback that NaviRtbtListener extends.
package com.autonavi.rtbt;

public interface IFrameForRTBT {
}
