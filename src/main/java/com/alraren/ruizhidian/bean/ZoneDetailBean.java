/*
 * Holds one product's detail for display: text and link fields, a price kept as text, a numeric
 * id, integer status flags, nested course-level and bundle-purchase objects, and lists of strings.
 * Getters and setters pass values through unchanged, so unset fields read as null or 0. It
 * implements Serializable so it can go into object streams or serializable extras. Writing only
 * succeeds when the nested StudyTaoKeBean and PackBuyGoodsResultBean objects and the runtime list
 * classes are serializable too.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes it, and copies serialized before the change then fail to read.
 */
public class ZoneDetailBean implements Serializable {

    private String courseInfo;//课程详情
    /**
     * May be null. The getter returns this same list object, so changes a caller makes through it
     * show up here.
     */
    private List<StudyTaoKeBean> courseLevelList;
    private String goodsCoverUrl;//商品头图
    private String goodsDetail;//商品详情
    private String goodsDetailUrl;
    private String goodsExplain;
    /**
     * Stored as long; it reads 0 when never set.
     */
    private long goodsId;
    private String goodsName;
    private String goodsPlain;
    /**
     * The price is kept as text, so any arithmetic needs the caller to parse it first.
     */
    private String goodsPrice;
    /**
     * An integer flag that reads 0 when never set; the class applies no range check.
     */
    private int hasBuyAll;
    private PackBuyGoodsResultBean packBuyGoodsResult;
    private String packBuyName;
    private String packBuyUrl;
    /**
     * Like hasBuyAll, this reads 0 when never set, and the setter accepts any int.
     */
    private int saleStatus;
    private String saleTimeStr;
    /**
     * Both string lists may be null and are shared by reference with callers, as with
     * courseLevelList.
     */
    private List<String> serverList;
    private List<String> tagNames;

    public String getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(String courseInfo) {
        this.courseInfo = courseInfo;
    }

    public List<StudyTaoKeBean> getCourseLevelList() {
        return courseLevelList;
    }

    public void setCourseLevelList(List<StudyTaoKeBean> courseLevelList) {
        this.courseLevelList = courseLevelList;
    }

    public String getGoodsCoverUrl() {
        return goodsCoverUrl;
    }

    public void setGoodsCoverUrl(String goodsCoverUrl) {
        this.goodsCoverUrl = goodsCoverUrl;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public String getGoodsDetailUrl() {
        return goodsDetailUrl;
    }

    public void setGoodsDetailUrl(String goodsDetailUrl) {
        this.goodsDetailUrl = goodsDetailUrl;
    }

    public String getGoodsExplain() {
        return goodsExplain;
    }

    public void setGoodsExplain(String goodsExplain) {
        this.goodsExplain = goodsExplain;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPlain() {
        return goodsPlain;
    }

    public void setGoodsPlain(String goodsPlain) {
        this.goodsPlain = goodsPlain;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getHasBuyAll() {
        return hasBuyAll;
    }

    public void setHasBuyAll(int hasBuyAll) {
        this.hasBuyAll = hasBuyAll;
    }

    public PackBuyGoodsResultBean getPackBuyGoodsResult() {
        return packBuyGoodsResult;
    }

    public void setPackBuyGoodsResult(PackBuyGoodsResultBean packBuyGoodsResult) {
        this.packBuyGoodsResult = packBuyGoodsResult;
    }

    public String getPackBuyName() {
        return packBuyName;
    }

    public void setPackBuyName(String packBuyName) {
        this.packBuyName = packBuyName;
    }

    public String getPackBuyUrl() {
        return packBuyUrl;
    }

    public void setPackBuyUrl(String packBuyUrl) {
        this.packBuyUrl = packBuyUrl;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getSaleTimeStr() {
        return saleTimeStr;
    }

    public void setSaleTimeStr(String saleTimeStr) {
        this.saleTimeStr = saleTimeStr;
    }

    public List<String> getServerList() {
        return serverList;
    }

    public void setServerList(List<String> serverList) {
        this.serverList = serverList;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public void setTagNames(List<String> tagNames) {
        this.tagNames = tagNames;
    }
}
