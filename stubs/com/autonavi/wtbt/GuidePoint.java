// Stand-in for a navigation engine record (obfuscated, no public name, not served). The WTBT guide point that NaviGuideInfo copies.
package com.autonavi.wtbt;

public class GuidePoint {
    public double longitude;
    public double latitude;
    public int type;
    public int iconType;
    public int remainDistance;
}
