/*
 * Host hooks for page load events, link handling, load errors, and media permission requests made
 * while OS permissions are missing.
 */
package com.alraren.ruizhidian.web;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface IWebViewCallBack {
    void onPageStarted();

    void onPageFinished(WebView view, String url);

    boolean shouldOverrideUrl(WebView view, Uri uri);

    void onLoadError();

    void handlePermissionRequest(PermissionRequest request, WebChromeClient chromeClient);
}
