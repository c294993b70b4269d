/*
 * Wraps a GradeBean list exposed through getInfo, with no setter.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class GradeResponse {

    private List<GradeBean> info;

    public List<GradeBean> getInfo() {
        return info;
    }
}
