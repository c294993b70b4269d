/*
 * Carries one goods item's text, image, tags and a single list of course entries. It is like
 * StudyTaoKeResponse, but has no split into bought and not-bought levels and adds a courseInfo
 * string. Getters return stored references unchanged, so any field or list may be null.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class StudyZoneResponse {
    private String courseInfo;
    /**
     * Elements are StudyZoneDetailBean, each wrapping a last-study time and nested StudyCenterBean
     * data.
     */
    private List<StudyZoneDetailBean> courseList;
    private String goodsDetail;
    private String goodsDetailImage;
    private String goodsName;
    private String goodsPlain;
    private List<String> tagNameList;

    public String getCourseInfo() {
        return courseInfo;
    }

    /**
     * The list returned is the stored one, not a copy, so changes to it affect this response.
     */
    public List<StudyZoneDetailBean> getCourseList() {
        return courseList;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public String getGoodsDetailImage() {
        return goodsDetailImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPlain() {
        return goodsPlain;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }

    public void setCourseInfo(String courseInfo) {
        this.courseInfo = courseInfo;
    }

    public void setCourseList(List<StudyZoneDetailBean> courseList) {
        this.courseList = courseList;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setGoodsDetailImage(String goodsDetailImage) {
        this.goodsDetailImage = goodsDetailImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPlain(String goodsPlain) {
        this.goodsPlain = goodsPlain;
    }

    public void setTagNameList(List<String> tagNameList) {
        this.tagNameList = tagNameList;
    }

}
