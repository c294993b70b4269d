/*
 * Holds the data used to share a page: title, link, logo link, description and an optional base64
 * image. The four text fields turn null into empty text in both getter and setter, so callers can
 * use them without null checks.
 */
package com.alraren.ruizhidian.bean;

public class WebSharedInfoBean {

    private String shareTitle;
    private String shareUrl;
    private String shareLogoUrl;
    private String shareDes;
    private String base64Image;

    /**
     * Unlike the other fields, the image string is stored and returned as given, so it may be
     * null.
     */
    public String getBase64Image() {
        return base64Image;
    }

    public String getShareDes() {
        return shareDes == null ? "" : shareDes;
    }

    public String getShareLogoUrl() {
        return shareLogoUrl == null ? "" : shareLogoUrl;
    }

    public String getShareTitle() {
        return shareTitle == null ? "" : shareTitle;
    }

    public String getShareUrl() {
        return shareUrl == null ? "" : shareUrl;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes == null ? "" : shareDes;
    }

    public void setShareLogoUrl(String shareLogoUrl) {
        this.shareLogoUrl = shareLogoUrl == null ? "" : shareLogoUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle == null ? "" : shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl == null ? "" : shareUrl;
    }
}
