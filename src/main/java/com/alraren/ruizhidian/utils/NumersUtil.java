/*
 * Tests whether a whole string belongs to one character class (Chinese, ASCII letters, digits,
 * punctuation, whitespace, visible ASCII, or name characters) and extracts the first digit run or
 * six-digit code from text. Every class check goes through matches, so null and empty text are
 * always false. The duplicate names delegate to the same patterns.
 */
package com.alraren.ruizhidian.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字与数字的字符类别判断、从短信中取验证码
 */
public class NumersUtil {

    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    private static final Pattern LETTER = Pattern.compile("^[a-zA-Z]+$");
    private static final Pattern DIGIT = Pattern.compile("^[0-9]+$");
    /**
     * \p{P} is punctuation and \p{S} symbols, so + $ and ¥ match as well as commas and full stops.
     */
    private static final Pattern PUNCTUATION = Pattern.compile("^[\\p{P}\\p{S}]+$");
    /**
     * Without UNICODE_CHARACTER_CLASS, \s covers only ASCII whitespace, so a full-width space does
     * not match.
     */
    private static final Pattern WHITESPACE = Pattern.compile("^\\s+$");
    /**
     * 可见的ASCII字符（字母、数字、英文符号）
     */
    private static final Pattern ASCII_TEXT = Pattern.compile("^[\\x21-\\x7E]+$");
    /**
     * 收货人姓名：中文或字母，可含姓名间隔点
     */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z·•]+$");
    private static final Pattern NUMBERS = Pattern.compile("\\d+");
    /**
     * The lookarounds reject a six-digit run that is part of a longer number, so 1234567 yields no
     * code.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    private NumersUtil() {
    }

    private static boolean matches(Pattern pattern, String text) {
        // Anchored patterns with matches() require every character to belong to the class.
        return !TextUtils.isEmpty(text) && pattern.matcher(text).matches();
    }

    public static boolean isChinese(String text) {
        return matches(CHINESE, text);
    }

    public static boolean isChineseOnly(String text) {
        return isChinese(text);
    }

    public static boolean isLetter(String text) {
        return matches(LETTER, text);
    }

    public static boolean isLetterOnly(String text) {
        return isLetter(text);
    }

    public static boolean isDigit(String text) {
        return matches(DIGIT, text);
    }

    public static boolean isDigitsOnly(String text) {
        return isDigit(text);
    }

    public static boolean isNumeric(String text) {
        return isDigit(text);
    }

    public static boolean isPunctuation(String text) {
        return matches(PUNCTUATION, text);
    }

    public static boolean isWhitespace(String text) {
        return matches(WHITESPACE, text);
    }

    public static boolean isAsciiText(String text) {
        return matches(ASCII_TEXT, text);
    }

    /**
     * 密码允许的字符：字母、数字和英文符号
     */
    public static boolean isPasswordChar(String text) {
        return isAsciiText(text);
    }

    public static boolean isValidName(String name) {
        return matches(NAME, name);
    }

    /**
     * 文字中的第一段连续数字，没有时为空串
     */
    public static String getNumbers(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Matcher matcher = NUMBERS.matcher(text);
        // find() stops at the first digit run, e.g. room 12, floor 3 gives 12.
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * 文字中的第一个6位数字验证码，没有时为空串
     */
    public static String extractVerificationCode(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Matcher matcher = CODE.matcher(text);
        // For Code 654321, valid for 5 minutes the result is 654321; a run of seven or more digits
        // is skipped entirely.
        return matcher.find() ? matcher.group() : "";
    }
}
