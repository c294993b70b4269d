/*
 * Wraps a list of CourseBelongingBean; getList returns the field directly, so it is null until
 * setList is called.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class CourseBelongingResponse {
    private List<CourseBelongingBean> list;

    public List<CourseBelongingBean> getList() {
        return list;
    }

    public void setList(List<CourseBelongingBean> list) {
        this.list = list;
    }
}
