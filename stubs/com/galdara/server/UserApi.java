// Stand-in for the app's backend: the user endpoints (SMS codes, logins, binding, passwords, profile, phone change, real name).
package com.galdara.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 用户接口. 登录后的请求靠 token 认人 (header "token"), 带 userId 的请求只能改自己.
 * 成功 code 200; 参数错 400, 未登录 401, 密码/验证码错或无权 403, 不存在 404, 冲突 409.
 */
final class UserApi {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern PASSWORD = Pattern.compile("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}");
    private static final Pattern PRIVACY_PASSWORD = Pattern.compile("\\d{4,8}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dX]");
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** Bind types 1..3, as LoginBean's bindQq / bindWechat / bindWeibo. */
    private static final String[] BIND_NAMES = {"", "QQ", "微信", "微博"};

    private UserApi() {
    }

    /** POST sms/send {phone} (JSON or form field). */
    static Answer sendSms(Req r) {
        store().sendCode(phone(r, "phone"));
        return Answer.ok(null, "验证码已发送");
    }

    /** POST sms/check {phone, verification}: after it the phone's owner may set a new password. */
    static Answer checkCode(Req r) {
        String phone = phone(r, "phone");
        store().useCode(phone, r.need("verification", "验证码"));
        store().markVerified(phone);
        return Answer.ok(null, "验证成功");
    }

    /** POST user/login {username (user name or phone), password}. */
    static Answer passwordLogin(Req r) {
        String name = r.need("username", "账号");
        String password = r.need("password", "密码");
        Store.Account a = store().byLoginName(name);
        if (a != null && !a.password.isSet()) {
            throw new Refusal(403, "该账号未设置密码，请使用验证码登录");
        }
        if (a == null || !a.password.is(password)) {
            throw new Refusal(403, "账号或密码错误");
        }
        return loggedIn(a, "登录成功");
    }

    /** POST user/smsLogin {username: phone, password: SMS code}; an unknown phone registers a new account. */
    static Answer smsLogin(Req r) {
        String phone = phone(r, "username");
        store().useCode(phone, r.need("password", "验证码"));
        Store.Account a = store().byPhone(phone);
        if (a == null) {
            return loggedIn(store().register(phone), "注册成功");
        }
        return loggedIn(a, "登录成功");
    }

    /** GET user/checkBound?phone=&type=: whether the phone's account has a third-party binding of that type. */
    static Answer checkBound(Req r) {
        String phone = phone(r, "phone");
        int type = bindType(r);
        Store.Account a = store().byPhone(phone);
        boolean bound = a != null && !a.binding(type).isEmpty();
        return Answer.ok(null, (bound ? "该手机号已绑定" : "该手机号未绑定") + BIND_NAMES[type]);
    }

    /** POST user/bind {openId, type, code, phone, avatar, name}: binds (registering the phone if new) and logs in. */
    static Answer bind(Req r) {
        String phone = phone(r, "phone");
        int type = bindType(r);
        String openId = r.need("openId", "第三方账号");
        Store.Account owner = store().byBinding(type, openId);
        if (owner != null && !owner.phone.equals(phone)) {
            throw new Refusal(409, "该" + BIND_NAMES[type] + "账号已绑定其他手机号");
        }
        Store.Account a = store().byPhone(phone);
        if (a != null && !a.binding(type).isEmpty() && !a.binding(type).equals(openId)) {
            throw new Refusal(409, "该手机号已绑定其他" + BIND_NAMES[type] + "账号");
        }
        store().useCode(phone, r.need("code", "验证码"));
        if (a == null) {
            a = store().register(phone);
            String name = r.param("name");
            String avatar = r.param("avatar");
            a.nickname = name == null || name.trim().isEmpty() ? a.nickname : name.trim();
            a.avatar = avatar == null ? a.avatar : avatar.trim();
        }
        a.bindings.put(type, openId);
        return loggedIn(a, "绑定成功");
    }

    /** GET user/retrieve/{user name or phone}: who is resetting the password (the app masks the phone). */
    static Answer retrieve(Req r) {
        Store.Account a = store().byLoginName(r.rest);
        if (a == null) {
            throw new Refusal(404, "用户不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", a.id);
        data.put("username", a.username);
        data.put("phone", a.phone);
        return Answer.ok(data, "查询成功");
    }

    /**
     * PUT user/password {userId, password}: allowed to the logged-in owner who has no password yet,
     * otherwise only after sms/check of the owner's phone.
     */
    static Answer setPassword(Req r) {
        Store.Account a = store().byId(r.needInt("userId", "用户"));
        if (a == null) {
            throw new Refusal(404, "用户不存在");
        }
        String password = password(r, "password");
        boolean firstByOwner = store().byToken(r.userToken()) == a && !a.password.isSet();
        if (!firstByOwner && !store().takeVerified(a.phone)) {
            throw new Refusal(403, "请先验证手机号");
        }
        a.password.set(password);
        return Answer.ok(null, "密码设置成功");
    }

    /** PUT user/password/update {userId, username, oldPassword, newPassword, type}. */
    static Answer updatePassword(Req r) {
        Store.Account a = me(r);
        String old = r.need("oldPassword", "原密码");
        String fresh = password(r, "newPassword");
        if (!a.password.is(old)) {
            throw new Refusal(403, "原密码错误");
        }
        a.password.set(fresh);
        return Answer.ok(null, "密码修改成功");
    }

    /** GET user/center. */
    static Answer center(Req r) {
        return Answer.ok(view(me(r)), "获取成功");
    }

    /** PUT user/update {userId, nickname | avatar | privacyPwd}. */
    static Answer update(Req r) {
        Store.Account a = me(r);
        String nickname = r.param("nickname");
        String avatar = r.param("avatar");
        String privacyPwd = r.param("privacyPwd");
        if (nickname == null && avatar == null && privacyPwd == null) {
            throw new Refusal(400, "没有要修改的内容");
        }
        if (nickname != null && nickname.trim().isEmpty()) {
            throw new Refusal(400, "昵称不能为空");
        }
        if (avatar != null && avatar.trim().isEmpty()) {
            throw new Refusal(400, "头像地址不能为空");
        }
        if (privacyPwd != null && !PRIVACY_PASSWORD.matcher(privacyPwd).matches()) {
            throw new Refusal(400, "隐私密码须为4-8位数字");
        }
        if (nickname != null) {
            a.nickname = nickname.trim();
        }
        if (avatar != null) {
            a.avatar = avatar.trim();
        }
        if (privacyPwd != null) {
            a.privacyPassword.set(privacyPwd);
        }
        return Answer.ok(null, "修改成功");
    }

    /** POST user/phone/verify {phone, verification}: the code sent to the account's current phone. */
    static Answer verifyOldPhone(Req r) {
        Store.Account a = me(r);
        String phone = phone(r, "phone");
        if (!phone.equals(a.phone)) {
            throw new Refusal(403, "手机号与当前账号不符");
        }
        store().useCode(phone, r.need("verification", "验证码"));
        a.oldPhoneVerifiedUntil = System.currentTimeMillis() + Store.VERIFIED_LIFE_MS;
        return Answer.ok(null, "验证成功");
    }

    /** PUT user/phone {phone: the new one, verification}: after verify of the old phone. */
    static Answer changePhone(Req r) {
        Store.Account a = me(r);
        String phone = phone(r, "phone");
        if (a.oldPhoneVerifiedUntil < System.currentTimeMillis()) {
            throw new Refusal(403, "请先验证原手机号");
        }
        if (phone.equals(a.phone)) {
            throw new Refusal(400, "新手机号与原手机号相同");
        }
        if (store().byPhone(phone) != null) {
            throw new Refusal(409, "该手机号已被其他账号绑定");
        }
        store().useCode(phone, r.need("verification", "验证码"));
        if (a.username.equals(a.phone)) {
            a.username = phone;
        }
        a.phone = phone;
        a.oldPhoneVerifiedUntil = 0;
        return Answer.ok(null, "手机号更换成功");
    }

    /** GET user/privacyPwd/check?pwd=. */
    static Answer checkPrivacyPassword(Req r) {
        Store.Account a = me(r);
        if (!a.privacyPassword.isSet()) {
            throw new Refusal(404, "未设置隐私密码");
        }
        if (!a.privacyPassword.is(r.need("pwd", "隐私密码"))) {
            throw new Refusal(403, "隐私密码错误");
        }
        return Answer.ok(null, "验证成功");
    }

    /** GET user/realAuth: the verified name and ID card (the app masks them). */
    static Answer realAuth(Req r) {
        Store.Account a = me(r);
        if (a.idCard == null) {
            throw new Refusal(404, "未实名认证");
        }
        return Answer.ok(identity(a), "获取成功");
    }

    /** POST user/realAuth/submit {name, idCard}: a valid ID card; once verified, only the same person again. */
    static Answer submitRealAuth(Req r) {
        Store.Account a = me(r);
        String name = r.need("name", "姓名");
        String idCard = r.need("idCard", "身份证号").toUpperCase();
        if (!validIdCard(idCard)) {
            throw new Refusal(400, "请输入有效身份证号");
        }
        if (a.idCard != null && !(a.idCard.equals(idCard) && a.realName.equals(name))) {
            throw new Refusal(403, "与已认证的身份信息不符");
        }
        a.realName = name;
        a.idCard = idCard;
        return Answer.ok(identity(a), "身份认证成功");
    }

    /** The profile as LoginBean / UserCenterBean read it; flags are "0"/"1". */
    private static Map<String, Object> view(Store.Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", a.id);
        m.put("username", a.username);
        m.put("nickname", a.nickname);
        m.put("avatar", a.avatar);
        m.put("phone", a.phone);
        m.put("isIdentify", a.idCard != null ? "1" : "0");
        m.put("privacyPwd", a.privacyPassword.isSet() ? "1" : "0");
        m.put("password", a.password.isSet() ? "1" : "0");
        m.put("bindQq", a.binding(1));
        m.put("bindWechat", a.binding(2));
        m.put("bindWeibo", a.binding(3));
        return m;
    }

    private static Answer loggedIn(Store.Account a, String msg) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", store().issueToken(a));
        data.putAll(view(a));
        return Answer.ok(data, msg);
    }

    private static Map<String, Object> identity(Store.Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", a.realName);
        m.put("idCard", a.idCard);
        return m;
    }

    /** The logged-in account; a userId in the request must be its own. */
    private static Store.Account me(Req r) {
        Store.Account a = store().byToken(r.userToken());
        if (a == null) {
            throw new Refusal(401, "请先登录");
        }
        String userId = r.param("userId");
        if (userId != null && !userId.trim().equals(String.valueOf(a.id))) {
            throw new Refusal(403, "不能修改其他用户的信息");
        }
        return a;
    }

    private static String phone(Req r, String name) {
        String phone = r.need(name, "手机号");
        if (!PHONE.matcher(phone).matches()) {
            throw new Refusal(400, "手机号格式不正确");
        }
        return phone;
    }

    private static String password(Req r, String name) {
        String password = r.need(name, "密码");
        if (!PASSWORD.matcher(password).matches()) {
            throw new Refusal(400, "密码须为同时包含字母和数字的6-12位字符");
        }
        return password;
    }

    private static int bindType(Req r) {
        int type = r.needInt("type", "绑定类型");
        if (type < 1 || type >= BIND_NAMES.length) {
            throw new Refusal(400, "绑定类型不正确");
        }
        return type;
    }

    /** 18 characters with the check character of GB 11643. */
    private static boolean validIdCard(String id) {
        if (!ID_CARD.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static Store store() {
        return Store.get();
    }
}
