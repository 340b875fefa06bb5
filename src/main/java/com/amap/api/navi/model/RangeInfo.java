package com.amap.api.navi.model;

import com.autonavi.ae.guide.a.h;

/**
 * Range信息
 */
public class RangeInfo {

	/**
	 * 结束点
	 */
	private int end;

	/**
	 * 起始点
	 */
	private int start;

	/**
	 * Values are taken as given, and nothing requires start to be at most end.
	 */
	public RangeInfo(h rangeData) {
		this.end = rangeData.b;
		this.start = rangeData.a;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}
}
