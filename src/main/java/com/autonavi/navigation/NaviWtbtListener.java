package com.autonavi.navigation;

import com.amap.api.col.sln3.iu;
import com.autonavi.wtbt.e_2;

/**
 * Joins iu and the wtbt e_2 and adds no members of its own.
 */
public interface NaviWtbtListener extends iu, e_2 {

}
