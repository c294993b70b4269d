/*
 * Carries the outcome of placing an order: goods ids and an order number as strings, a sendFrom
 * tag, and flags for must-pay and gift orders. Every string setter and getter maps null to an
 * empty string, so receivers can compare these strings without null checks.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName OrderPaySuccessEvent
 * Description:下单完成，判断是否待付款
 */

public class OrderPaySuccessEvent {
    private String orderGoodsIds;
    private String orderNum;
    private String sendFrom;
    private boolean mustPay;
    private boolean orderGift;


    public String getOrderGoodsIds() {
        return orderGoodsIds == null ? "" : orderGoodsIds;
    }

    public String getOrderNum() {
        return orderNum == null ? "" : orderNum;
    }

    public String getSendFrom() {
        return sendFrom == null ? "" : sendFrom;
    }

    /**
     * Stays false unless setMustPay(true) was called.
     */
    public boolean isMustPay() {
        return mustPay;
    }

    public boolean isOrderGift() {
        return orderGift;
    }

    public void setMustPay(boolean mustPay) {
        this.mustPay = mustPay;
    }

    public void setOrderGift(boolean orderGift) {
        this.orderGift = orderGift;
    }

    public void setOrderGoodsIds(String orderGoodsIds) {
        this.orderGoodsIds = orderGoodsIds == null ? "" : orderGoodsIds;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum == null ? "" : orderNum;
    }

    public void setSendFrom(String sendFrom) {
        this.sendFrom = sendFrom == null ? "" : sendFrom;
    }
}
