/*
 * Holds the user fields returned by login, all as Strings. Only token and isIdentify have setters.
 * Every other field can be filled only by code that writes the private fields directly.
 */
package com.galdara.commonbase.bean.userBean;

/**
 * 登录接口返回的用户数据; userId 为数字字符串.
 */
public class LoginBean {

    private String token;
    private String isIdentify;
    /**
     * Numeric, but kept as a String here, while UserInfoBean.userId is an Integer, so copying it
     * across needs a parse.
     */
    private String userId;
    private String username;
    private String nickname;
    private String avatar;
    private String phone;
    private String privacyPwd;
    private String password;
    private String bindQq;
    private String bindWechat;
    private String bindWeibo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsIdentify() {
        return isIdentify;
    }

    public void setIsIdentify(String isIdentify) {
        this.isIdentify = isIdentify;
    }

    public String getUserId() {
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

    public String getPrivacyPwd() {
        return privacyPwd;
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
