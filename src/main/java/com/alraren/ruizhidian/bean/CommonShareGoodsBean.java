/*
 * Holds the fields of a goods item to be shared: ids, type, cover image, title, share type, share
 * description and a poster flag, all set and read through plain accessors. Nothing here validates
 * or normalizes values, so the string fields stay null until they are set.
 */
package com.alraren.ruizhidian.bean;

public class CommonShareGoodsBean {
    private long goodsId; //商品id
    private long goodsType;//商品类型
    private String coverImageUrl; //封面
    private String goodsName;//标题
    private long shareId;//分享id
    private int shareType;//分享类型
    /**
     * Starts with a default description, so a caller that never calls setShareDesc still gets
     * text; passing null to setShareDesc replaces that text with null.
     */
    private String shareDesc = "让素质教育走进家庭";//默认文案
    /**
     * isShowPoster and setShowPoster pair up as a boolean property named showPoster, which stays
     * false until it is set.
     */
    private boolean isShowPoster = false;


    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getGoodsType() {
        return goodsType;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public long getShareId() {
        return shareId;
    }

    public int getShareType() {
        return shareType;
    }

    public boolean isShowPoster() {
        return isShowPoster;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(long goodsType) {
        this.goodsType = goodsType;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShowPoster(boolean showPoster) {
        isShowPoster = showPoster;
    }
}
