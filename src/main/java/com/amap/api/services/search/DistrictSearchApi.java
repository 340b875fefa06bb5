package com.amap.api.services.search;

import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.core.AMapException;

/**
 * searchDistrict and searchDistrictAsync take no arguments, so both run against the query last
 * passed to setQuery.
 */
public interface DistrictSearchApi {

	/**
	 * 返回行政区域查询的查询条件。
	 * 
	 * @return 返回行政区域查询的查询条件{@link DistrictSearchQuery}。
	 */
	DistrictSearchQuery getQuery();

	/**
	 * 设置行政区域查询条件。
	 * 
	 * @param query
	 *           {@link DistrictSearchQuery}
	 */
	void setQuery(DistrictSearchQuery query);

	/**
	 * 设置行政区域查询的异步监听。
	 */
	void setOnDistrictSearchListener(com.amap.api.services.district.DistrictSearch.OnDistrictSearchListener listener);

	/**
	 * 开始进行行政区域同步查询。如果成功返回结果{@link DistrictResult}。
	 * 
	 * @return 返回查询结果{@link DistrictResult}。
	 * @throws AMapException
	 */
	DistrictResult searchDistrict() throws AMapException;

	/**
	 * 异步开始进行行政区域查询。
	 */
	void searchDistrictAsync();

	/**
	 * 取消行政区域查询。
	 */
	void cancel();
}
