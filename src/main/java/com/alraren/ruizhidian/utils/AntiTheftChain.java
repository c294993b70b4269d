/*
 * Fetches a web page resource itself with a fixed Referer header and wraps the response body in a
 * WebResourceResponse for the WebView. A non-200 status or any exception yields null, so the
 * WebView then loads the resource on its own.
 */
package com.alraren.ruizhidian.utils;

import android.webkit.WebResourceResponse;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 网页里的图片等资源带上本应用的Referer再请求（资源服务器有防盗链），失败时返回null交给WebView自己加载
 */
public class AntiTheftChain {

    private static final String REFERER = "*.alraren.com";

    private AntiTheftChain() {
    }

    public static WebResourceResponse loadResource(String url, Map<String, String> headers) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Set after the caller's headers so it replaces any Referer they carried.
            connection.setRequestProperty("Referer", REFERER);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return null;
            }
            String contentType = connection.getContentType();
            // The mime type is the text before the first semicolon. "image/png; charset=UTF-8"
            // gives "image/png" and encoding "UTF-8". A missing Content-Type gives an empty mime
            // type and utf-8.
            String mimeType = contentType == null ? "" : contentType.split(";")[0].trim();
            String encoding = "utf-8";
            if (contentType != null) {
                for (String part : contentType.split(";")) {
                    String param = part.trim();
                    if (param.regionMatches(true, 0, "charset=", 0, 8)) {
                        // Matching ignores case and the quotes are dropped, so charset="GBK"
                        // becomes GBK.
                        encoding = param.substring(8).trim().replace("\"", "");
                    }
                }
            }
            return new WebResourceResponse(mimeType, encoding, connection.getInputStream());
        } catch (Exception e) {
            return null;
        }
    }
}
