// Stand-in for a navigation engine record (obfuscated, no public name, not served). One step of GuideRouteSummary.
package com.autonavi.ae.guide.model;

public class GuideRouteStep {
}
