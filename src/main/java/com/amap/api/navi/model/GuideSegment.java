package com.amap.api.navi.model;

import com.autonavi.ae.guide.a.u;

public class GuideSegment {

	/** 下标*/
	private int index;
	/** 总数*/
	private int count;
	/** 名称 */
	private String label;

	/**
	 * On any Throwable, such as null data, the fields keep their defaults (0, 0, null) and the
	 * object is still created.
	 */
	public GuideSegment(u data){
		try {
			this.index = data.a;
			this.count = data.b;
			this.label = data.c;
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public int getIndex() {
		return index;
	}

	public int getCount() {
		return count;
	}

	public String getLabel() {
		return label;
	}

}
