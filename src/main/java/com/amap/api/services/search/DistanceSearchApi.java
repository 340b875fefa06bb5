package com.amap.api.services.search;

import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.core.AMapException;

/**
 * One origin, many destinations. calculateDistance returns the result directly, while
 * calculateDistanceAsync returns nothing and relies on the listener.
 */
public interface DistanceSearchApi {

	/**
	 *设置距离计算结果查询监听。
	 *	
	 */
	void setOnDistanceSearchListener(DistanceSearch.OnDistanceSearchListener listener);

	/**
	 * 根据设置的起点进行对多个终点的距离计算。
	 * 
	 * @param query
	 *           {@link DistanceSearch.DistanceQuery}
	 * @return 查询结果{@link DistanceResult} 。
	 * @throws AMapException
	 */
	DistanceResult calculateDistance(DistanceSearch.DistanceQuery query) throws AMapException;
	
	/**
	 * 根据设置的起点进行到多个终点的距离计算异步查询。
	 * @param query
	 *           {@link DistanceSearch.DistanceQuery}
	 */
	void calculateDistanceAsync(DistanceSearch.DistanceQuery query);

}
