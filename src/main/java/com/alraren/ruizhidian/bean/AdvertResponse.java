/*
 * Extends HomeBaseBean with a list of advert groups, which may be null.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class AdvertResponse extends HomeBaseBean {
    private List<AdvertInfoBean> info;

    public List<AdvertInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<AdvertInfoBean> info) {
        this.info = info;
    }
}
