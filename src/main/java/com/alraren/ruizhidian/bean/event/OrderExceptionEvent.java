/*
 * Carries a single int order state code, which stays 0 until the setter is called.
 */
package com.alraren.ruizhidian.bean.event;

public class OrderExceptionEvent {
    private int orderStateCode;

    public int getOrderStateCode() {
        return orderStateCode;
    }

    public void setOrderStateCode(int orderStateCode) {
        this.orderStateCode = orderStateCode;
    }
}
