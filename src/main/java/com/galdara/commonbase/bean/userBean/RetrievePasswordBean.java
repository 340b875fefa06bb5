/*
 * Wraps the user found during password retrieval in a nested DataBean; the outer class declares no
 * fields of its own.
 */
package com.galdara.commonbase.bean.userBean;

/**
 * 找回密码时按用户名查到的用户.
 */
public class RetrievePasswordBean {
    public static class DataBean {

        private String username;
        private String phone;
        /**
         * An int here, whereas LoginBean carries userId as a String.
         */
        private int userId;

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public int getUserId() {
            return userId;
        }
    }
}
