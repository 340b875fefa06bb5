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
	 * Both constructors copy a guide point field for field: latitude, longitude, type, iconType, remainDistance.
	 */
	public NaviGuideInfo(com.autonavi.rtbt.GuidePoint rtbtData) {
		this.latitude = rtbtData.latitude;
		this.longitude = rtbtData.longitude;
		this.type = rtbtData.type;
		this.iconType = rtbtData.iconType;
		this.remainDistance = rtbtData.remainDistance;
	}
	public NaviGuideInfo(com.autonavi.wtbt.GuidePoint wtbtData) {
		this.latitude = wtbtData.latitude;
		this.longitude = wtbtData.longitude;
		this.type = wtbtData.type;
		this.iconType = wtbtData.iconType;
		this.remainDistance = wtbtData.remainDistance;
	}
}
