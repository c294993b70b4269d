/*
 * Same shape as StudyTaokeDetailBean without the level name: a last-study time plus nested
 * StudyCenterBean data. StudyZoneResponse keeps a list of these.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;

public class StudyZoneDetailBean implements Serializable {
    /**
     * Defaults to 0 when never set.
     */
    private long lastStudyTime;
    private StudyCenterBean studyLevelCourseData;

    public long getLastStudyTime() {
        return lastStudyTime;
    }

    public StudyCenterBean getStudyLevelCourseData() {
        return studyLevelCourseData;
    }

    public void setLastStudyTime(long lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

    public void setStudyLevelCourseData(StudyCenterBean studyLevelCourseData) {
        this.studyLevelCourseData = studyLevelCourseData;
    }

}
