/*
 * One content item shown in a recommend-style home module. It carries title, cover, prices, live
 * and sale state, tags and video data, plus two nested beans: PackBuyGoodsResultBean for
 * package-purchase data and HomeVideoBean for video details. Accessors only read and write fields,
 * so Strings, lists and nested beans can be null, and int fields read 0 when not filled.
 * goodsStatus is the one field with a getter but no setter.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

/**
 * Title: HomeMasterItemBean
 * <p>
 * Description: 名师推荐以及超长宝贝的单个item
 */

public class HomeMasterItemBean {

    private String contentDesc;//内容描述
    private String contentId;//内容身份
    private String contentTitle;//标题标题
    /**
     * An unfilled value reads 0, which is neither of the listed types, so the content-type switch
     * should handle a default case.
     */
    private int contentType;//内容类型 （1:视频 2:专栏 ）
    private String contentUrl;//跳转地址
    private String coverImg;//封面
    /**
     * Both prices are Strings, so any numeric comparison or arithmetic needs parsing first; a null
     * or non-numeric value then has to be handled by the caller.
     */
    private String discoutPrice;//优惠价格
    private int goodsStatus;//商品状态（便于分隔符的展示）1:在售 2:下架
    private String homeModuleContentId;//首页子模块关联明细ID
    private String homeModuleId;//首页子模块ID
    private String landingCode;//跳转码
    /**
     * Reads 0 when absent, outside the three listed states.
     */
    private int liveStatus;//直播状态：1 未开始 2 直播 3 回放
    private String markerImgUrl;//角标
    private int onlineNum;//在线人数
    /**
     * Null when the item has no package-purchase data; check before dereferencing.
     */
    private PackBuyGoodsResultBean packBuyGoodsResult;
    private String price;// 原价
    private int saleType;//购买的类型（1:单买，2:包购，3:组合购）
    private int tagType;//标签类型（0:无，1:仅限会员）
    /**
     * getTags returns this list itself, not a copy, so edits through the getter change the bean;
     * it may also be null.
     */
    private List<String> tags;//标签
    /**
     * Nested video details; null when the item carries no video.
     */
    private HomeVideoBean videoResult;
    /**
     * Held as a long number of seconds; for example 125 means 2 minutes 5 seconds.
     */
    private long videoSec;//视频秒数
    private String videoUrl;//视频地址

    public String getContentDesc() {
        return contentDesc;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getDiscoutPrice() {
        return discoutPrice;
    }

    /**
     * goodsStatus has no matching setter in this class.
     */
    public int getGoodsStatus() {
        return goodsStatus;
    }

    public String getHomeModuleContentId() {
        return homeModuleContentId;
    }

    public String getHomeModuleId() {
        return homeModuleId;
    }

    public String getLandingCode() {
        return landingCode;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getMarkerImgUrl() {
        return markerImgUrl;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public PackBuyGoodsResultBean getPackBuyGoodsResult() {
        return packBuyGoodsResult;
    }

    public String getPrice() {
        return price;
    }

    public int getSaleType() {
        return saleType;
    }

    public int getTagType() {
        return tagType;
    }

    public List<String> getTags() {
        return tags;
    }

    public HomeVideoBean getVideoResult() {
        return videoResult;
    }

    public long getVideoSec() {
        return videoSec;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setDiscoutPrice(String discoutPrice) {
        this.discoutPrice = discoutPrice;
    }

    public void setHomeModuleContentId(String homeModuleContentId) {
        this.homeModuleContentId = homeModuleContentId;
    }

    public void setHomeModuleId(String homeModuleId) {
        this.homeModuleId = homeModuleId;
    }

    public void setLandingCode(String landingCode) {
        this.landingCode = landingCode;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMarkerImgUrl(String markerImgUrl) {
        this.markerImgUrl = markerImgUrl;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setPackBuyGoodsResult(PackBuyGoodsResultBean packBuyGoodsResult) {
        this.packBuyGoodsResult = packBuyGoodsResult;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setVideoResult(HomeVideoBean videoResult) {
        this.videoResult = videoResult;
    }

    public void setVideoSec(long videoSec) {
        this.videoSec = videoSec;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
