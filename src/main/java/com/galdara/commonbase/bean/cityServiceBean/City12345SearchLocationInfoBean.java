/*
 * Holds one location search result as an address and a detail string, with setters so code can
 * build entries as well as read them.
 */
package com.galdara.commonbase.bean.cityServiceBean;

/**
 * 位置搜索的一条结果.
 */
public class City12345SearchLocationInfoBean {

    private String address;
    private String addressDetail;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }
}
