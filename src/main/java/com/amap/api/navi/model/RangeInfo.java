/*
 * Holds a guide range's start and end, copied from a GuideRange and then freely settable; the
 * setters accept any values without checking start against end.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.model.GuideRange;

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

	public RangeInfo(GuideRange rangeData) {
		this.end = rangeData.end;
		this.start = rangeData.start;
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
