/*
 * Second-level feedback list row with a detail url, id and name. All three strings read back as ""
 * rather than null, whether they were set through the setters or never set.
 */
package com.alraren.ruizhidian.bean;

//问题反馈二级页面列表实体类
public class FeedBackMenuListBean {
    private String questionDetailUrl;
    private String questionId;
    private String questionName;

    public String getQuestionDetailUrl() {
        return questionDetailUrl == null ? "" : questionDetailUrl;
    }

    public String getQuestionId() {
        return questionId == null ? "" : questionId;
    }

    public String getQuestionName() {
        return questionName == null ? "" : questionName;
    }

    /**
     * Null becomes "" at store time, so the field is null only when it was never set.
     */
    public void setQuestionDetailUrl(String questionDetailUrl) {
        this.questionDetailUrl = questionDetailUrl == null ? "" : questionDetailUrl;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId == null ? "" : questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName == null ? "" : questionName;
    }
}
