/*
 * Describes one goods item: cover and detail URLs, text, a numeric id, a pack-buy section with its
 * own nested result, and the course levels sold under it as StudyTaoKeBean entries. Accessors
 * store and return values as given, with no null-to-empty handling, unlike StudyTaoKeBean. The
 * class is Serializable, so serializing an instance whose packBuyGoodsResult is set needs
 * PackBuyGoodsResultBean to be Serializable too.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;
import java.util.List;

public class TaoKeDetailBean implements Serializable {
    private String goodsCoverUrl;
    private String goodsDetail;
    private String goodsDetailUrl;
    private String goodsExplain;
    /**
     * This is a long here while StudyTaoKeBean keeps goodsId as a String, so comparing the two
     * needs a conversion, for example String.valueOf(goodsId).
     */
    private long goodsId;
    private String goodsName;
    private String goodsPlain;
    /**
     * A plain int that is 0 when unset; its other values are not interpreted in this class.
     */
    private int hasBuyAll;
    /**
     * This nested object is stored as a reference and returned as is, so it may be null.
     */
    private PackBuyGoodsResultBean packBuyGoodsResult;
    private String packBuyName;
    private String packBuyUrl;
    /**
     * Reuses StudyTaoKeBean, so every level carries its own checked flag and null-safe string
     * getters.
     */
    private List<StudyTaoKeBean> courseLevelList;
    private List<String> tagNames;

    /**
     * Returns the stored list itself; it may be null, and changing it changes this object.
     */
    public List<StudyTaoKeBean> getCourseLevelList() {
        return courseLevelList;
    }

    public String getGoodsCoverUrl() {
        return goodsCoverUrl;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public String getGoodsDetailUrl() {
        return goodsDetailUrl;
    }

    public String getGoodsExplain() {
        return goodsExplain;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPlain() {
        return goodsPlain;
    }

    public int getHasBuyAll() {
        return hasBuyAll;
    }

    public PackBuyGoodsResultBean getPackBuyGoodsResult() {
        return packBuyGoodsResult;
    }

    public String getPackBuyName() {
        return packBuyName;
    }

    public String getPackBuyUrl() {
        return packBuyUrl;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public void setCourseLevelList(List<StudyTaoKeBean> courseLevelList) {
        this.courseLevelList = courseLevelList;
    }

    public void setGoodsCoverUrl(String goodsCoverUrl) {
        this.goodsCoverUrl = goodsCoverUrl;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setGoodsDetailUrl(String goodsDetailUrl) {
        this.goodsDetailUrl = goodsDetailUrl;
    }

    public void setGoodsExplain(String goodsExplain) {
        this.goodsExplain = goodsExplain;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPlain(String goodsPlain) {
        this.goodsPlain = goodsPlain;
    }

    public void setHasBuyAll(int hasBuyAll) {
        this.hasBuyAll = hasBuyAll;
    }

    public void setPackBuyGoodsResult(PackBuyGoodsResultBean packBuyGoodsResult) {
        this.packBuyGoodsResult = packBuyGoodsResult;
    }

    public void setPackBuyName(String packBuyName) {
        this.packBuyName = packBuyName;
    }

    public void setPackBuyUrl(String packBuyUrl) {
        this.packBuyUrl = packBuyUrl;
    }

    public void setTagNames(List<String> tagNames) {
        this.tagNames = tagNames;
    }

}
