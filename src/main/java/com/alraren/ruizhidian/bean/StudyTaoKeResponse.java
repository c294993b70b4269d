/*
 * Groups one goods item's descriptive text and tag names with its course levels, split into two
 * lists whose element types differ. Each getter returns the stored reference as it is, so a list
 * may be null and changes to it are visible in this object. Unlike the beans it holds, this class
 * is not Serializable.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class StudyTaoKeResponse {
    private String goodsDetail;
    private String goodsDetailImage;
    private String goodsName;
    private String goodsPlain;
    /**
     * Entries here are StudyTaokeDetailBean, which carries a level name, a last-study time and
     * nested StudyCenterBean data, not the flat StudyTaoKeBean fields.
     */
    private List<StudyTaokeDetailBean> hasBuyLevelCourseList;
    /**
     * Entries here are StudyTaoKeBean, whose string getters never return null and whose checked
     * flag can record a selection.
     */
    private List<StudyTaoKeBean> notBuyLevelCourseList;
    private List<String> tagNameList;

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

    /**
     * This is not a copy; adding to or clearing the returned list changes this response.
     */
    public List<StudyTaokeDetailBean> getHasBuyLevelCourseList() {
        return hasBuyLevelCourseList;
    }

    public List<StudyTaoKeBean> getNotBuyLevelCourseList() {
        return notBuyLevelCourseList;
    }

    public List<String> getTagNameList() {
        return tagNameList;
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

    public void setHasBuyLevelCourseList(List<StudyTaokeDetailBean> hasBuyLevelCourseList) {
        this.hasBuyLevelCourseList = hasBuyLevelCourseList;
    }

    public void setNotBuyLevelCourseList(List<StudyTaoKeBean> notBuyLevelCourseList) {
        this.notBuyLevelCourseList = notBuyLevelCourseList;
    }

    public void setTagNameList(List<String> tagNameList) {
        this.tagNameList = tagNameList;
    }

}
