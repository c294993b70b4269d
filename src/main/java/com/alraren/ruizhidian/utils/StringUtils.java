/*
 * Text counts as empty when trimming leaves no characters, so "  " is empty.
 */
package com.alraren.ruizhidian.utils;

/**
 * 字符串判空
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * null、空串或只含空白时为true
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }
}
