/*
 * Holds intent extra keys for web screens, plus origin checks. A URI counts as the app's own when
 * its scheme, host (ignoring case) and port match the loaded page or either base URL of the
 * current environment. loadOrOpenOutside keeps only such URIs in the WebView and hands all others
 * to the system.
 */
package com.alraren.ruizhidian.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alraren.ruizhidian.comm.environment.AppEnvProxy;
import com.alraren.ruizhidian.comm.environment.IAppEnvironment;

public class WebUrlUtil {

    public static final String KEY_URL = "PARAMETER_URL";
    public static final String KEY_TITLE = "PARAMETER_TITLE";
    public static final String KEY_TITLE_BAR_STATUS = "PARAMETER_TITLE_BAR_STATUS";
    public static final String KEY_CONTRACT_EXIST = "PARAMETER_CONTRACT_EXIST";
    public static final String KEY_PAGE_BURY_POINT_TAG = "PAGE_BURY_POINT_TAG";
    public static final String KEY_SHOW_AUDIO_CONTROL_VIEW = "is_show_audio_control_view";
    public static final String KEY_ALLOW_LONG_PRESS_SAVE_PICTURE = "is_allow_long_press_save_picture";
    public static final String KEY_JSON_PARAMS = "json_params";

    /**
     * 是否为应用自己的页面：与应用打开的页面 pageUrl 或当前环境的接口服务器同源（协议、主机、端口都相同）
     */
    public static boolean isAppOrigin(Uri uri, String pageUrl) {
        IAppEnvironment environment = AppEnvProxy.getInstance().getEnvironment();
        return isSameOrigin(uri, pageUrl) || isSameOrigin(uri, environment.getBaseUrl()) || isSameOrigin(uri, environment.getBackupBaseUrl());
    }

    /**
     * 应用自己的页面在 view 中加载，其他链接交给系统打开，不在带有原生接口的 WebView 中加载
     */
    public static void loadOrOpenOutside(WebView view, Uri uri, String pageUrl) {
        if (isAppOrigin(uri, pageUrl)) {
            view.loadUrl(uri.toString());
        } else {
            try {
                // If no app can handle the link, the exception is swallowed and nothing opens.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /**
     * Returns false when the URI has no host or the url is empty. Ports are compared with getPort,
     * so a URL with no port (-1) does not match one with an explicit 443.
     */
    private static boolean isSameOrigin(Uri uri, String url) {
        if (uri == null || uri.getHost() == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri other = Uri.parse(url);
        return uri.getHost().equalsIgnoreCase(other.getHost()) && TextUtils.equals(uri.getScheme(), other.getScheme()) && uri.getPort() == other.getPort();
    }
}
