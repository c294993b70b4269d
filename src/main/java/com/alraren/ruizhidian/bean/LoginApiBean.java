/*
 * Pairs a description with a URL. The constructor stores its arguments as given, null included,
 * while the getters return "" for null or empty values and the setters replace null with "".
 */
package com.alraren.ruizhidian.bean;

import android.text.TextUtils;

public class LoginApiBean {
    private String desc;
    private String url;

    public LoginApiBean(String desc, String url) {
        this.desc = desc;
        this.url = url;
    }

    public String getDesc() {
        return TextUtils.isEmpty(desc) ? "" : desc;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public void setDesc(String desc) {
        this.desc = null == desc ? "" : desc;
    }

    public void setUrl(String url) {
        this.url = null == url ? "" : url;
    }
}
