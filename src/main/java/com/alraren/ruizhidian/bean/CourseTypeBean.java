/*
 * Describes one category choice with id, title, level, type and an all flag, plus an isSelect flag
 * that a selection list can toggle. None of its getters guard against null, so getCategoryId and
 * getCategoryTitle return null when unset.
 */
package com.alraren.ruizhidian.bean;

public class CourseTypeBean {
    /**
     * Raw int, 0 when unset; unlike other beans here it has no boolean view.
     */
    private int all;
    private String categoryId;
    private int categoryLevel;
    private String categoryTitle;
    private int categoryType;
    private boolean isSelect;

    public int getAll() {
        return all;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getCategoryLevel() {
        return categoryLevel;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryLevel(int categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * The field is named isSelect but the parameter is select; the isSelect/setSelect pair follows
     * boolean bean naming.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
