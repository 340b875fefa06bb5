package com.amap.api.services.search;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

/**
 * Two queries are kept: a keyword query (setQuery/getQuery) and a POI ID query
 * (setItemQuery/getItemQuery). searchPoi uses the keyword query, while searchPoiDetail takes the
 * ID directly. Language is a free string.
 */
public interface PoiSearchApi {

    /**
     * 设置poi检索结果接口输入参数。
     * @param query   POI检索条件类
     */
    void setQuery(com.amap.api.services.poisearch.PoiSearch.Query query);

    /**
     * 设置poi查询的Poi ID接口输入参数。
     * @param query   Poi ID检索条件类
     */
    void setItemQuery(
            com.amap.api.services.poisearch.PoiSearch.SearchBound query);

    /**
     * 设置poi检索到数据后的异步回调接口。
     * @param listener  POI检索结果的异步回调接口
     */
    void setOnPoiSearchListener(com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener listener);

    /**
     * 根据设置好的poi检索条件,同步返回检索结果。
     * @return 检索结果
     * @throws AMapException
     */
    com.amap.api.services.poisearch.PoiResult searchPoi() throws AMapException;

    /**
     * 通过同步方式获取POI详情。
     * @param poiID poi的唯一ID
     * @throws AMapException
     */
    PoiItem searchPoiDetail(String poiID)
            throws AMapException;

    /**
     * 通过异步方式获取POI详情。
     * @param poiID poi的唯一ID
     */
    void searchPoiDetailAsync(String poiID);

    /**
     * 获得语言的一个选择
     * @return 语言参数
     */
    String getLanguage();

    /**
     * 取消当前的poi查询。
     */
    void cancel();

    /**
     * 返回POI检索条件类。
     * @return POI检索条件类
     */
    com.amap.api.services.poisearch.PoiSearch.Query getQuery();

    /**
     * 返回Poi ID检索条件类。
     * @return Poi ID检索条件类
     */
    com.amap.api.services.poisearch.PoiSearch.SearchBound getItemQuery();

    /**
     * 设置语言
     * @param language 语言种类
     */
    void setLanguage(String language);
}
