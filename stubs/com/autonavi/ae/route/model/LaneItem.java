// Stand-in for a navigation engine record (obfuscated, no public name, not served). Read by LaneInfo.
package com.autonavi.ae.route.model;

public class LaneItem {
    public int count;
    public int flag;
}
