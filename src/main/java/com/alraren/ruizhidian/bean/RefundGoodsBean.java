/*
 * Describes one refunded item, holding its cover, ID, name, type, original price and refunded
 * amount as strings. Every getter maps null to "" and every setter stores "" in place of null. So
 * a bean built with setGoodsPrice(null) returns "" from getGoodsPrice, not null.
 */
package com.alraren.ruizhidian.bean;

public class RefundGoodsBean {

    private String goodsCoverUrl;
    private String goodsId;
    private String goodsName;
    private String goodsPrice;
    private String goodsType;
    /**
     * Refund amount for this item, separate from goodsPrice; both are text, so any arithmetic
     * needs parsing first.
     */
    private String refundPrice;

    public String getGoodsCoverUrl() {
        return (goodsCoverUrl == null) ? "" : goodsCoverUrl;
    }

    public String getGoodsId() {
        return (goodsId == null) ? "" : goodsId;
    }

    public String getGoodsName() {
        return (goodsName == null) ? "" : goodsName;
    }

    public String getGoodsPrice() {
        return (goodsPrice == null) ? "" : goodsPrice;
    }

    public String getGoodsType() {
        return (goodsType == null) ? "" : goodsType;
    }

    public String getRefundPrice() {
        return (refundPrice == null) ? "" : refundPrice;
    }

    public void setGoodsCoverUrl(String goodsCoverUrl) {
        this.goodsCoverUrl = goodsCoverUrl == null ? "" : goodsCoverUrl;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId == null ? "" : goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName == null ? "" : goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice == null ? "" : goodsPrice;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType == null ? "" : goodsType;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice == null ? "" : refundPrice;
    }
}
