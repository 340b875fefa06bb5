/*
 * Every server endpoint is a string constant built by appending a path to BASE_URL when the class
 * first loads, so changing "app.server" later has no effect. Some constants end in "?key=" or "/",
 * and callers append the value to them.
 */
package com.galdara.commonbase.http.api;

/**
 * 接口地址. The server's address comes from the one setting "app.server"
 * (a system property; the start command and the tests point it at the server on this machine).
 */
public class ApiUrls {

    public static final String BASE_URL = System.getProperty("app.server", "http://localhost:8080/");

    // 用户
    public static final String accountLoginUrl = BASE_URL + "user/login";
    public static final String SMS_CODE_LOGIN = BASE_URL + "user/smsLogin";
    public static final String SEND_SMS_CODE = BASE_URL + "sms/send";
    public static final String CHECK_VERIFICATION_CODE = BASE_URL + "sms/check";
    /**
     * Callers append the phone number straight after "phone=". The query part is not built or
     * encoded here.
     */
    public static final String CHECK_PHONE_BOUND_URL = BASE_URL + "user/checkBound?phone=";
    public static final String THIRD_PARTY_BIND = BASE_URL + "user/bind";
    /**
     * The trailing slash expects the caller to append one more path segment.
     */
    public static final String RETRIEVE_PASSWORD_USER_URL = BASE_URL + "user/retrieve/";
    public static final String SET_NEW_PASSWORD = BASE_URL + "user/password";
    public static final String UPDATE_PASSWORD_URL = BASE_URL + "user/password/update";
    public static final String USER_CENTER_URL = BASE_URL + "user/center";
    public static final String UPDATE_USER_INFO = BASE_URL + "user/update";
    public static final String VERIFY_OLD_PHONE = BASE_URL + "user/phone/verify";
    public static final String CHANGE_PHONE = BASE_URL + "user/phone";
    public static final String CHECK_PRIVACY_PASSWORD = BASE_URL + "user/privacyPwd/check";
    public static final String GET_REAL_AUTHENTICATION = BASE_URL + "user/realAuth";
    public static final String REAL_AUTHENTICATION = BASE_URL + "user/realAuth/submit";
    public static final String UPLOAD_FILE = BASE_URL + "file/upload";
    public static final String UPLOAD_FILES = BASE_URL + "file/uploads";
    public static final String FEEDBACK_URL = BASE_URL + "feedback";
    public static final String CHECK_APK_UPDATE = BASE_URL + "app/version";

    // 城市服务
    public static final String CITY_SERVICE_URL = BASE_URL + "cityService/home";
    /**
     * Callers append a template segment after the trailing slash.
     */
    public static final String TEMPLATE_URL = BASE_URL + "cityService/template/";
    public static final String COMMON_PHONE_LIST = BASE_URL + "cityService/phone";
    /**
     * Callers append the search keyword to this query string, and they must encode it themselves.
     */
    public static final String COMMON_PHONE_SEARCH = BASE_URL + "cityService/phone/search?keyword=";
    public static final String CITY12345_REPORT = BASE_URL + "city12345/report";
    public static final String CASE_DETAIL = BASE_URL + "city12345/case/detail";
    public static final String CASE_PROGRESS = BASE_URL + "city12345/case/progress";

    // 网页
    public static final String WEB_BASE_URL = BASE_URL + "web/";
    public static final String USER_AGREEMENT_URL = WEB_BASE_URL + "user-agreement.html";
    public static final String PRIVACY_AGREEMENT_URL = WEB_BASE_URL + "privacy-agreement.html";
}
