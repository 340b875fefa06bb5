package com.galdara.commonbase.utils;

import java.util.Date;
import java.util.TimeZone;

public class TimeZoneUtils {
	/**
	 * Compares by reference, relying on getTimeZone returning the same instance as the default,
	 * not on equal rules.
	 */
	public static boolean isDeviceInGmt8(){
		return (TimeZone.getDefault()==TimeZone.getTimeZone("GMT+08"));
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
