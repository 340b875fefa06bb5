package com.galdara.commonbase.bean.myBean;

import java.util.List;

/**
 * 图片上传结果: code 为 "0" 时 data 为图片地址.
 */
public class PictureSelectsBean {

    private String code;
    /**
     * Only meaningful when code equals "0". code is a String, so compare it with equals.
     */
    private List<String> data;

    public String getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
