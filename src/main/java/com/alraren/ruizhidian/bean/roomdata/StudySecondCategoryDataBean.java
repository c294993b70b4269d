package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * @description: 二级分类详情数据
 */
@Entity(tableName = "studySecondCategoryDataBean")
public class StudySecondCategoryDataBean {
    /**
     * Room fills in this key on insert while it is 0. Keep it when updating an existing row.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    @ColumnInfo(name = "categoryId")
    private String categoryId; //二级分类id
    @ColumnInfo(name = "categoryData")
    private String categoryData; //二级分类详情数据

    public String getCategoryData() {
        return categoryData == null ? "" : categoryData;
    }

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public int getUid() {
        return uid;
    }

    public void setCategoryData(String categoryData) {
        // Null becomes "", so a read after this setter never sees null.
        this.categoryData = categoryData == null ? "" : categoryData;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId == null ? "" : categoryId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
