/*
 * Describes one category entry with an id, name, level, goods flag and icon URL. Its String
 * setters store "" in place of null, and its String getters return "" for a field still null, so
 * ids and names never reach callers as null. The int fields stay 0 until set.
 */
package com.alraren.ruizhidian.bean;

/**
 * Title: StudyCenterFirstCategoryBean
 */
public class StudyCenterFirstCategoryBean {
    private String categoryId;
    private int categoryLevel;
    private String categoryName;
    private int hasGoods;
    private String iconImageUrl;

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public int getCategoryLevel() {
        return categoryLevel;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    /**
     * hasGoods is an int, not a boolean; the code puts no range on it and returns it unchanged.
     */
    public int getHasGoods() {
        return hasGoods;
    }

    public String getIconImageUrl() {
        return iconImageUrl == null ? "" : iconImageUrl;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId == null ? "" : categoryId;
    }

    public void setCategoryLevel(int categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName == null ? "" : categoryName;
    }

    public void setHasGoods(int hasGoods) {
        this.hasGoods = hasGoods;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl == null ? "" : iconImageUrl;
    }
}
