/*
 * Holds a traffic restriction copied from a GuideRestriction: kind, level, distance, and start and
 * end coordinates wrapped as NaviLatLng. Two static lookups map codes to Chinese labels, limit
 * kinds 1 to 4 and turn kinds 0 to 4.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.model.GuideRestriction;

/**
 * 限行航行信息
 */
public class RestrictionInfo {

	/**
	 * 起始点经纬度
	 */
	public NaviLatLng startPoint;
	/**
	 * 终点点经纬度
	 */
	public NaviLatLng endPoint;
	/**
	 * 限行种类，参考常量：限高、限宽、限重、禁行、转向限行
	 */
	public int kind;
	/**
	 * 限行等级
	 */
	public int level;
	/**
	 * 限行距离
	 */
	public int distance;
	/**
	 * The constructor does not set this, so it stays false unless assigned.
	 */
	public boolean enabled;

	/** 限高 */
	public static final int LIMIT_HEIGHT  = 1;
	/** 限宽*/
	public static final int LIMIT_WIDTH = 2;
	/** 限重 */
	public static final int LIMIT_WEIGHT = 3;
	/** 禁行*/
	public static final int FORBID_PASS = 4 ;

	/** 左转限行*/
	public static final int NO_LEFT_TURN = 0;
	/** 右转限行*/
	public static final int NO_RIGHT_TURN = 1;
	/** 左调头限行 */
	public static final int NO_LEFT_UTURN = 2;
	/** 右掉头限行*/
	public static final int NO_RIGHT_UTURN = 3;
	/** 直行限行*/
	public static final int NO_STRAIGHT = 4;

	public RestrictionInfo(GuideRestriction data) {
		this.kind = data.kind;
		this.level = data.level;
		this.startPoint = new NaviLatLng(data.startLatitude, data.startLongitude);
		this.endPoint = new NaviLatLng(data.endLatitude, data.endLongitude);
		this.distance = data.distance;
	}

	/**
	 * 限行种类对应的文字
	 */
	public static String getRestrictionText(int pKind) {
		// Codes outside 1 to 4 fall through every branch and return null, so callers must handle
		// null.
		String text = null;
		if (pKind == LIMIT_HEIGHT) {
			text = "限高";
		} else if (pKind == LIMIT_WIDTH) {
			text = "限宽";
		} else if (pKind == LIMIT_WEIGHT) {
			text = "限重";
		}else if (pKind == FORBID_PASS) {
			text = "禁行";
		}
		return text;
	}

	/**
	 * 转向限行种类对应的文字
	 */
	public static String getTurnRestrictionText(int pKind){
		// For example 1 gives the right-turn label here but the width label in getRestrictionText;
		// codes outside 0 to 4 give null.
		String text = null;
		if (pKind == NO_LEFT_TURN) {
			text = "禁止左转";
		} else if (pKind == NO_RIGHT_TURN) {
			text = "禁止右转";
		} else if (pKind == NO_LEFT_UTURN) {
			text = "禁止左掉头";
		} else if (pKind == NO_RIGHT_UTURN) {
			text = "禁止右调头";
		}else if (pKind == NO_STRAIGHT) {
			text = "禁止直行";
		}
		return text;
	}

}
