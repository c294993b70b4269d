/*
 * Read-only refund record: the total amount stays a string, the status is an int, and the details
 * come as a RefundBean list.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class OrderRefundInfoResponse {

    private String refundTotalAmount;
    private int orderRefundStatus;
    private List<RefundBean> refundDetailList;

    public String getRefundTotalAmount() {
        return refundTotalAmount;
    }

    public int getOrderRefundStatus() {
        return orderRefundStatus;
    }

    public List<RefundBean> getRefundDetailList() {
        return refundDetailList;
    }
}
