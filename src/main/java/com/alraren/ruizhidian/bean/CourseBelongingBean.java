/*
 * Holds a goods item that a course belongs to: id, name, cover, plan text, suitable age, prices,
 * section count, status and purchase flag. All accessors pass values through unchanged, so unset
 * strings stay null.
 */
package com.alraren.ruizhidian.bean;

public class CourseBelongingBean {

    /**
     * price and discountPrice are Strings, so any arithmetic or comparison needs parsing first;
     * nothing here checks that discountPrice is below price.
     */
    private String discountPrice;
    private String fitAge;
    private int sectionNum;
    /**
     * goodsStatus and hasBuy are int codes that default to 0; this class does not define what
     * their values mean.
     */
    private int goodsStatus;
    private String goodsCoverUrl;
    private String price;
    private String goodsPlain;
    private String goodsName;
    private String goodsId;
    private int hasBuy;

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getFitAge() {
        return fitAge;
    }

    public String getGoodsCoverUrl() {
        return goodsCoverUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPlain() {
        return goodsPlain;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public String getPrice() {
        return price;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setFitAge(String fitAge) {
        this.fitAge = fitAge;
    }

    public void setGoodsCoverUrl(String goodsCoverUrl) {
        this.goodsCoverUrl = goodsCoverUrl;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPlain(String goodsPlain) {
        this.goodsPlain = goodsPlain;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }
}
