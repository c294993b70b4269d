/*
 * Grid module built by HomeDeserializer for homeType 2; getInfo returns the stored list, which may
 * be null.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

/**
 * Title: HomeGridResponse
 * <p>
 * Description: 金刚区的模块
 */

public class HomeGridResponse extends HomeBaseBean{

    private List<HomeGridItemBean> info;

    public List<HomeGridItemBean> getInfo() {
        return info;
    }

    public void setInfo(List<HomeGridItemBean> info) {
        this.info = info;
    }
}
