/*
 * Contract for configuring a cloud search: its listener, its query and two string cloud
 * parameters; it declares no search method.
 */
package com.amap.api.services.search;

public interface CloudSearchApi {

	/**
	 * 设置监听Cloud 查询异步操作
	 */
	void setOnCloudSearchListener(
			com.amap.api.services.cloud.CloudSearch.OnCloudSearchListener cloudSearchListener);
	
	/**
	 * 设置Cloud 查询条件
	 */
	void setQuery(com.amap.api.services.cloud.CloudSearch.Query query);

    void setCloudParameter(String cloudChange, String cloudName);

}
