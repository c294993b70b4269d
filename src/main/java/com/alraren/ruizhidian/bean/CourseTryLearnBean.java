/*
 * Holds one trial-learn lecture entry. Every string field is turned from null into "" on both set
 * and get, so callers never see null text. The int buyGoods is exposed only as a boolean through
 * isBuyGoods.
 */
package com.alraren.ruizhidian.bean;

public class CourseTryLearnBean {
    /**
     * Stored as an int but read only through isBuyGoods, where exactly 1 means true; 0, 2 or -1
     * all read as false.
     */
    private int buyGoods;
    private String courseId;
    private String learnAddTime;
    private String learnId;
    private String learnName;
    /**
     * Plain int with no mapping here; it reads 0 when never set.
     */
    private int lectureMediaType;
    private String trialLectureCode;

    public String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    public String getLearnAddTime() {
        return learnAddTime == null ? "" : learnAddTime;
    }

    public String getLearnId() {
        return learnId == null ? "" : learnId;
    }

    public String getLearnName() {
        return learnName == null ? "" : learnName;
    }

    public int getLectureMediaType() {
        return lectureMediaType;
    }

    public String getTrialLectureCode() {
        return trialLectureCode == null ? "" : trialLectureCode;
    }

    public boolean isBuyGoods() {
        // Strict equality with 1, so any other code, including a missing value (0), reports false.
        return buyGoods == 1;
    }

    public void setBuyGoods(int buyGoods) {
        this.buyGoods = buyGoods;
    }

    public void setCourseId(String courseId) {
        // Null is replaced by "" at store time, so the getter's own null check only matters for a
        // field that was never set.
        this.courseId = courseId == null ? "" : courseId;
    }

    public void setLearnAddTime(String learnAddTime) {
        this.learnAddTime = learnAddTime == null ? "" : learnAddTime;
    }

    public void setLearnId(String learnId) {
        this.learnId = learnId == null ? "" : learnId;
    }

    public void setLearnName(String learnName) {
        this.learnName = learnName == null ? "" : learnName;
    }

    public void setLectureMediaType(int lectureMediaType) {
        this.lectureMediaType = lectureMediaType;
    }

    public void setTrialLectureCode(String trialLectureCode) {
        this.trialLectureCode = trialLectureCode == null ? "" : trialLectureCode;
    }
}
