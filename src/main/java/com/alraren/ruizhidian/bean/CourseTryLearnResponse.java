/*
 * Groups a trial-learn reply: a list of course-package entries, a list of lecture entries, a buy
 * flag and a trial count kept as text. It has only getters and no constructor, so its fields are
 * filled other than through its own methods.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class CourseTryLearnResponse {
    private int buyGoods;
    private List<CoursePackageTryLearnBean> trialLearnCourse;
    private List<CourseTryLearnBean> trialLearnLecture;
    private String trialNum;

    public int getBuyGoods() {
        return buyGoods;
    }

    public List<CoursePackageTryLearnBean> getTrialLearnCourse() {
        return trialLearnCourse;
    }

    /**
     * May return null; unlike the lecture bean, nothing here defaults missing values.
     */
    public List<CourseTryLearnBean> getTrialLearnLecture() {
        return trialLearnLecture;
    }

    public String getTrialNum() {
        return trialNum;
    }
}
