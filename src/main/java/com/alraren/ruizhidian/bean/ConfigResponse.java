/*
 * Wraps a list of ConfigBean entries; getInfo returns the stored list as is, which is null until
 * setInfo is called.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class ConfigResponse {
    private List<ConfigBean> info;

    public List<ConfigBean> getInfo() {
        return info;
    }

    public void setInfo(List<ConfigBean> info) {
        this.info = info;
    }
}
