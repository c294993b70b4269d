/*
 * One feedback category row: icon, id, title, question count and a url used to fetch the answer
 * page. Every string is turned from null into "" on set and get, so text can be bound without
 * checks.
 */
package com.alraren.ruizhidian.bean;

//问题反馈子项实体类
public class FeedBackMenuBean {
    private String getQuestionDetailUrl; // 点击后调用接口获取解答问题地址
    private String iconUrl; // 问题icon的url
    private String questionMenuId; // 问题ID
    private String questionMenuName; // 问题title
    private int questionNum; // 该分类下问题数量

    /**
     * The doubled get prefix follows from the field name getQuestionDetailUrl; returns "" when
     * unset.
     */
    public String getGetQuestionDetailUrl() {
        return getQuestionDetailUrl == null ? "" : getQuestionDetailUrl;
    }

    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public String getQuestionMenuId() {
        return questionMenuId == null ? "" : questionMenuId;
    }

    public String getQuestionMenuName() {
        return questionMenuName == null ? "" : questionMenuName;
    }

    /**
     * 0 when unset; no check is made for negative values.
     */
    public int getQuestionNum() {
        return questionNum;
    }

    public void setGetQuestionDetailUrl(String getQuestionDetailUrl) {
        this.getQuestionDetailUrl = getQuestionDetailUrl == null ? "" : getQuestionDetailUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl == null ? "" : iconUrl;
    }

    public void setQuestionMenuId(String questionMenuId) {
        this.questionMenuId = questionMenuId == null ? "" : questionMenuId;
    }

    public void setQuestionMenuName(String questionMenuName) {
        this.questionMenuName = questionMenuName == null ? "" : questionMenuName;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }
}
