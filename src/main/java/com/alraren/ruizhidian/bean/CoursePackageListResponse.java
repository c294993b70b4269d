/*
 * Pairs a list of CoursePackageBean entries with a total count; total is declared after its
 * getter, has no setter, and reads 0 until assigned.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class CoursePackageListResponse {

    private List<CoursePackageBean> list;

    public List<CoursePackageBean> getList() {
        return list;
    }

    public void setList(List<CoursePackageBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    private int total;

}
