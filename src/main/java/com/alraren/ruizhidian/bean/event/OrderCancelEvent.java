/*
 * Mutable event carrying the number of a cancelled order, null until setOrderNo assigns it.
 */
package com.alraren.ruizhidian.bean.event;

public class OrderCancelEvent {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
