/*
 * Forwards every dp-to-pixel name, in float and int forms, to DeviceUtils.dpToPx, so all callers
 * get the same rounded result.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;

/**
 * dp与px换算
 */
public class DimenUtil {

    private DimenUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    /**
     * The int argument widens to float, so dp2px(context, 3) and dp2px(context, 3f) return the
     * same pixels.
     */
    public static int dp2px(Context context, int dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return DeviceUtils.dpToPx(context, dp);
    }
}
