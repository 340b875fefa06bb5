// Stand-in for a navigation engine record (obfuscated, no public name, not served). Read by RouteSummary.
package com.autonavi.ae.guide.model;

public class GuideRouteSummary {
    public String roadName;
    public int duration;
    public int code;
    public int distance;
    public GuideRouteStep[] steps;
    public int priority;
    public double toll;
    public double weight;
}
