/*
 * Lists the callbacks a host implements to receive page start, finish, main-frame errors, URL
 * interception and camera or microphone permission requests from LiveDakaWebView.
 */
package com.alraren.ruizhidian.weblive;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface IWebViewCallBack {
    /**
     * 加载错误回调
     */
    void onReceivedError();

    void onPageFinished(WebView view, String url);

    /**
     * 开始加载
     */
    void onPageStarted();

    /**
     * 拦截url
     */
    boolean shouldOverrideUrl(WebView webView, Uri uri);

    /**
     * Called only for requests from the app's own origin while the app lacks camera or audio
     * permission; the host then decides whether to grant or deny the request.
     */
    void onPermissionRequest(PermissionRequest request, WebChromeClient myWebChromeClient);
}
