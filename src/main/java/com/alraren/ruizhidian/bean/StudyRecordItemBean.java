/*
 * Holds one study-record entry as plain mutable fields, each read and written through a getter and
 * setter with no checks or conversion. Every value except lectureType is a String, so duration and
 * progress arrive already formatted, and a getter returns null for any field never set.
 */
package com.alraren.ruizhidian.bean;

public class StudyRecordItemBean {
    private String courseGoodsName;
    private String createTimeStr;
    private String duration;
    private String lectureName;

    public int getLectureType() {
        return lectureType;
    }

    public void setLectureType(int lectureType) {
        this.lectureType = lectureType;
    }

    /**
     * This is an ordinary instance field even though it is declared after its accessors; an unset
     * value reads as 0.
     */
    private int lectureType;
    /**
     * progress and progressStr are stored separately, so setting one never changes the other.
     */
    private String progress;
    private String progressStr;

    public String getCourseGoodsName() {
        return courseGoodsName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getDuration() {
        return duration;
    }

    public String getLectureName() {
        return lectureName;
    }

    public String getProgress() {
        return progress;
    }

    public String getProgressStr() {
        return progressStr;
    }

    public void setCourseGoodsName(String courseGoodsName) {
        this.courseGoodsName = courseGoodsName;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setProgressStr(String progressStr) {
        this.progressStr = progressStr;
    }

}
