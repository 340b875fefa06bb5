package com.amap.api.services.search;

import com.amap.api.services.traffic.CircleTrafficQuery;
import com.amap.api.services.traffic.RoadTrafficQuery;
import com.amap.api.services.traffic.TrafficStatusResult;
import com.amap.api.services.core.AMapException;

/**
 * There are two search shapes: a circle around a centre point and a given road. Each has a method
 * that returns TrafficStatusResult or throws AMapException, and an async one that returns nothing.
 */
public interface TrafficSearchApi {
	/**
	 * 设置交通态势搜索回调。
	 * @param trafficSearchListener 回调
	 */
	void setOnTrafficSearchListener(
			com.amap.api.services.traffic.TrafficSearch.OnTrafficSearchListener trafficSearchListener);

	/**
	 * 根据圆形区域搜索交通态势。
	 * 功能描述：根据中心点位和半径搜索此区域内的交通态势信息
	 * @param circleTrafficQuery 搜索条件
	 * @return 交通态势结果
	 * @throws AMapException
	 */
	TrafficStatusResult searchCircleTraffic(
			CircleTrafficQuery circleTrafficQuery) throws AMapException;

	/**
	 * 搜索指定道路交通态势信息。
	 * @param roadTrafficQuery 搜索条件
	 * @return 指定道路交通态势信息
	 * @throws AMapException
	 */
	TrafficStatusResult searchRoadTraffic(
			RoadTrafficQuery roadTrafficQuery) throws AMapException;
	
	/**
	 * 根据圆形区域异步搜索交通态势。
	 * 功能描述：根据中心点位和半径异步搜索此区域内的交通态势信息
	 * @param circleTrafficQuery 搜索条件
	 */
	void searchCircleTrafficAsync(
			CircleTrafficQuery circleTrafficQuery);

	/**
	 * 异步搜索指定道路交通态势信息。
	 * @param roadTrafficQuery 搜索条件
	 */
	void searchRoadTrafficAsync(RoadTrafficQuery roadTrafficQuery);
}
