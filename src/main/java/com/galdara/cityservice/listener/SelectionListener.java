package com.galdara.cityservice.listener;

/**
 * 功能描述： 选择监听器
 */
public interface SelectionListener {
    //选择时使用相应的接口方法
    void onSelect(String str);

    //闭关时使用相应的接口方法
    void onCancel(String str);
}
