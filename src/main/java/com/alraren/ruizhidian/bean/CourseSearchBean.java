/*
 * Holds one search hit for a goods item: cover URL, id, name, plain text, price text and int codes
 * for type, purchase, live, online and sale state. No getter maps null, so every String may come
 * back null, and ints read 0 when unset. Setters store values as given without checks.
 */
package com.alraren.ruizhidian.bean;

public class CourseSearchBean {
    private String goodsCoverUrl;
    private String goodsId;
    private String goodsName;
    private String goodsPlain;
    /**
     * Price is kept as text, so numeric sorting or comparison needs parsing by the caller.
     */
    private String goodsPrice;
    private int goodsType;    //商品类型
    private int hasBuy;    //是否购买
    private String lectureNumDesc;    //视频课次
    private int liveStatus;    //直播状态
    /**
     * onlineState and liveStatus are two distinct fields even though both carry the same note;
     * each has its own setter and neither updates the other.
     */
    private int onlineState;    //直播状态
    private int saleStatus;     //售卖状态
    private int saleType;   //售卖类型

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

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public String getLectureNumDesc() {
        return lectureNumDesc;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public int getSaleType() {
        return saleType;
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

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public void setLectureNumDesc(String lectureNumDesc) {
        this.lectureNumDesc = lectureNumDesc;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }
}
