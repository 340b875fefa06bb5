package com.amap.api.services.search;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonSharePoint;
import com.amap.api.services.core.PoiItem;

/**
 * Each share kind has a setter that stores a query and a get…ShareUrl method that takes the same
 * data as an argument and returns the link directly. Location and POI shares take LatLonSharePoint
 * and PoiItem, while the other kinds take their own query types.
 */
public interface ShareSearchApi {

	/**
	 * 设置位置数据。
	 * 
	 * @param point 位置
	 */
	void setLatLonSharePoint(LatLonSharePoint point);
	
	/**
	 * 设置单个位置数据。
	 * 
	 * @param poiItem 位置数据
	 */
	void setPoiItem(PoiItem poiItem);

	/**
	 * 设置分享异步接口的回调。
	 * 
	 * @param listener 回调
	 */
	void setOnShareSearchListener(com.amap.api.services.share.ShareSearch.OnShareSearchListener listener);


	/**
	 * 设置分享的异步查询接口的查询参数。此接口用于单独设置查询参数的情况。
	 *
	 * @param query 查询参数
	 * 
	 */
	void setNaviShareQuery(com.amap.api.services.share.ShareSearch.ShareBusRouteQuery query);

	/**
	 * 设置分享的异步查询接口的查询参数。此接口用于单独设置查询参数的情况。
	 *
	 * @param query 查询参数
	 */
	void setRouteShareQuery(com.amap.api.services.share.ShareSearch.ShareDrivingRouteQuery query);
	
	/**
	 * 设置实时公交分享的异步查询接口的查询参数。此接口用于单独设置查询参数的情况。
	 *
	 * @param query 查询参数
	 * 
	 */
	void setBusShareQuery(com.amap.api.services.share.ShareSearch.ShareNaviQuery query);
	
    /**
     * 设置实时路况分享的异步查询接口的查询参数。此接口用于单独设置查询参数的情况。
     *
     * @param query 查询参数
     * 
     */
    void setTrafficShareQuery(com.amap.api.services.share.ShareSearch.ShareWalkRouteQuery query);
	
	/**
	 * 根据位置生成分享链接。
	 * 
	 * @return 用来查看分享结果的链接。
	 * @param point
	 *            位置
	 * @throws AMapException
	 */
	String getLatLonShareUrl(LatLonSharePoint point)
			throws AMapException;
	
	/**
	 * 根据位置数据生成分享链接。
	 * 
	 * @return 用来查看分享结果的链接。
	 * @param poiItem
	 *            位置数据
	 * @throws AMapException
	 */
	String getPoiShareUrl(PoiItem poiItem) throws AMapException;

	/**
	 * 分享导航，生成长链接。
	 * @param query 分享导航的查询参数
	 * @throws AMapException
	 */
	String getNaviShareUrl(com.amap.api.services.share.ShareSearch.ShareBusRouteQuery query)
			throws AMapException;

	/**
	 * 分享路线，生成长链接。
	 * @param query 分享路线的查询参数
	 * @throws AMapException
	 */
	String getRouteShareUrl(com.amap.api.services.share.ShareSearch.ShareDrivingRouteQuery query)
			throws AMapException;



	/**
	 * 地铁、公交路线详情分享，生成长链接。
	 * @param query 公交分享的查询参数
	 * @throws AMapException
	 */
	String getBusShareUrl(com.amap.api.services.share.ShareSearch.ShareNaviQuery query) throws AMapException;

	/**
	 * 实时路况分享，生成长链接。
	 * @param query 实时路况分享的查询参数
	 * @throws AMapException
	 */
	String getTrafficShareUrl(com.amap.api.services.share.ShareSearch.ShareWalkRouteQuery query) throws AMapException;
	
}
