/*
 * Holds trial-listening data for one lecture: ids, trial type, duration, code and media type. Only
 * lectureMediaType has a setter, so other fields can be filled from outside only by direct field
 * access such as reflection. Among the String getters, lectureId and trialLectureCode turn null
 * into "", but courseId does not.
 */
package com.alraren.ruizhidian.bean;

public class TrialLearnInfoBean {
    public String getLectureId() {
        return lectureId == null ? "" : lectureId;
    }

    public int getTrialTimeType() {
        return trialTimeType;
    }

    /**
     * lectureId : 课程ID
     * trialTimeType : 试听类型
     * trialDuration : 试听时间
     * trialLectureCode : 试听码
     */

    private String lectureId;
    private int trialTimeType;
    private int trialDuration;
    private String trialLectureCode;
    /**
     * Unlike lectureId, this getter has no null fallback and returns null when unset.
     */
    private String courseId;
    private int lectureMediaType;
    /**
     * Stored as an int here, while TransitBean and StudyTaoKeBean keep goodsId as a String.
     */
    private int goodsId;

    public String getCourseId() {
        return courseId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getLectureMediaType() {
        return lectureMediaType;
    }

    public int getTrialDuration() {
        return trialDuration;
    }

    public String getTrialLectureCode() {
        return trialLectureCode == null ? "" : trialLectureCode;
    }

    /**
     * This is the only setter in the class, so it is the only field that ordinary method calls can
     * change after construction.
     */
    public void setLectureMediaType(int lectureMediaType) {
        this.lectureMediaType = lectureMediaType;
    }
}
