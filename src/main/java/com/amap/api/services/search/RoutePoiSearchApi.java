package com.amap.api.services.search;

import com.amap.api.services.core.AMapException;

/**
 * 沿途搜索
 */
public interface RoutePoiSearchApi {

	/**
	 * 获取沿途搜索查询的搜索条件。
	 * 
	 * @return 返回沿途搜索的搜索条件。
	 */
	com.amap.api.services.routepoisearch.RoutePOISearchQuery getQuery();

	/**
	 * 设置查询的回调函数，得到搜索的结果。
	 */
	void setOnRoutePoiSearchListener(
			com.amap.api.services.routepoisearch.RoutePOISearch.OnRoutePOISearchListener listener);

	/**
	 * 设置沿途搜索条件。
	 * 
	 * @param query 搜索条件
	 */
	void setQuery(com.amap.api.services.routepoisearch.RoutePOISearchQuery query);

	/**
	 * 按设置的搜索条件同步搜索沿途周边。
	 * 
	 * @return 返回沿途搜索的结果
	 * @throws AMapException
	 */
	com.amap.api.services.routepoisearch.RoutePOISearchResult searchRoutePoi() throws AMapException;

	/**
	 * Cancels the current along-route search.
	 */
	void cancel();

}
