// Stand-in for a navigation engine record (obfuscated, no public name, not served). Read by RestrictionInfo.
package com.autonavi.ae.guide.model;

public class GuideRestriction {
    public int kind;
    public int level;
    public double startLongitude;
    public double startLatitude;
    public double endLongitude;
    public double endLatitude;
    public int distance;
}
