/*
 * A Serializable advert entry that also works as a banner item. The banner reads its image from
 * coverImgUrl through getXBannerUrl and gets no title. The other fields are plain values with no
 * null mapping.
 */
package com.alraren.ruizhidian.bean;

import com.alraren.ruizhidian.view.xbanner.entity.BaseBannerInfo;

import java.io.Serializable;

public class AdvertItemBean implements Serializable, BaseBannerInfo {
    private String advertId;
    private String advertTitle;
    private String coverImgUrl;
    private String landingCode;
    private String targetId;
    private String targetUrl;

    public String getAdvertId() {
        return advertId;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getLandingCode() {
        return landingCode;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    /**
     * The banner image source is the cover image URL, typed as Object to fit the BaseBannerInfo
     * contract.
     */
    @Override
    public Object getXBannerUrl() {
        return coverImgUrl;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public void setAdvertTitle(String advertTitle) {
        this.advertTitle = advertTitle;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setLandingCode(String landingCode) {
        this.landingCode = landingCode;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * Always returns null, so banner items built from adverts carry no title text.
     */
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
