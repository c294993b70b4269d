/*
 * One entry of the home grid module: icon, title, landing target, content info and a type string.
 * Accessors are plain, with no null handling, so String getters can return null and int fields
 * default to 0. goodsStatus has a getter but no setter.
 */
package com.alraren.ruizhidian.bean;

public class HomeGridItemBean {

    /**
     * The type value for the view-all entry. Compare with ALL.equals(item.getType()), which also
     * handles a null type.
     */
    public static final String ALL = "all";

    private String bannerAdvertId;
    private int contentCount;//内容数量
    private String contentId; //内容id
    private int contentType;//内容类型
    /**
     * Has no setter, so it only changes when filled from outside this class.
     */
    private int goodsStatus;
    private String iconImgUrl;
    private String landingCode;
    private int landingType;
    private String landingUrl;
    private int showBanner;
    /**
     * May be null; getType returns it unchanged.
     */
    private String type;//类型：all 查看全部 专区：zone 名师：master 淘课：taoke
    private String vajraId;
    private String vajraTitle;

    public String getBannerAdvertId() {
        return bannerAdvertId;
    }

    public int getContentCount() {
        return contentCount;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public String getIconImgUrl() {
        return iconImgUrl;
    }

    public String getLandingCode() {
        return landingCode;
    }

    public int getLandingType() {
        return landingType;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public int getShowBanner() {
        return showBanner;
    }

    public String getType() {
        return type;
    }

    public String getVajraId() {
        return vajraId;
    }

    public String getVajraTitle() {
        return vajraTitle;
    }

    public void setBannerAdvertId(String bannerAdvertId) {
        this.bannerAdvertId = bannerAdvertId;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setIconImgUrl(String iconImgUrl) {
        this.iconImgUrl = iconImgUrl;
    }

    public void setLandingCode(String landingCode) {
        this.landingCode = landingCode;
    }

    public void setLandingType(int landingType) {
        this.landingType = landingType;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setShowBanner(int showBanner) {
        this.showBanner = showBanner;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVajraId(String vajraId) {
        this.vajraId = vajraId;
    }

    public void setVajraTitle(String vajraTitle) {
        this.vajraTitle = vajraTitle;
    }

    /**
     * Static accessor for the same constant; it reads no instance state.
     */
    public static String getALL() {
        return ALL;
    }
}
