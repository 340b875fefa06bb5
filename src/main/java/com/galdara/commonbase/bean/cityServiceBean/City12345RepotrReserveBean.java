/*
 * Mutable holder for four values set one at a time: content, address and person strings plus a
 * list of LocalMedia image entries.
 */
package com.galdara.commonbase.bean.cityServiceBean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Does not implement Serializable, so it cannot be written out by Java serialization directly.
 */
public class City12345RepotrReserveBean {

    private String rqstContent;     //内容
    private String rqstAddress;     //地址
    private String rqstPerson;      //上传人
    private List<LocalMedia> rqstImageList; //图片

    public String getRqstContent() {
        return rqstContent;
    }

    public void setRqstContent(String rqstContent) {
        this.rqstContent = rqstContent;
    }

    public String getRqstPerson() {
        return rqstPerson;
    }

    public void setRqstPerson(String rqstPerson) {
        this.rqstPerson = rqstPerson;
    }

    public String getRqstAddress() {
        return rqstAddress;
    }

    public void setRqstAddress(String rqstAddress) {
        this.rqstAddress = rqstAddress;
    }

    public List<LocalMedia> getRqstImageList() {
        return rqstImageList;
    }

    /**
     * Keeps the caller's list reference without copying; null is accepted and returned as is by
     * getRqstImageList.
     */
    public void setRqstImageList(List<LocalMedia> rqstImageList) {
        this.rqstImageList = rqstImageList;
    }
}
