package com.amap.api.services.search;

import com.amap.api.services.core.AMapException;

/**
 * searchBusLineById takes no arguments, so it runs on whatever query setQuery last stored.
 */
public interface BusLineIdSearchApi {

	/**
	 * 设置公交线路id异步查询监听
	 */
	void setOnBusLineIdSearchListener(com.amap.api.services.busline.BusStationSearch.OnBusStationSearchListener listener);
	
	/**
	 * 设置公交线路id查询条件
	 * 
	 * @param query 查询条件
	 */
	void setQuery(com.amap.api.services.busline.BusStationQuery query);
	
	/**
	 * 公交线路id同步查询方法。
	 * 
	 * @return 公交线路id的查询返回结果。
	 * @throws AMapException
	 */	
	com.amap.api.services.busline.BusStationResult searchBusLineById() throws AMapException;
	
	/**
	 * 取消查询。
	 */
	void cancel();
	
	/**
	 * 得到公交线路id的查询条件。
	 * 
	 * @return 公交线路ID查询的查询条件。
	 */
	com.amap.api.services.busline.BusStationQuery getQuery();


}
