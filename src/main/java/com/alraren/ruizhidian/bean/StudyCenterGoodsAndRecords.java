/*
 * Groups a recommended goods list, a list of study records, an icon URL and a remark. It has only
 * getters, and each replaces a null field with "" or a new empty list. That list is not stored, so
 * adding to it does not change this object.
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: StudyCenterGoodsAndRecords
 */
public class StudyCenterGoodsAndRecords {
    private List<CoursePackageAndGoodsBean> recommendList;
    private String iconImageUrl;
    private String remark;
    private List<StudyCenterBean> studyList;

    public String getIconImageUrl() {
        return iconImageUrl == null ? "" : iconImageUrl;
    }

    public List<CoursePackageAndGoodsBean> getRecommendList() {
        return recommendList == null ? new ArrayList<>() : recommendList;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public List<StudyCenterBean> getStudyList() {
        return studyList == null ? new ArrayList<>() : studyList;
    }
}
