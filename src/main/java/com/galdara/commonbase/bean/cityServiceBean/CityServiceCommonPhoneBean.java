/*
 * Groups common phone numbers under a category name; each InfoListBean entry pairs a contact
 * address string with a phone string.
 */
package com.galdara.commonbase.bean.cityServiceBean;

import java.util.List;

/**
 * 常用电话的一个分类.
 */
public class CityServiceCommonPhoneBean {

    private String phoneTypeName;
    private List<InfoListBean> infoList;

    public String getPhoneTypeName() {
        return phoneTypeName;
    }

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    /**
     * Has the same two fields as CommonPhoneSearchBean.ListBean, but is a separate type.
     */
    public static class InfoListBean {

        private String contactAddr;
        private String contactPhone;

        public String getContactAddr() {
            return contactAddr;
        }

        public String getContactPhone() {
            return contactPhone;
        }
    }
}
