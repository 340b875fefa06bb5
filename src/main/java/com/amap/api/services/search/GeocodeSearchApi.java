package com.amap.api.services.search;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.core.AMapException;

import java.util.List;

/**
 * Forward geocoding returns a list of matches and reverse geocoding a single address. The async
 * variants return nothing and report through the listener.
 */
public interface GeocodeSearchApi {

	/**
	 * 根据回调函数，获取地理编码结果的方法，结果对象 {@link GeocodeAddress}
	 */
	void geocodeAsync(com.amap.api.services.geocoder.GeocodeQuery query);

	/**
	 * 通过回调函数，获取逆地理编码的结果。
	 */
	void regeocodeAsync(com.amap.api.services.geocoder.RegeocodeQuery query);

	/**
	 * 设置回调监听的消息。
	 */
	void setOnGeocodeSearchListener(com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener listener);

	/**
	 * 通过地理编码参数获取地理编码查询结果。
	 *
	 * @param query
	 *            地理编码查询参数
	 * @return 返回地理编码搜索结果{@link GeocodeAddress}。
	 * @throws AMapException
	 */
	List<GeocodeAddress> geocode(com.amap.api.services.geocoder.GeocodeQuery query) throws AMapException;

	/**
	 * 通过地理编码参数获取逆地理编码查询结果。
	 *
	 * @param query
	 *            逆地理编码查询参数
	 * @return 返回逆地理编码搜索结果{@link RegeocodeAddress}。
	 * @throws AMapException
	 */
	RegeocodeAddress regeocode(com.amap.api.services.geocoder.RegeocodeQuery query) throws AMapException;
}
