/*
 * Holds one config entry as a code/value pair with an effect flag, plus three string keys that a
 * caller can compare against a code.
 */
package com.alraren.ruizhidian.bean;

public class ConfigBean {
    public static String PACK_MARKER_COLIUR_BIG = "PACK_MARKER_COLIUR_BIG";//彩色大图
    public static String PACK_MARKER_GREY_SMALL = "PACK_MARKER_GREY_SMALL";//灰色小图
    public static String PACK_MARKER_COLIUR_SMALL = "PACK_MARKER_COLIUR_SMALL";//彩色小图

    private String configCode;
    private String configValue;
    /**
     * Starts at 1, and the class has no setter for it, so the class itself never changes it.
     */
    private int effect = 1;//默认生效

    public String getConfigCode() {
        return configCode;
    }

    public String getConfigValue() {
        return configValue;
    }

    public int getEffect() {
        return effect;
    }
}
