/*
 * Holds a navigation target passed from a web page: latitude and longitude as strings, plus a
 * place name.
 */
package com.galdara.commonbase.bean.discoverBean;

/**
 * 网页请求导航的目的地.
 */
public class NavigationBean {

    private String latitude;
    private String longitude;
    private String addressname;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddressname() {
        return addressname;
    }
}
