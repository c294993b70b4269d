/*
 * Room entity for table "studyFirstCategoryBean". Its data fields are private, so Room reads and
 * writes them through the getters and setters, which turn null into "" for the three string
 * columns.
 */
package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "studyFirstCategoryBean")
public class StudyFirstCategoryBean {
    /**
     * Because Room goes through the getter, a new object whose categoryId was never set is
     * inserted as "" rather than NULL. A NULL loaded from the table becomes "" through the setter.
     */
    @ColumnInfo(name = "categoryId")
    private String categoryId;
    @ColumnInfo(name = "categoryName")
    private String categoryName;
    @ColumnInfo(name = "categoryLevel")
    private int categoryLevel;
    @ColumnInfo(name = "secondCategoryIds")
    private String secondCategoryIds;

    /**
     * Unlike the other fields, this one is public; Room generates it on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    public String getCategoryId() {
        return categoryId==null?"":categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId==null?"":categoryId;
    }

    public String getCategoryName() {
        return categoryName==null?"":categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName==null?"":categoryName;
    }

    public int getCategoryLevel() {
        return categoryLevel;
    }

    public void setCategoryLevel(int categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public String getSecondCategoryIds() {
        return secondCategoryIds==null?"":secondCategoryIds;
    }

    public void setSecondCategoryIds(String secondCategoryIds) {
        this.secondCategoryIds = secondCategoryIds==null?"":secondCategoryIds;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
