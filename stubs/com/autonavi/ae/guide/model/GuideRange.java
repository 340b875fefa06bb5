// Stand-in for a navigation engine record (obfuscated, no public name, not served). Read by RangeInfo.
package com.autonavi.ae.guide.model;

public class GuideRange {
    public int start;
    public int end;
}
