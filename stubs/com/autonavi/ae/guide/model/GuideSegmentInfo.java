// Stand-in for a navigation engine record (obfuscated, no public name, not served). Read by GuideSegment.
package com.autonavi.ae.guide.model;

public class GuideSegmentInfo {
    public int index;
    public int count;
    public String label;
}
