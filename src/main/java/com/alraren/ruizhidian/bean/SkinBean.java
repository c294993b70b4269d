/*
 * Supplies the skin colours as strings that start with "#", from a configuration cached as JSON
 * under the preference key "skin_bean". getInstance builds one shared instance on its first call
 * and returns that same instance afterwards. Each colour getter adds "#" to the stored value, or
 * returns a fixed default when the value is empty.
 */
package com.alraren.ruizhidian.bean;

import android.text.TextUtils;

import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.google.gson.Gson;

public class SkinBean {

    /**
     * Default colours returned when the matching field is empty; they already begin with "#".
     */
    public static String TITLETEXTCOLOR = "#333333";
    public static String CONTENTCOLOR = "#F0F0F4";
    public static String BUTTONTEXTOLOR = "#FFFFFF";
    public static String BUTTONBACKCOLOR = "#FFFFFF";
    public static String TITLEBACKCOLOR = "#F0F0F4";

    /**
     * The colour fields are stored without the leading "#", which the getters add.
     */
    private String buttonBackColor;
    private String buttonTextColor;
    private String contentColor;
    private String titleBackColor;
    private String titleTextColor;

    private static SkinBean mSkinBean;

    /**
     * On the first call, Gson parses the cached JSON; an empty cache makes the parse return null,
     * and then a blank SkinBean is used, so every getter falls back to its default. Later changes
     * to the preference are not picked up once the instance exists.
     */
    public static SkinBean getInstance() {
        if (mSkinBean == null) {
            synchronized (SkinBean.class) {
                // 从本地缓存读取皮肤配置，没有则使用默认配置
                mSkinBean = new Gson().fromJson(SharedPreferenceUtil.getStringWithDefault("skin_bean", ""), SkinBean.class);
                if (mSkinBean == null) {
                    mSkinBean = new SkinBean();
                }
            }
        }
        return mSkinBean;
    }

    public String getButtonBackColor() {
        // Example: a stored "FF6600" gives "#FF6600", while null or "" gives BUTTONBACKCOLOR.
        if (!TextUtils.isEmpty(buttonBackColor)) {
            return "#" + buttonBackColor;
        }
        return BUTTONBACKCOLOR;
    }

    public String getButtonTextColor() {
        if (!TextUtils.isEmpty(buttonTextColor)) {
            return "#" + buttonTextColor;
        }
        return BUTTONTEXTOLOR;
    }

    public String getContentColor() {
        if (!TextUtils.isEmpty(contentColor)) {
            return "#" + contentColor;
        }
        return CONTENTCOLOR;
    }

    public String getTitleBackColor() {
        if (!TextUtils.isEmpty(titleBackColor)) {
            return "#" + titleBackColor;
        }
        return TITLEBACKCOLOR;
    }

    public String getTitleTextColor() {
        if (!TextUtils.isEmpty(titleTextColor)) {
            return "#" + titleTextColor;
        }
        return TITLETEXTCOLOR;
    }


    public void setButtonBackColor(String buttonBackColor) {
        this.buttonBackColor = buttonBackColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setTitleBackColor(String titleBackColor) {
        this.titleBackColor = titleBackColor;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }
}
