/*
 * Wraps a list of CourseServiceBean entries, stored and returned by reference; it is null until
 * assigned.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class CourseServiceResponse {
    private List<CourseServiceBean> info;

    public List<CourseServiceBean> getInfo() {
        return info;
    }

    public void setInfo(List<CourseServiceBean> info) {
        this.info = info;
    }
}
