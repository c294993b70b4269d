/*
 * Carries one url, read only through getUrl.
 */
package com.alraren.ruizhidian.bean;

public class ShareLinkResponse {

    private String url;

    public String getUrl() {
        return url;
    }
}
