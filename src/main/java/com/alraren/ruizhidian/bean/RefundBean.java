/*
 * Carries one refund record and the goods it covers, so that callers never see null text. Each
 * string getter returns "" for null, and each string setter stores "" in place of null. The goods
 * list getter returns an empty list when no list was set. The int status and type fields read as 0
 * until they are set.
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

public class RefundBean {

    private String refundAmount;
    private String refundFinishTime;
    private List<RefundGoodsBean> refundGoodsList;
    private String refundMode;
    private String refundNo;
    private int refundStatus;//状态
    private String refundStatusDesc;//状态描述
    private int refundType;
    private String refundTypeDesc;

    public String getRefundAmount() {
        return (refundAmount == null) ? "" : refundAmount;
    }

    public String getRefundFinishTime() {
        return (refundFinishTime == null) ? "" : refundFinishTime;
    }

    public List<RefundGoodsBean> getRefundGoodsList() {
        // The empty list is created anew on each call and is not stored, so items added to it are
        // lost; use setRefundGoodsList to keep a list on the bean.
        return (refundGoodsList == null) ? new ArrayList<RefundGoodsBean>() : refundGoodsList;
    }

    public String getRefundMode() {
        return (refundMode == null) ? "" : refundMode;
    }

    public String getRefundNo() {
        return (refundNo == null) ? "" : refundNo;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusDesc() {
        return (refundStatusDesc == null) ? "" : refundStatusDesc;
    }

    public int getRefundType() {
        return refundType;
    }

    public String getRefundTypeDesc() {
        return (refundTypeDesc == null) ? "" : refundTypeDesc;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount == null ? "" : refundAmount;
    }

    public void setRefundFinishTime(String refundFinishTime) {
        this.refundFinishTime = refundFinishTime == null ? "" : refundFinishTime;
    }

    public void setRefundGoodsList(List<RefundGoodsBean> refundGoodsList) {
        // Unlike the string setters, this keeps null as given; getRefundGoodsList handles that
        // case when the list is read.
        this.refundGoodsList = refundGoodsList;
    }

    public void setRefundMode(String refundMode) {
        this.refundMode = refundMode == null ? "" : refundMode;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo == null ? "" : refundNo;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundStatusDesc(String refundStatusDesc) {
        this.refundStatusDesc = refundStatusDesc == null ? "" : refundStatusDesc;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public void setRefundTypeDesc(String refundTypeDesc) {
        this.refundTypeDesc = refundTypeDesc == null ? "" : refundTypeDesc;
    }
}
