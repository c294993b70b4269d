/*
 * Checks phone numbers, accounts, verification codes and passwords against anchored regular
 * expressions, and compares the running device's manufacturer and model with a few fixed pairs.
 * Every format check goes through one helper that rejects null or empty input before any matching.
 * Several public methods are aliases that delegate to the same check.
 */
package com.alraren.ruizhidian.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号、验证码、密码的格式校验，以及个别机型判断
 */
public class PhoneUtil {

    /**
     * 大陆手机号：1开头、第二位3-9、共11位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Any 11 digits, looser than MOBILE: "10000000000" passes here but fails isValidPhone, because
     * its second digit is not 3-9.
     */
    private static final Pattern ACCOUNT = Pattern.compile("^\\d{11}$");
    private static final Pattern CODE = Pattern.compile("^\\d{6}$");
    /**
     * 密码：6-18位，不含空白与中文
     */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,18}$");

    private PhoneUtil() {
    }

    private static boolean matches(Pattern pattern, String text) {
        // TextUtils.isEmpty makes null and "" return false before the matcher runs, so no pattern
        // ever sees null.
        return !TextUtils.isEmpty(text) && pattern.matcher(text).matches();
    }

    /**
     * 已输入满11位
     */
    public static boolean hasPhoneLength(String phone) {
        // Checks only the length, not the characters, so "abcdefghijk" counts as a full-length
        // entry.
        return phone != null && phone.length() == 11;
    }

    /**
     * 11位数字的账号
     */
    public static boolean isValidAccount(String account) {
        return matches(ACCOUNT, account);
    }

    public static boolean isValidPhone(String phone) {
        return matches(MOBILE, phone);
    }

    public static boolean isValidMobile(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isValidPhone(phone);
    }

    /**
     * 6位数字验证码
     */
    public static boolean isValidCode(String code) {
        return matches(CODE, code);
    }

    public static boolean isValidNumber(String code) {
        return isValidCode(code);
    }

    /**
     * Only printable ASCII 0x21-0x7E is allowed, so a space is rejected: "abc 123" fails on the
     * space and "abc12" fails for having 5 characters.
     */
    public static boolean isValidPassword(String password) {
        return matches(PASSWORD, password);
    }

    private static boolean isModel(String manufacturer, String model) {
        // Both fields are compared case-insensitively and both must match, so a reported
        // manufacturer "VIVO" matches "vivo".
        return manufacturer.equalsIgnoreCase(Build.MANUFACTURER) && model.equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isVivoV2072a() {
        return isModel("vivo", "V2072A");
    }

    public static boolean isOppoPckm00() {
        return isModel("OPPO", "PCKM00");
    }

    public static boolean isOppoPehm00() {
        return isModel("OPPO", "PEHM00");
    }

    public static boolean isSamsungG9860() {
        return isModel("samsung", "SM-G9860");
    }

    public static boolean isSamsungG9910() {
        return isModel("samsung", "SM-G9910");
    }

    public static boolean isXiaomiM2101k9c() {
        return isModel("Xiaomi", "M2101K9C");
    }

    public static boolean isXiaomiM2011k2c() {
        return isModel("Xiaomi", "M2011K2C");
    }
}
