/*
 * Wraps a CourseBean list, readable through getList only, and null when never set.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class CourseListBean {

    private List<CourseBean> list;

    public List<CourseBean> getList() {
        return list;
    }
}
