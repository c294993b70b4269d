/*
 * Carries a category id fixed at construction. The getter returns an empty string when null was
 * passed in.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName FirstCategoryChangeEvent
 * Description:课程科目切换
 */
public class FirstCategoryChangeEvent {

    private final String categoryId;

    public FirstCategoryChangeEvent(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }
}
