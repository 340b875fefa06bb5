// Stand-in for a navigation engine record (obfuscated, no public name, not served). The WTBT engine frame callback that NaviWtbtListener extends.
package com.autonavi.wtbt;

public interface IFrameForWTBT {
}
