/*
 * Holds the result of a permission check: three int statuses, two message strings, a further int
 * status and a list of strings. Each field has a plain getter and setter with no checks or
 * defaults, so unset strings and the list read back as null and unset ints as 0.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class AllPurchasePermissionBean {

    private int meetCondition;
    private String discontentMessage;
    private int collectStatus;
    private String messageDetail;
    private int buyMeetCondition;
    /**
     * Stored exactly as passed to the setter, with no copy or null replacement.
     */
    private List<String> buyConditionGoodsList;

    public int getMeetCondition() {
        return meetCondition;
    }

    public void setMeetCondition(int meetCondition) {
        this.meetCondition = meetCondition;
    }

    public String getDiscontentMessage() {
        return discontentMessage;
    }

    public void setDiscontentMessage(String discontentMessage) {
        this.discontentMessage = discontentMessage;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getMessageDetail() {
        return messageDetail;
    }

    public void setMessageDetail(String messageDetail) {
        this.messageDetail = messageDetail;
    }

    public int getBuyMeetCondition() {
        return buyMeetCondition;
    }

    public void setBuyMeetCondition(int buyMeetCondition) {
        this.buyMeetCondition = buyMeetCondition;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this bean too.
     */
    public List<String> getBuyConditionGoodsList() {
        return buyConditionGoodsList;
    }

    public void setBuyConditionGoodsList(List<String> buyConditionGoodsList) {
        this.buyConditionGoodsList = buyConditionGoodsList;
    }
}
