/*
 * Describes the result of one file upload: file and image ids, their URLs, image size, type and
 * list order. Most fields have a getter and setter with no checks, so null and 0 pass through
 * unchanged. ext has a getter but no setter, and code, msg and success have no accessors in this
 * class.
 */
package com.alraren.ruizhidian.bean;

public class UpLoadFileBean {

    private int code;
    private String msg;
    private String fileId;
    private String ext;
    private String imgId;
    private String viewImgId;
    private String imgType;
    private String url;
    private String viewImgUrl;
    /**
     * Width and height are ints that read as 0 when not set.
     */
    private int imageWidth;
    private int imageHeight;
    private String listOrder;
    /**
     * Starts as true rather than the boolean default false; it is the only field here with an
     * explicit initializer.
     */
    private boolean success = true;

    public String getExt() {
        return ext;
    }

    public String getFileId() {
        return fileId;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getImgId() {
        return imgId;
    }

    public String getImgType() {
        return imgType;
    }

    public String getListOrder() {
        return listOrder;
    }

    /**
     * url and viewImgUrl are kept separately, and setting one does not change the other.
     */
    public String getUrl() {
        return url;
    }

    public String getViewImgId() {
        return viewImgId;
    }

    public String getViewImgUrl() {
        return viewImgUrl;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public void setListOrder(String listOrder) {
        this.listOrder = listOrder;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewImgId(String viewImgId) {
        this.viewImgId = viewImgId;
    }

    public void setViewImgUrl(String viewImgUrl) {
        this.viewImgUrl = viewImgUrl;
    }
}
