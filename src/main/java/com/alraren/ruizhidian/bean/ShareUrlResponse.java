/*
 * Reads the share URL from a response; getUrl turns null into "".
 */
package com.alraren.ruizhidian.bean;

public class ShareUrlResponse {

     private int ShareRecordId;
    private String url;

    public String getUrl() {
        return (url == null) ? "" : url;
    }
}
