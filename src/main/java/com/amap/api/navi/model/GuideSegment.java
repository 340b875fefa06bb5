/*
 * Holds a guide segment's index, count and label, copied once from a GuideSegmentInfo and exposed
 * read-only.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.model.GuideSegmentInfo;

public class GuideSegment {

	/** 下标*/
	private int index;
	/** 总数*/
	private int count;
	/** 名称 */
	private String label;

	public GuideSegment(GuideSegmentInfo data){
		// A null data is printed and swallowed, leaving the fields at 0, 0 and null.
		try {
			this.index = data.index;
			this.count = data.count;
			this.label = data.label;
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
