/*
 * Wraps a list of MasterModuleBean; getInfo may return null, and setInfo keeps the caller's list
 * reference.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

/**
 * Title: HomeMasterResponse
 */

public class HomeMasterResponse {

    private List<MasterModuleBean> info;

    public List<MasterModuleBean> getInfo() {
        return info;
    }

    public void setInfo(List<MasterModuleBean> info) {
        this.info = info;
    }
}
