package com.amap.api.services.search;

import com.amap.api.services.core.AMapException;

/**
 * search takes its query as an argument and returns the result. setQuery and the listeners serve
 * asynchronous use. cancel, stop and destroy are separate calls.
 */
public interface LocalSearchApi {
    
    /**
     * 根据给定的条件搜索本地周边数据。
     * @param query 搜索条件
     * @throws AMapException
     */
    com.amap.api.services.nearby.NearbySearchResult search(com.amap.api.services.nearby.NearbySearch.NearbyQuery query) throws AMapException;


    /**
     * 对本地周边数据搜索设置异步查询监听器。
     * @param listener 监听器
     */
    void setOnLocalSearchListener(com.amap.api.services.nearby.NearbySearch.NearbyListener listener);

    /**
     * 对本地周边数据搜索设置过滤
     * @param filterName 过滤名称
     */
    void setFilter(String filterName);

    /**
     * 设置本地周边搜索的查询条件。
     * @param query 关键字搜索条件
     */
    void setQuery(com.amap.api.services.nearby.NearbySearch.NearbyQuery query);

    /**
     * 设置进度监听器
     * @param listener 进度监听器
     */
    void setOnProgressListener(com.amap.api.services.nearby.UploadInfo listener);

    /**
     * 设置本地文件加载监听
     * @param localFile 本地文件
     * @param type 本地文件的类型
     */
    void setOnFileLoadListener(com.amap.api.services.nearby.UploadInfoCallback localFile,
                               int type);

    /**
     * 终止搜索服务
     */
    void cancel();

    /**
     * 销毁本地数据搜索服务
     */
    void destroy();

    /**
     * 移除本地周边数据搜索的监听器
     * @param listener 监听器
     */
    void removeOnLocalSearchListener(com.amap.api.services.nearby.NearbySearch.NearbyListener listener);

    /**
     * 停止
     */
    void stop();

}
