package com.autonavi.navigation;

import com.amap.api.col.sln3.iu;
import com.autonavi.rtbt.e_2;

/**
 * Joins iu and the rtbt e_2 and adds no members of its own.
 */
public interface NaviRtbtListener extends iu, e_2 {

}
