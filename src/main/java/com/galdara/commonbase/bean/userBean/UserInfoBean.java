/*
 * Persists the signed-in user through greenDAO, where UserInfoBeanDao maps each field to a column
 * of USER_INFO_BEAN. The DAO reads rows back through the full constructor and writes them through
 * the getters. The Long id is the row key: it stays null until the row is inserted, and then the
 * DAO writes the new rowid back through setId. Every other field is a plain nullable value, and a
 * null field is stored as SQL NULL.
 */
package com.galdara.commonbase.bean.userBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 当前登录用户(greenDAO 实体, 表中只保留一行). isIdentify/isPrivacyPassword/isPassword 为 "0"/"1".
 */
@Entity
public class UserInfoBean {

    /**
     * Boxed so that null can mean the row has not been inserted yet; the DAO's hasKey tests
     * exactly this, and an unbound null id lets SQLite pick the next rowid.
     */
    @Id
    private Long id;
    /**
     * An Integer, while LoginBean.userId is a numeric String, so a value taken from a login result
     * has to be parsed before it is set here.
     */
    private Integer userId;
    private String userName;
    /**
     * Public, unlike the other fields, so it can be read or written without the accessors; the DAO
     * still goes through getNickName and setNickName.
     */
    public String nickName;
    private String userIcon;
    private String token;
    private String phone;
    private String isIdentify;
    private String isPrivacyPassword;
    private String isPassword;
    private String qqID;
    private String wxID;
    private String wbID;
    private String realName;
    private String realID;
    private String realType;
    private String previousPhoto;

    /**
     * UserInfoBeanDao.readEntity calls this with the cursor columns in Properties order, so the
     * parameter order must stay aligned with that order. If it drifts, values land in the wrong
     * fields without any error: for example, swapping userName and nickName here would store each
     * in the other.
     */
    public UserInfoBean(Long id, Integer userId, String userName, String nickName, String userIcon, String token, String phone, String isIdentify, String isPrivacyPassword, String isPassword, String qqID, String wxID, String wbID, String realName, String realID, String realType, String previousPhoto) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.nickName = nickName;
        this.userIcon = userIcon;
        this.token = token;
        this.phone = phone;
        this.isIdentify = isIdentify;
        this.isPrivacyPassword = isPrivacyPassword;
        this.isPassword = isPassword;
        this.qqID = qqID;
        this.wxID = wxID;
        this.wbID = wbID;
        this.realName = realName;
        this.realID = realID;
        this.realType = realType;
        this.previousPhoto = previousPhoto;
    }

    /**
     * Gives an empty instance to fill through setters before saving; leaving id null lets the
     * database assign one on insert.
     */
    public UserInfoBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsIdentify() {
        return isIdentify;
    }

    public void setIsIdentify(String isIdentify) {
        this.isIdentify = isIdentify;
    }

    public String getIsPrivacyPassword() {
        return isPrivacyPassword;
    }

    public void setIsPrivacyPassword(String isPrivacyPassword) {
        this.isPrivacyPassword = isPrivacyPassword;
    }

    public String getIsPassword() {
        return isPassword;
    }

    public void setIsPassword(String isPassword) {
        this.isPassword = isPassword;
    }

    public String getQqID() {
        return qqID;
    }

    public void setQqID(String qqID) {
        this.qqID = qqID;
    }

    public String getWxID() {
        return wxID;
    }

    public void setWxID(String wxID) {
        this.wxID = wxID;
    }

    public String getWbID() {
        return wbID;
    }

    public void setWbID(String wbID) {
        this.wbID = wbID;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealID() {
        return realID;
    }

    public void setRealID(String realID) {
        this.realID = realID;
    }

    public String getRealType() {
        return realType;
    }

    public void setRealType(String realType) {
        this.realType = realType;
    }

    public String getPreviousPhoto() {
        return previousPhoto;
    }

    public void setPreviousPhoto(String previousPhoto) {
        this.previousPhoto = previousPhoto;
    }
}
