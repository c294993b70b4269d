/*
 * Pairs a category id with an icon image URL, both fixed at construction. Each getter returns an
 * empty string in place of null.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName ProjectIconChangeEvent
 * Description:首页顶部切换项目，变化项目图标
 */
public class ProjectIconChangeEvent {

    private final String categoryId;

    private final String iconImageUrl;

    public ProjectIconChangeEvent(String categoryId, String iconImageUrl) {
        this.categoryId = categoryId;
        this.iconImageUrl = iconImageUrl;
    }

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public String getIconImageUrl() {
        return iconImageUrl == null ? "" : iconImageUrl;
    }
}
