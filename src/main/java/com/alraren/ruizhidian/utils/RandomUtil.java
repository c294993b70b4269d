/*
 * Builds random strings by drawing each character uniformly from 62 letters and digits, using one
 * shared SecureRandom.
 */
package com.alraren.ruizhidian.utils;

import java.security.SecureRandom;

/**
 * 随机字符串
 */
public class RandomUtil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtil() {
    }

    /**
     * 由字母和数字组成、长度为length的随机串
     */
    public static String randomString(int length) {
        // A length of 0 gives "", and a negative length throws from the StringBuilder capacity.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
