package com.galdara.cityservice.listener;

/**
 * 功能描述： 选择监听器
 */
public interface SelectionListener {
    //拨打时使用相应的接口方法
    void onCall(String str);

    //复制时使用相应的接口方法
    void onCopy(String str);
}
