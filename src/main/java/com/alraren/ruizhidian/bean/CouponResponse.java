/*
 * Groups coupons into three lists: available, unavailable and a general list. Each getter returns
 * a new empty ArrayList when its field is null, without storing it, so additions to that result
 * are lost; the setters store the given list as is, null included.
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

public class CouponResponse {
    private List<CouponBean> availableList; //可用优惠券
    private List<CouponBean> list;
    private List<CouponBean> unAvailableList;   //不可用优惠券

    public List<CouponBean> getAvailableList() {
        return availableList == null ? new ArrayList<>() : availableList;
    }

    public List<CouponBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public List<CouponBean> getUnAvailableList() {
        return unAvailableList == null ? new ArrayList<>() : unAvailableList;
    }

    public void setAvailableList(List<CouponBean> availableList) {
        this.availableList = availableList;
    }

    public void setList(List<CouponBean> list) {
        this.list = list;
    }

    public void setUnAvailableList(List<CouponBean> unAvailableList) {
        this.unAvailableList = unAvailableList;
    }
}
