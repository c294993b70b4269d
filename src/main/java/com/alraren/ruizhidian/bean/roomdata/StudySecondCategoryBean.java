package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * @description: 二级分类数据
 */
@Entity(tableName = "studySecondCategoryBean")
public class StudySecondCategoryBean {
    /**
     * With autoGenerate, Room assigns a new key on insert when uid is still 0. So new rows should
     * leave it unset, and rows being updated must keep the stored value.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    @ColumnInfo(name = "categoryId")
    private String categoryId;          // 二级分类 ID
    @ColumnInfo(name = "categoryName")
    private String categoryName;        // 二级分类名称
    @ColumnInfo(name = "categoryLevel")
    private int categoryLevel;          // 二级分类 层级
    @ColumnInfo(name = "iconImageUrl")
    private String iconImageUrl;        // 二级分类分类图片
    @ColumnInfo(name = "hasGoods")
    private int hasGoods;

    public String getCategoryId() {
        // Null maps to "", so callers can compare or display the id without a null check. The name
        // and icon URL getters do the same.
        return categoryId == null ? "" : categoryId;
    }

    public int getCategoryLevel() {
        return categoryLevel;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public int getHasGoods() {
        return hasGoods;
    }

    public String getIconImageUrl() {
        return iconImageUrl == null ? "" : iconImageUrl;
    }

    public int getUid() {
        return uid;
    }

    public void setCategoryId(String categoryId) {
        // The setter also stores "" for null, so the field itself stays non-null once set through
        // here.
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

    public void setUid(int uid) {
        this.uid = uid;
    }
}
