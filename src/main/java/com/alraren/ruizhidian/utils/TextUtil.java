/*
 * Estimates text layout by assuming every character is as wide as the font size after dpToPx, so
 * characters per line is the usable width divided by that size.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.text.TextUtils;

public class TextUtil {

    /**
     * Rounds up: 25 characters at 10 per line gives 2 full lines plus remainder 5, so 3. Empty or
     * null text counts as one line.
     */
    public static int countLines(Context context, String text, int fontSize, int padding) {
        if (TextUtils.isEmpty(text)) {
            return 1;
        }

        int charactersPerLine = getCharsPerLine(context, fontSize, padding);
        int textLength = text.length();
        int totalLines = textLength / charactersPerLine;
        if ((textLength % charactersPerLine) > 0) {
            totalLines++;
        }

        return totalLines;
    }

    /**
     * Screen width minus padding, divided by the converted font size; e.g. width 1080, padding 80
     * and font 48 after conversion give 1000 / 48 = 20. A result of 0 makes the callers' division
     * throw ArithmeticException.
     */
    public static int getCharsPerLine(Context context, int fontSize, int padding) {
        int fontSizePx = DeviceUtils.dpToPx(context, fontSize);
        int usableWidthInDp = DeviceUtils.getScreenWidth(context) - padding;

        //单行容量
        int charactersPerLine = usableWidthInDp / fontSizePx;
        return charactersPerLine;
    }

    public static boolean isOverflowing(Context context, String text, int fontSize, int padding) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        int charactersPerLine = getCharsPerLine(context, fontSize, padding);
        int textLength = text.length();
        int totalLines = textLength / charactersPerLine;
        int remainder = textLength % charactersPerLine;

        return true;
    }
}
