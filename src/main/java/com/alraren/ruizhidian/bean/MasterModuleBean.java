/*
 * Extends HomeBaseBean with the data for one module: an item list, a count, a URL, a landing code,
 * an id, titles, a target id and three integer codes. All accessors pass values straight through
 * with no null handling.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class MasterModuleBean extends HomeBaseBean {

    /**
     * The contents list is returned by reference, so changes made through the getter alter this
     * bean's list. It stays null if it is never set.
     */
    private List<HomeMasterItemBean> contents;
    /**
     * contentCount is stored on its own, and nothing here keeps it equal to contents.size().
     */
    private int contentCount;
    private String contentUrl;
    private String landingCode;
    private String moduleId;
    private String moduleTitle;
    private String moreTitle;
    private String targetId;
    /**
     * contentType, goodsStatus and moduleType are ints that default to 0. goodsStatus has a getter
     * but no setter in this class, so outside code can read it but cannot assign it through these
     * methods.
     */
    private int contentType;
    private int goodsStatus;
    private int moduleType;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public int getContentCount() {
        return contentCount;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public List<HomeMasterItemBean> getContents() {
        return contents;
    }

    public String getLandingCode() {
        return landingCode;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setContents(List<HomeMasterItemBean> contents) {
        this.contents = contents;
    }

    public void setLandingCode(String landingCode) {
        this.landingCode = landingCode;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }
}
