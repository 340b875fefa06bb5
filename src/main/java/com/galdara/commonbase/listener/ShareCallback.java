package com.galdara.commonbase.listener;

public interface ShareCallback {
    //出现
    void onShow();

    //隐藏
    void onHide();

    //消失
    void onDismiss();

    //取消分享
    void onCancel();
}
