/*
 * Pairs a search result list with a total count. total is set independently, so it need not equal
 * list.size(); for example a total of 40 can sit beside 10 entries.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class CourseSearchResultBean {
    private List<CourseSearchBean> list;
    private int total;

    public List<CourseSearchBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<CourseSearchBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
