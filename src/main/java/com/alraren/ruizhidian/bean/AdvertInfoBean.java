/*
 * Groups a list of adverts under one position code; neither field is null-guarded, so adverts may
 * be null.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class AdvertInfoBean {
    private String positionCode;
    private List<AdvertItemBean> adverts;

    public List<AdvertItemBean> getAdverts() {
        return adverts;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setAdverts(List<AdvertItemBean> adverts) {
        this.adverts = adverts;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }
}
