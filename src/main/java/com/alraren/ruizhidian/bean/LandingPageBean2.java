/*
 * Describes an entry point with an id, a type, a goods id, a landing code, a target URL and a
 * title. Every getter maps a null field to an empty string, so reads never return null.
 */
package com.alraren.ruizhidian.bean;

public class LandingPageBean2 {
    private String entranceId;
    private String entranceType;
    private String goodsId;
    private String landingCode;
    private String targetUrl;
    private String title;


    public String getEntranceId() {
        return entranceId == null ? "" : entranceId;
    }

    public String getEntranceType() {
        return entranceType == null ? "" : entranceType;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public String getLandingCode() {
        return landingCode == null ? "" : landingCode;
    }

    public String getTargetUrl() {
        return targetUrl == null ? "" : targetUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Only setGoodsId and setLandingCode normalise null on write. This setter and the other plain
     * ones store null as given, and only the getter hides it.
     */
    public void setEntranceId(String entranceId) {
        this.entranceId = entranceId;
    }

    public void setEntranceType(String entranceType) {
        this.entranceType = entranceType;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId == null ? "" : goodsId;
    }

    public void setLandingCode(String landingCode) {
        this.landingCode = landingCode == null ? "" : landingCode;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
