/*
 * Declares a nested DataBean with the user centre profile: a numeric id, names, avatar, phone, a
 * verification flag, a password and three account-binding fields. Every field except the id is a
 * string.
 */
package com.galdara.commonbase.bean.myBean;

/**
 * 个人中心接口返回的用户数据.
 */
public class UserCenterBean {
    public static class DataBean {

        private int userId;
        private String username;
        private String nickname;
        private String avatar;
        private String phone;
        /**
         * A string flag, so compare it as text; this class gives no meaning to its values.
         */
        private String isIdentify;
        private String password;
        /**
         * The three binding fields are strings, not booleans, and nothing here decides what a
         * bound value looks like.
         */
        private String bindQq;
        private String bindWechat;
        private String bindWeibo;

        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getIsIdentify() {
            return isIdentify;
        }

        public String getPassword() {
            return password;
        }

        public String getBindQq() {
            return bindQq;
        }

        public String getBindWechat() {
            return bindWechat;
        }

        public String getBindWeibo() {
            return bindWeibo;
        }
    }
}
