/*
 * Contract for bus line queries: set a query and a listener, run searchBusLine synchronously (it
 * may throw AMapException), and cancel the current query.
 */
package com.amap.api.services.search;

import com.amap.api.services.core.AMapException;

public interface BusLineSearchApi {

	/**
	 * 设置公交路线查询条件。
	 */
	void setQuery(com.amap.api.services.busline.BusLineQuery query);
	
	/**
	 * Registers the callback that receives bus line results.
	 */
	void setOnBusLineSearchListener(com.amap.api.services.busline.BusLineSearch.OnBusLineSearchListener listener);
	
	/**
	 * 公交路线查询服务
	 *
	 * @return 公交路线的查询结果。
	 * @throws AMapException
	 */
	com.amap.api.services.busline.BusLineResult searchBusLine() throws AMapException;
	
	/**
	 * 取消本次公交路线查询。
	 */
	void cancel();
	
	/**
	 * 返回公交路线的查询条件。
	 * 
	 * @return 返回公交路线的查询条件。
	 */
	com.amap.api.services.busline.BusLineQuery getQuery();
}
