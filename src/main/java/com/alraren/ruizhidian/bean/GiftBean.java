/*
 * A physical gift attached to a course order, Serializable. Two getters fall back to a sibling
 * field when their own field is null or empty: the cover falls back to goodsCoverUrl and the title
 * to goodsName.
 */
package com.alraren.ruizhidian.bean;

import android.text.TextUtils;

import java.io.Serializable;

// 课程订单中赠送实物的配置字段
public class GiftBean implements Serializable {
    private String coverImgUrl;
    private String goodsCoverUrl;
    private String goodsId;
    private String goodsName;
    /**
     * Double price, stored as given with no rounding.
     */
    private double goodsPrice;
    private String goodsTitle;
    private int goodsType;
    private boolean isExpend;

    public String getCoverImgUrl() {
        // Example: coverImgUrl "" with goodsCoverUrl "a.png" gives "a.png". If both are empty, the
        // result is goodsCoverUrl, which may be null.
        return TextUtils.isEmpty(coverImgUrl) ? goodsCoverUrl : coverImgUrl;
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

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsTitle() {
        // Same fallback: a null or "" goodsTitle returns goodsName, which may itself be null.
        return TextUtils.isEmpty(goodsTitle) ? goodsName : goodsTitle;
    }

    public int getGoodsType() {
        return goodsType;
    }

    /**
     * Boolean toggled only through setExpend; false by default.
     */
    public boolean isExpend() {
        return isExpend;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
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

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
