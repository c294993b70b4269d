/*
 * Fills user, token, device and version placeholders in a URL by plain string replacement, one
 * placeholder at a time.
 */
package com.alraren.ruizhidian.utils;

import android.text.TextUtils;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.bean.UserInformation;

/**
 * H5链接中的占位符替换成当前用户与应用的信息，如 {dkaUserId}、{token}、{guId}、{versionName}
 */
public class WebURLSplitUtils {

    private WebURLSplitUtils() {
    }

    public static String replaceUrlPlaceholders(String url) {
        // Empty URLs and URLs without '{' are returned as they are, without reading any user or
        // device data.
        if (TextUtils.isEmpty(url) || !url.contains("{")) {
            return url;
        }
        String dkaUserId = UserInformation.getInstance().getDkaUserId();
        // {ID} and {dkaUserId} both get the user id, and null values become "". For example,
        // "a?uid={ID}" with no user id gives "a?uid=".
        return url.replace("{ID}", nonNull(dkaUserId))
                .replace("{dkaUserId}", nonNull(dkaUserId))
                .replace("{token}", nonNull(SharedPreferenceUtil.getString(SharedPreferenceUtil.TOKEN)))
                .replace("{phone}", nonNull(UserInformation.getInstance().getTelephone()))
                .replace("{guId}", DeviceUtils.getOrCreateDeviceId())
                .replace("{versionName}", nonNull(AppUtils.getVersionName(EducationApplication.getInstance())));
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
