package com.galdara.commonbase.utils;

import java.util.Date;
import java.util.TimeZone;

public class TimeZoneUtils {
	/**
	 * Compares the raw offsets, so any zone eight hours ahead of UTC (e.g. Asia/Shanghai) counts.
	 */
	public static boolean isDeviceInGmt8(){
		return (TimeZone.getDefault().getRawOffset()==TimeZone.getTimeZone("GMT+08").getRawOffset());
	}
	
	/**
	 * Moves the instant by the offset difference between the two zones at origin; a null origin
	 * yields null.
	 */
	public static Date convertTimeZone(Date origin,TimeZone fromZone,TimeZone toZone){
		Date date=null;
		if(origin!=null){
			int fromOffset = fromZone.getOffset(origin.getTime());
			int toOffset=toZone.getOffset(origin.getTime());
			int offset=fromOffset-toOffset;
			date=new Date(origin.getTime()-offset);
		}
		return date;
	}
}
