/*
 * Carries one order number string, set by the constructor and replaceable via setOrderNo; null is
 * stored unchanged.
 */
package com.alraren.ruizhidian.bean.event;

public class WaitSignOrderEvent {

    public WaitSignOrderEvent(String orderNoStr) {
        orderNo = orderNoStr;
    }

    private String orderNo;


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
