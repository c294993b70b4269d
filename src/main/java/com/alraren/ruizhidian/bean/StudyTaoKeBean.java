/*
 * Holds one lecture or course-level entry, with its goods, lecture and validity data plus a local
 * checked flag. It is Serializable, so it can be written with standard Java serialization. Eight
 * String properties (courseId, goodsCoverImage, goodsId, goodsName, lectureId, lectureInfo,
 * lectureName, progress) turn null into "" both when set and when read. goodsPrice, levelName,
 * validTimeStart and validTimeEnd pass null through unchanged. TaoKeDetailBean and
 * StudyTaoKeResponse keep lists of these entries.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;

public class StudyTaoKeBean implements Serializable {
    /**
     * Serializing an instance while this field is non-null only works if AppLinkLgResultBean is
     * also Serializable; otherwise Java throws NotSerializableException.
     */
    private AppLinkLgResultBean appLinkLgResult;
    private String courseId;
    private String goodsCoverImage;
    private String goodsId;
    private String goodsName;
    private String goodsPrice;
    private int goodsType;
    private int hasBuy;
    private int hasDone;
    private String lectureId;
    private String lectureInfo;
    private String lectureName;
    private int lectureType;
    private String levelName;
    private String progress;
    private int saleStatus;
    private int sectionNum;
    private String validTimeEnd;
    private String validTimeStart;
    /**
     * This flag starts false and is read through isChecked() and written through setChecked(), so
     * code can mark entries in a list without touching any other field.
     */
    private boolean isChecked;

    /**
     * The getter is named getAppLinkLgResultBean but the setter is setAppLinkLgResult, so tools
     * that pair accessors by property name treat them as two different properties.
     */
    public AppLinkLgResultBean getAppLinkLgResultBean() {
        return appLinkLgResult;
    }

    public String getCourseId() {
        // The getter repeats the null check that the setter makes, so a field that was never set
        // still reads as "" and not null.
        return courseId == null ? "" : courseId;
    }

    public String getGoodsCoverImage() {
        return goodsCoverImage == null ? "" : goodsCoverImage;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    /**
     * Unlike the id and name getters, this returns null unchanged when no price was set.
     */
    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public int getHasDone() {
        return hasDone;
    }

    public String getLectureId() {
        return lectureId == null ? "" : lectureId;
    }

    public String getLectureInfo() {
        return lectureInfo == null ? "" : lectureInfo;
    }

    public String getLectureName() {
        return lectureName == null ? "" : lectureName;
    }

    public int getLectureType() {
        return lectureType;
    }

    /**
     * This passes null through, unlike getLectureName, so callers must null-check it themselves.
     */
    public String getLevelName() {
        return levelName;
    }

    public String getProgress() {
        return progress == null ? "" : progress;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public String getValidTimeEnd() {
        return validTimeEnd;
    }

    public String getValidTimeStart() {
        return validTimeStart;
    }

    public void setAppLinkLgResult(AppLinkLgResultBean appLinkLgResult) {
        this.appLinkLgResult = appLinkLgResult;
    }

    public void setCourseId(String courseId) {
        // setCourseId(null) stores "", so getCourseId() then returns "" and the field itself never
        // holds null after a setter call.
        this.courseId = courseId == null ? "" : courseId;
    }

    public void setGoodsCoverImage(String goodsCoverImage) {
        this.goodsCoverImage = goodsCoverImage == null ? "" : goodsCoverImage;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId == null ? "" : goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName == null ? "" : goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public void setHasDone(int hasDone) {
        this.hasDone = hasDone;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId == null ? "" : lectureId;
    }

    public void setLectureInfo(String lectureInfo) {
        this.lectureInfo = lectureInfo == null ? "" : lectureInfo;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName == null ? "" : lectureName;
    }

    public void setLectureType(int lectureType) {
        this.lectureType = lectureType;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setProgress(String progress) {
        this.progress = progress == null ? "" : progress;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    public void setValidTimeEnd(String validTimeEnd) {
        this.validTimeEnd = validTimeEnd;
    }

    public void setValidTimeStart(String validTimeStart) {
        this.validTimeStart = validTimeStart;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
