/*
 * Holds one course package history record: numeric course, goods and record ids, names, cover
 * image addresses, and type codes. Every String getter returns "" in place of null or an empty
 * value. Every String setter stores "" in place of null. This way a String field left unset and a
 * field set to null both read back as "", so callers can use the text without a null check. Int
 * fields read 0 until they are set.
 */
package com.alraren.ruizhidian.bean;

import android.text.TextUtils;

public class CoursePackageHistoryInfoBean {

    private String courseCoverUrl;
    private int courseGoodsId;
    private int courseId;
    private String courseName;
    private String goodsCoverImage;
    private int goodsId;
    private String goodsName;
    private int goodsType;
    /**
     * The lecture id is kept as text, unlike the other ids, which are ints.
     */
    private String lectureId;
    private String lectureName;
    private int lectureType;
    private int recordId;


    /**
     * TextUtils.isEmpty is true for both null and "", so a never-set field (null by default) and
     * an empty one both return "".
     */
    public String getCourseCoverUrl() {
        return TextUtils.isEmpty(courseCoverUrl) ? "" : courseCoverUrl;
    }

    public int getCourseGoodsId() {
        return courseGoodsId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return TextUtils.isEmpty(courseName) ? "" : courseName;
    }

    public String getGoodsCoverImage() {
        return TextUtils.isEmpty(goodsCoverImage) ? "" : goodsCoverImage;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return TextUtils.isEmpty(goodsName) ? "" : goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getLectureId() {
        return TextUtils.isEmpty(lectureId) ? "" : lectureId;
    }

    public String getLectureName() {
        return TextUtils.isEmpty(lectureName) ? "" : lectureName;
    }

    public int getLectureType() {
        return lectureType;
    }

    public int getRecordId() {
        return recordId;
    }

    /**
     * Null is replaced here as well, so the stored value is non-null after any setter call, and
     * the getter's check only matters for fields that were never set.
     */
    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = null == courseCoverUrl ? "" : courseCoverUrl;
    }

    public void setCourseGoodsId(int courseGoodsId) {
        this.courseGoodsId = courseGoodsId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = null == courseName ? "" : courseName;
    }

    public void setGoodsCoverImage(String goodsCoverImage) {
        this.goodsCoverImage = null == goodsCoverImage ? "" : goodsCoverImage;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = null == goodsName ? "" : goodsName;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = null == lectureId ? "" : lectureId;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = null == lectureName ? "" : lectureName;
    }

    public void setLectureType(int lectureType) {
        this.lectureType = lectureType;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }
}
