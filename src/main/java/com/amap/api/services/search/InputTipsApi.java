package com.amap.api.services.search;

import com.amap.api.services.help.Tip;
import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

/**
 * The two request methods take their terms as arguments and return void. getInputTips takes none
 * and returns the list, so it depends on setQuery.
 */
public interface InputTipsApi {

	/**
	 * 返回输入提示的查询条件。
	 * 
	 * @return 输入提示的查询条件。
	 */
	com.amap.api.services.help.InputtipsQuery getQuery();

	/**
	 * 根据输入的关键字，提示匹配的地址。
	 * 
	 * @param keyword 要搜索地址片段的地址。
	 * @param city 地址提示城市。
	 */
	void requestInputTips(String keyword, String city)
			throws AMapException;

	/**
	 * 根据输入的关键字，提示匹配的地址。
	 * 
	 * @param keyword 要搜索地址片段的地址。
	 */
	void requestInputTipsInCity(String keyword, String dataType, String city) throws AMapException;

	/**
	 * 设置回调函数，接收请求后的结果。
	 */
	void setOnInputTipsListener(com.amap.api.services.help.Inputtips.InputtipsListener listener);
	
	/**
	 * 设置查询请求参数
	 * 
	 * @param query 查询请求参数
	 */
	void setQuery(com.amap.api.services.help.InputtipsQuery query);
	
	/**
	 * 销毁查询类。
	 */
	void cancel();

	/**
	 * 获取输入提示列表。
	 */
	ArrayList<Tip> getInputTips() throws AMapException;
}
