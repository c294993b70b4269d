// Stand-in for the Polyv live SDK (com.plv.*): a WebView that reports page loads to a callback.
package com.plv.foundationsdk.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Each setPageLoadCallback installs a fresh WebViewClient, replacing any earlier client; an SSL
 * error cancels the load before the callback is told.
 */
public class PLVWebview extends WebView {
    public interface WebPageLoadCallback {
        void onLoadStart(WebView webView, String url);

        void onLoadFinish(WebView webView, String url);

        void onLoadSslFailed(WebView webView, String url);
    }

    public PLVWebview(Context context) {
        super(context);
    }

    public PLVWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageLoadCallback(final WebPageLoadCallback callback) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                callback.onLoadStart(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                callback.onLoadFinish(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                callback.onLoadSslFailed(view, error.getUrl());
            }
        });
    }
}
