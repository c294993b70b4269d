/*
 * Wraps a list of CourseTypeBean entries; the getter returns the stored reference, which is null
 * until assigned.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class CoursePackageListTypeResponse {

    public List<CourseTypeBean> getInfo() {
        return info;
    }

    public void setInfo(List<CourseTypeBean> info) {
        this.info = info;
    }

    private List<CourseTypeBean> info;
}
