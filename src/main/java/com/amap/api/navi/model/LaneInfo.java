/*
 * Holds a lane count and flag, copied from a LaneItem or set through setters, plus an index that
 * only setIndex fills.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.route.model.LaneItem;

/**
 * 车道信息
 */
public class LaneInfo {
	/**
	 * 车道数量
	 */
	private int count;
	/**
	 * 车道flag
	 */
	private int flag;
    /**
     * 车道编号
     */
    private int index;

	public LaneInfo(LaneItem info) {
		// Failures such as a null info are printed and swallowed, so count and flag stay 0; index
		// is never copied here.
		try {
			this.count = info.count;
			this.flag = info.flag;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public LaneInfo() {

	}

	public void setIndex(int index){
	    this.index = index;
    }
	public int getIndex(){
		return this.index;
	}
	/**
	 *
	 * @return 车道数量
	 */
	public int getCount(){
     return this.count;
	}
	/**
	 *
	 * @param count 车道数量
	 */
	public void setCount(int count){
		this.count = count;
	}

	/**
	 *
	 * @return　车道flag
	 */
	public int getFlag(){
		return this.flag;
	}

	/**
	 *
	 * @param flag　车道flag
	 */
	public void setFlag(int flag){
        this.flag = flag;
	}


}
