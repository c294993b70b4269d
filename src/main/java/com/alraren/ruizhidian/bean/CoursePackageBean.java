/*
 * Describes one lecture or lecture package: identifiers, cover, title and description, tags,
 * prices as strings, a play URL and time, a playing flag, type codes, status codes and nested
 * detail, advert, video and bundle-purchase objects. Unlike several neighbouring beans, no getter
 * here maps null to "", so String and List getters return null for unset fields and callers must
 * check. Fields are plain mutable state with no validation and no coupling between setters.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization also writes the referenced lists and
 * nested beans, and throws NotSerializableException if any non-null one is not Serializable. With
 * no serialVersionUID declared, the JVM derives one from the class shape, so adding or removing
 * members changes it and older serialized instances no longer read back.
 */
public class CoursePackageBean implements Serializable {
    private String targetId;
    private String coverImgUrl; //讲/讲包商品图封面
    private String contentTitle, contentDesc; //讲内容标题， 讲描述
    private String contentId;
    /**
     * Only declared here; no method in this class compares type or contentType against it.
     */
    public static final int VIDEOLIST = 2;  //视频列表类型

    private List<String> contentTags; //内容标签

    private List<String> contentAttr; //内容展示类别
    private String lectureInfo;
    private String orgPrice; //原价
    private String salePrice; //售价
    private String targetUrl; //讲播放地址
    private String time; //播放时间
    private boolean isPlaying; //是否正在播放
    private int contentType;
    private int type;

    private boolean isPackage; //是否为讲包
    private List<CourseDetailInfoBean> infoBeans;

    private List<AdvertItemBean> adverts; //小广告位
    private int goodsStatus;   //商品状态
    private HomeVideoBean videoResult;
    private int hasVideo;    //是否有直播
    private int liveStatus;  //直播状态
    private int saleType;    //售卖类型
    private String landingCode;

    private PackBuyGoodsResultBean packBuyGoodsResult;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }


    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public List<String> getContentTags() {
        // Returns the stored list itself rather than a copy, so a caller that adds or removes tags
        // changes this bean; the setter likewise keeps the caller's reference.
        return contentTags;
    }

    public void setContentTags(List<String> contentTags) {
        this.contentTags = contentTags;
    }

    public List<String> getContentAttr() {
        return contentAttr;
    }

    public void setContentAttr(List<String> contentAttr) {
        this.contentAttr = contentAttr;
    }

    public String getOrgPrice() {
        return orgPrice;
    }

    public void setOrgPrice(String orgPrice) {
        this.orgPrice = orgPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Only flips the flag; no other field, such as time or targetUrl, is touched.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPackage() {
        return isPackage;
    }

    public void setPackage(boolean aPackage) {
        isPackage = aPackage;
    }

    public List<CourseDetailInfoBean> getInfoBeans() {
        return infoBeans;
    }

    public void setInfoBeans(List<CourseDetailInfoBean> infoBeans) {
        this.infoBeans = infoBeans;
    }

    public List<AdvertItemBean> getAdverts() {
        return adverts;
    }

    public void setAdverts(List<AdvertItemBean> adverts) {
        this.adverts = adverts;
    }

    /**
     * goodsStatus, liveStatus and lectureInfo have getters but no setters, so they read 0 or null
     * unless assigned from outside these methods.
     */
    public int getGoodsStatus() {
        return goodsStatus;
    }

    public HomeVideoBean getVideoResult() {
        return videoResult;
    }

    public void setVideoResult(HomeVideoBean videoResult) {
        this.videoResult = videoResult;
    }

    public int getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public String getLandingCode() {
        return landingCode;
    }

    public void setLandingCode(String landingCode) {
        this.landingCode = landingCode;
    }

    public String getLectureInfo() {
        return lectureInfo;
    }

    /**
     * Returns the nested bean by reference, possibly null; changes made through it are visible to
     * every holder of this instance.
     */
    public PackBuyGoodsResultBean getPackBuyGoodsResult() {
        return packBuyGoodsResult;
    }

    public void setPackBuyGoodsResult(PackBuyGoodsResultBean packBuyGoodsResult) {
        this.packBuyGoodsResult = packBuyGoodsResult;
    }
}
