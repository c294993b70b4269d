/*
 * Wraps the gift record list; getInfo returns null when unset, with no empty-list fallback.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class GiftCourseResponse {

    private List<GiftCourseBean> info;

    public List<GiftCourseBean> getInfo() {
        return info;
    }

    public void setInfo(List<GiftCourseBean> info) {
        this.info = info;
    }
}
