/*
 * Holds the outcome of creating an order: a list of goods status entries, an integer mustPay value
 * and the order number, which is normalised from null to an empty string.
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderCreateResponse {
    private List<ShopBusBean> goodsStatusResultList;
    private int mustPay;
    private String orderNo;

    /**
     * Returns a fresh empty list when none is set, so anything added to that result is not stored
     * in this bean.
     */
    public List<ShopBusBean> getGoodsStatusResultList() {
        return goodsStatusResultList == null ? new ArrayList<>() : goodsStatusResultList;
    }

    public int getMustPay() {
        return mustPay;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setGoodsStatusResultList(List<ShopBusBean> goodsStatusResultList) {
        this.goodsStatusResultList = goodsStatusResultList;
    }

    public void setMustPay(int mustPay) {
        this.mustPay = mustPay;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo == null ? "" : orderNo;
    }
}
