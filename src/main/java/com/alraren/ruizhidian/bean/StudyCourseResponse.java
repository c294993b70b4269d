/*
 * Wraps a list of StudyCourseBean lessons with course content text and the int flags hasEvaluation
 * and hasRelatedAiPk. getInfo and getGoodsCourseContent never return null; they fall back to a new
 * empty list and "".
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: StudyCourseResponse
 */
public class StudyCourseResponse {
    private String goodsCourseContent;
    private int hasEvaluation;
    private int hasRelatedAiPk;
    private List<StudyCourseBean> info;

    public String getGoodsCourseContent() {
        return goodsCourseContent == null ? "" : goodsCourseContent;
    }

    public int getHasEvaluation() {
        return hasEvaluation;
    }

    public int getHasRelatedAiPk() {
        return hasRelatedAiPk;
    }

    public List<StudyCourseBean> getInfo() {
        return info == null ? new ArrayList<>() : info;
    }

    public void setGoodsCourseContent(String goodsCourseContent) {
        this.goodsCourseContent = goodsCourseContent == null ? "" : goodsCourseContent;
    }

    public void setHasEvaluation(int hasEvaluation) {
        this.hasEvaluation = hasEvaluation;
    }

    public void setHasRelatedAiPk(int hasRelatedAiPk) {
        this.hasRelatedAiPk = hasRelatedAiPk;
    }

    /**
     * The list is stored by reference, including null. With null stored, getInfo returns a new
     * empty list on each call, so edits made to that list are not kept.
     */
    public void setInfo(List<StudyCourseBean> info) {
        this.info = info;
    }
}
