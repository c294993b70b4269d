/*
 * Holds a catalog response: a history lecture, a list of lectures and a lecture info string. Only
 * getters exist and they return the fields unchanged, so any unset field reads as null.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class CourseCatalogResponse {
    private StudyCenterBean historyLecture;
    private List<CourseCatalogInfoBean> info;
    private String lectureInfo;

    public StudyCenterBean getHistoryLecture() {
        return historyLecture;
    }

    public List<CourseCatalogInfoBean> getInfo() {
        return info;
    }

    public String getLectureInfo() {
        return lectureInfo;
    }
}
