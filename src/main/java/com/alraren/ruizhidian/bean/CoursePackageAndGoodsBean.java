/*
 * Read-only view of a content item with title, description, cover, lecture text, prices and two
 * int status flags. No setters exist, so fields are filled only from outside this class's methods.
 * Every String getter returns "" for null, and the int flags read 0 when unset. Prices are kept as
 * strings, so any arithmetic needs parsing by the caller.
 */
package com.alraren.ruizhidian.bean;

public class CoursePackageAndGoodsBean {

    private String contentDesc;
    private String contentId;
    private String contentTitle;
    private String contentType;
    private String coverImgUrl;
    private int goodsStatus;
    private int hasBuy;
    private String lectureInfo;
    private String orgPrice;
    private String salePrice;

    public String getContentDesc() {
        return contentDesc == null ? "" : contentDesc;
    }

    public String getContentId() {
        return contentId == null ? "" : contentId;
    }

    public String getContentTitle() {
        return contentTitle == null ? "" : contentTitle;
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public String getCoverImgUrl() {
        return coverImgUrl == null ? "" : coverImgUrl;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public String getLectureInfo() {
        return lectureInfo == null ? "" : lectureInfo;
    }

    public String getOrgPrice() {
        return orgPrice == null ? "" : orgPrice;
    }

    public String getSalePrice() {
        return salePrice == null ? "" : salePrice;
    }
}
