package com.amap.api.navi.model;

/**
 * 导航导览信息
 */
public class NaviGuideInfo {
	/**经度参数*/
	public double longitude;
	/**维度参数*/
	public double latitude;
	/**转弯方向*/
	public int type;
    /** 显示的转弯图标类型*/
	public int iconType;
    /**距离路口的距离*/
	public int remainDistance;
	
	/**
	 * Field a maps to longitude and b to latitude. The wtbt constructor below must keep the same
	 * mapping.
	 */
	public NaviGuideInfo(com.autonavi.rtbt.a_2 rtbtData) {
		this.latitude = rtbtData.b;
		this.longitude = rtbtData.a;
		this.type = rtbtData.c;
		this.iconType = rtbtData.d;
		this.remainDistance = rtbtData.e;
	}
	public NaviGuideInfo(com.autonavi.wtbt.a_2 wtbtData) {
		this.latitude = wtbtData.b;
		this.longitude = wtbtData.a;
		this.type = wtbtData.c;
		this.iconType = wtbtData.d;
		this.remainDistance = wtbtData.e;
	}
}
