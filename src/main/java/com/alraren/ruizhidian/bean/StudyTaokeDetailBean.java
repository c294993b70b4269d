/*
 * Pairs a level name and a last-study timestamp with nested StudyCenterBean course data;
 * StudyTaoKeResponse holds these in its list of bought levels.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;

public class StudyTaokeDetailBean implements Serializable {
    /**
     * This is a primitive long, so an absent value reads as 0 and not null.
     */
    private long lastStudyTime;
    private String levelName;
    /**
     * Serializing an instance with this field set requires StudyCenterBean to be Serializable as
     * well.
     */
    private StudyCenterBean studyLevelCourseData;

    public long getLastStudyTime() {
        return lastStudyTime;
    }

    public String getLevelName() {
        return levelName;
    }

    public StudyCenterBean getStudyLevelCourseData() {
        return studyLevelCourseData;
    }

    public void setLastStudyTime(long lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setStudyLevelCourseData(StudyCenterBean studyLevelCourseData) {
        this.studyLevelCourseData = studyLevelCourseData;
    }

}
