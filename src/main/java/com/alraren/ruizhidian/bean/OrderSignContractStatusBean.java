/*
 * Carries an order number and an int signing flag. No value is replaced, so getOrderNo returns
 * null until an order number is set.
 */
package com.alraren.ruizhidian.bean;

public class OrderSignContractStatusBean {

    /**
     * Unlike the other fields, this is an int flag, not a boolean; it reads 0 until set.
     */
    private int isSigned;
    private String orderNo;


    public int getIsSigned() {
        return isSigned;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setIsSigned(int isSigned) {
        this.isSigned = isSigned;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
