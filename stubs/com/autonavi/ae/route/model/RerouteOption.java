// Stand-in for a navigation engine record (obfuscated, no public name, not served). NaviControl takes the reroute option by type only.
package com.autonavi.ae.route.model;

public class RerouteOption {
}
