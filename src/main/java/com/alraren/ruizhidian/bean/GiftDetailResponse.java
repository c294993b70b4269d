/*
 * Holds the display data for a single gift record: goods details, the giver's avatar and nickname,
 * an advice text, an expiry string and a short link. All eleven fields are Strings. Each getter
 * turns a null field into "", and each setter stores "" in place of a null argument. Callers
 * therefore never get null from these accessors, though a field can still hold null internally
 * until its setter runs.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;

/**
 * Implements Serializable so instances can be written out as a whole; every field is a String,
 * which is serializable itself.
 */
public class GiftDetailResponse implements Serializable {
    private String advice;
    private String expireTimeStr;
    private String giveRecordId;
    private String goodsCoverImgUrl;
    private String goodsId;
    private String goodsName;
    private String goodsPlain;
    private String goodsPriceStr;
    private String headImgUrl;
    private String nickName;
    private String shortLink;

    /**
     * Getters read the field directly, so a field never passed through its setter is still null
     * here and is reported as "".
     */
    public String getAdvice() {
        return null == advice ? "" : advice;
    }

    public String getExpireTimeStr() {
        return null == expireTimeStr ? "" : expireTimeStr;
    }

    public String getGiveRecordId() {
        return null == giveRecordId ? "" : giveRecordId;
    }

    public String getGoodsCoverImgUrl() {
        return null == goodsCoverImgUrl ? "" : goodsCoverImgUrl;
    }

    public String getGoodsId() {
        return null == goodsId ? "" : goodsId;
    }

    public String getGoodsName() {
        return null == goodsName ? "" : goodsName;
    }

    public String getGoodsPlain() {
        return null == goodsPlain ? "" : goodsPlain;
    }

    public String getGoodsPriceStr() {
        return null == goodsPriceStr ? "" : goodsPriceStr;
    }

    public String getHeadImgUrl() {
        return null == headImgUrl ? "" : headImgUrl;
    }

    public String getNickName() {
        return null == nickName ? "" : nickName;
    }

    public String getShortLink() {
        return null == shortLink ? "" : shortLink;
    }

    /**
     * Setters normalize as well, so after setAdvice(null) the field holds "" and getAdvice returns
     * "". Because of this an empty result cannot show whether a value was absent or was explicitly
     * empty.
     */
    public void setAdvice(String advice) {
        this.advice = null == advice ? "" : advice;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = null == expireTimeStr ? "" : expireTimeStr;
    }

    public void setGiveRecordId(String giveRecordId) {
        this.giveRecordId = null == giveRecordId ? "" : giveRecordId;
    }

    public void setGoodsCoverImgUrl(String goodsCoverImgUrl) {
        this.goodsCoverImgUrl = null == goodsCoverImgUrl ? "" : goodsCoverImgUrl;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = null == goodsId ? "" : goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = null == goodsName ? "" : goodsName;
    }

    public void setGoodsPlain(String goodsPlain) {
        this.goodsPlain = null == goodsPlain ? "" : goodsPlain;
    }

    public void setGoodsPriceStr(String goodsPriceStr) {
        this.goodsPriceStr = null == goodsPriceStr ? "" : goodsPriceStr;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = null == headImgUrl ? "" : headImgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = null == nickName ? "" : nickName;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = null == shortLink ? "" : shortLink;
    }
}
