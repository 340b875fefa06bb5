package com.amap.api.services.search;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.core.AMapException;

/**
 * Each mode (bus, drive, ride, walk, truck) has a method that returns its result or throws
 * AMapException, and an async one that returns nothing. Bus, drive, ride and walk share the
 * listener set by setOnRouteSearchListener. Truck routes use a separate listener set by
 * setOnTruckRouteSearchListener.
 */
public interface RouteSearchApi {

	/**
	 * 计算公交换乘路线。通过回调方法返回结果。
	 * 
	 * @param query
	 *           {@link RouteSearch.BusRouteQuery}
	 */
	void calculateBusRouteAsync(RouteSearch.BusRouteQuery query);
	
	/**
	 * 计算驾车导航各种路线。通过回调方法返回结果。
	 * 
	 * @param query
	 *           {@link RouteSearch.DriveRouteQuery}
	 */
	void calculateDriveRouteAsync(RouteSearch.DriveRouteQuery query);
	
    /**
     * 计算骑行路线。通过回调方法返回结果。
     * 
     * @param query
     *           {@link RouteSearch.RideRouteQuery}
     */
    void calculateRideRouteAsync(RouteSearch.RideRouteQuery query);
	
	/**
	 * 计算步行路线。通过回调方法返回结果。
	 * 
	 * @param query
	 *           {@link RouteSearch.WalkRouteQuery}
	 */
	void calculateWalkRouteAsync(RouteSearch.WalkRouteQuery query);
	

	/**
	 * 设置路径计算的回调函数。
	 */
	void setOnRouteSearchListener(RouteSearch.OnRouteSearchListener listener);

	/**
	 * 计算步行路线。
	 * 
	 * @param query
	 *           {@link RouteSearch.WalkRouteQuery}
	 * @return 返回{@link WalkRouteResult}。
	 * @throws AMapException
	 */
	WalkRouteResult calculateWalkRoute(RouteSearch.WalkRouteQuery query)
			throws AMapException;

	/**
	 * 计算公交换乘路线。
	 * 
	 * @param query
	 *           {@link RouteSearch.BusRouteQuery}
	 * @return 返回{@link BusRouteResult}。
	 * @throws AMapException
	 */
	BusRouteResult calculateBusRoute(RouteSearch.BusRouteQuery query)
			throws AMapException;

	/**
	 * 计算驾车导航路线。
	 * 
	 * @param query
	 *           {@link RouteSearch.DriveRouteQuery}
	 * @return 返回{@link DriveRouteResult}对象。
	 * @throws AMapException
	 */
	DriveRouteResult calculateDriveRoute(RouteSearch.DriveRouteQuery query)
			throws AMapException;

    /**
     * 计算骑行路线。
     *
     * @param query
     *           {@link RouteSearch.RideRouteQuery}
     * @return 返回{@link RideRouteResult}对象。
     * @throws AMapException
     */
    RideRouteResult calculateRideRoute(RouteSearch.RideRouteQuery query)
            throws AMapException;

	/**
	 * 设置货车算路回调接口。
	 * 用于接收货车路线规划的结果。
	 * @param onTruckRouteSearchListener 货车算路回调
	 */
	void setOnTruckRouteSearchListener(
			RouteSearch.OnTruckRouteSearchListener onTruckRouteSearchListener);

	/**
	 * 计算货车路线的同步接口，用于获取货车规划的结果。
	 * @param query {@link RouteSearch.TruckRouteQuery}
	 * @return 货车导航路线{@link TruckRouteRestult}
	 * @throws AMapException
	 */
	TruckRouteRestult calculateTruckRoute(RouteSearch.TruckRouteQuery query)
			throws AMapException;

	/**
	 * 计算货车路线的异步接口。
	 * 通过回调方法返回结果。
	 * @param query 路线查询
	 */
	void calculateTruckRouteAsync(RouteSearch.TruckRouteQuery query);

}
