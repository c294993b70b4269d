/*
 * Turns the server config values for the screen-recording watermark, read by key through
 * UserConfigInfoManager, into typed settings. Each getter parses its string and falls back to a
 * built-in default when the value is empty or cannot be parsed. The alias methods delegate to
 * these getters.
 */
package com.alraren.ruizhidian.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 防录屏水印（HRL）的服务端配置：开关、字体颜色与大小、移动周期与停留时长
 */
public class ConfigDataHelper {

    private static final int DEFAULT_FONT_COLOR = 0x33FFFFFF;
    private static final float DEFAULT_FONT_SIZE = 12f;
    private static final long DEFAULT_SPEED_CYCLE = 10;
    private static final long DEFAULT_SPEED_DURATION = 3;

    private ConfigDataHelper() {
    }

    private static String value(String key) {
        return UserConfigInfoManager.getInstance().getConfig(key).getConfigValue();
    }

    /**
     * 水印开关，配置值为"1"时打开
     */
    public static boolean isSwitchOn() {
        // Any value other than exactly "1", including null, means off.
        return "1".equals(value(UserConfigInfoManager.HRL_SWITCH_KEY));
    }

    public static boolean isWatermarkEnabled() {
        return isSwitchOn();
    }

    public static int getFontColor() {
        String color = value(UserConfigInfoManager.HRL_FONT_COLOR_KEY);
        if (TextUtils.isEmpty(color)) {
            return DEFAULT_FONT_COLOR;
        }
        try {
            // A leading # is added when it is missing, so "FF0000" and "#FF0000" both parse.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return DEFAULT_FONT_COLOR;
        }
    }

    public static int getWatermarkColor() {
        return getFontColor();
    }

    public static float getFontSize() {
        try {
            // Catches Exception because a null value makes Float.parseFloat throw
            // NullPointerException, not only NumberFormatException.
            return Float.parseFloat(value(UserConfigInfoManager.HRL_FONT_SIZE_KEY));
        } catch (Exception e) {
            return DEFAULT_FONT_SIZE;
        }
    }

    public static float getWatermarkTextSize() {
        return getFontSize();
    }

    /**
     * 水印移动一轮的秒数
     */
    public static long getSpeedCycle() {
        try {
            // Only whole seconds parse; "10.5" fails Long.parseLong and yields the default.
            return Long.parseLong(value(UserConfigInfoManager.HRL_SPEED_SYCLE_KEY));
        } catch (Exception e) {
            return DEFAULT_SPEED_CYCLE;
        }
    }

    /**
     * 每一轮中水印显示的秒数
     */
    public static long getSpeedDuration() {
        try {
            return Long.parseLong(value(UserConfigInfoManager.HRL_SPEED_DURATION_KEY));
        } catch (Exception e) {
            return DEFAULT_SPEED_DURATION;
        }
    }
}
