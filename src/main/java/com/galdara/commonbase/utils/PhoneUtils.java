/*
 * Validates phone numbers, passwords and identity card numbers with precompiled patterns, and
 * masks numbers for display. Each validator returns false for null. containsSpecialChar and
 * containsEmoji require non-null text.
 */
package com.galdara.commonbase.utils;

import java.util.regex.Pattern;

/**
 * 手机号、密码、身份证号等输入的校验和显示格式.
 */
public class PhoneUtils {

    /** 大陆手机号: 1 开头的 11 位数字, 第二位 3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 同时包含字母和数字的 6-12 位字符 */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}$");
    /** 18 位身份证号, 末位为数字或 x(调用方先转小写) */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dx]$");
    /** 用户名只许汉字、字母、数字和下划线 */
    private static final Pattern NAME_CHARS = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]*$");

    /**
     * There are seventeen weights, one for each leading digit, and ID_CHECK_CODES is indexed by
     * the weighted sum mod 11.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'x', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * 18 位身份证号, 校验位按 GB 11643 计算.
     */
    public static boolean isIdCard(String idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum mod 11 picks the required last character. For example, a sum of 100
        // gives 100 % 11 = 1, so the last character must be '0'.
        return idCard.charAt(17) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * 身份证号只显示首位和末位, 如 4**************X.
     */
    public static String maskIdCard(String idCard) {
        if (idCard == null || idCard.length() < 2) {
            // Null and one-character input are returned unchanged because there is nothing to
            // hide. For example, "12345" becomes "1***5".
            return idCard;
        }
        StringBuilder sb = new StringBuilder().append(idCard.charAt(0));
        for (int i = 1; i < idCard.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(idCard.charAt(idCard.length() - 1)).toString();
    }

    /**
     * 手机号中间四位隐藏, 如 138****5678.
     */
    public static String formatPhone(String phone) {
        // Any string that is not exactly 11 characters long is returned unmasked. The content is
        // not checked to be a valid number.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean containsSpecialChar(String text) {
        // The pattern allows zero characters, so an empty string returns false.
        return !NAME_CHARS.matcher(text).matches();
    }

    /**
     * 含有表情符号(补充平面字符或杂项符号、装饰符号)时为 true.
     */
    public static boolean containsEmoji(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A surrogate char is half of a character above U+FFFF, so these characters are caught
            // on their first char.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }
}
