/*
 * Declares a nested DataBean holding a real-name record: a name and an ID card number, both
 * strings.
 */
package com.galdara.commonbase.bean.myBean;

/**
 * 实名认证信息.
 */
public class RealAuthenticationBean {
    public static class DataBean {

        private String name;
        private String idCard;

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }
    }
}
