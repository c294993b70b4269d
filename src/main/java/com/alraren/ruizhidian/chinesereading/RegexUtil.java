/*
 * containsChinese returns true when at least one character of the string falls between U+4E00 and
 * U+9FA5. For example, "abc中" gives true and "abc" gives false. Null or empty input returns false.
 */
package com.alraren.ruizhidian.chinesereading;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {

    /**
     * 识别是否包含中文
     */
    public static boolean containsChinese(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }

        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }
}
