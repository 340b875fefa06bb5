/*
 * Holds a common phone search result: a count and a list of address and phone entries. count is
 * its own field, not worked out from list.size().
 */
package com.galdara.commonbase.bean.cityServiceBean;

import java.util.List;

/**
 * 常用电话的搜索结果.
 */
public class CommonPhoneSearchBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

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
