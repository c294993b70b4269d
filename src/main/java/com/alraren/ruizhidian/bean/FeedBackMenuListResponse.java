/*
 * Wraps the second-level question list and a detail url. getAppQuestionList returns an empty
 * ArrayList when the list is null, so callers can iterate without a null check.
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackMenuListResponse {
    private List<FeedBackMenuListBean> appQuestionList;
    private String questionDetailUrl;

    public List<FeedBackMenuListBean> getAppQuestionList() {
        // The fallback list is new on each call and is not stored, so items added to it are lost.
        return appQuestionList == null ? new ArrayList<>() : appQuestionList;
    }

    public String getQuestionDetailUrl() {
        return questionDetailUrl == null ? "" : questionDetailUrl;
    }

    /**
     * Unlike the url setter, null is stored as is; the getter covers that case.
     */
    public void setAppQuestionList(List<FeedBackMenuListBean> appQuestionList) {
        this.appQuestionList = appQuestionList;
    }

    public void setQuestionDetailUrl(String questionDetailUrl) {
        this.questionDetailUrl = questionDetailUrl == null ? "" : questionDetailUrl;
    }
}
