package com.amap.api.services.search;

/**
 * Only query, listener and cancel calls are declared; no search method is part of this interface.
 */
public interface WeatherSearchApi {
    /**
     * 设置天气搜索的回调。
     *
     * @param listener 天气结果回调
     */
    void setOnWeatherSearchListener(com.amap.api.services.weather.WeatherSearch.OnWeatherSearchListener listener);
    
    /**
     * 设置天气请求参数。
     *
     * @param query 请求参数
     */
    void setQuery(com.amap.api.services.weather.WeatherSearchQuery query);

    /**
     * 取消本次天气数据查询请求。
     */
    void cancel();
    
    /**
     * 返回天气搜索的请求查询类。
     *
     * @return 给定的请求参数
     */
    com.amap.api.services.weather.WeatherSearchQuery getQuery();
}
