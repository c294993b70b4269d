/*
 * Room entity for table "courseGoodsBean", with one row per stored goods record. Each string
 * column has a getter and setter that turn null into an empty string, and Room generates the int
 * primary key on insert.
 */
package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "courseGoodsBean")
public class CourseGoodsBean {
    @ColumnInfo(name = "goodsId")
    public String goodsId;
    @ColumnInfo(name = "goodsName")
    public String goodsName;
    @ColumnInfo(name = "goodsCoverImage")
    public String goodsCoverImage;
    @ColumnInfo(name = "courseId")
    public String courseId;
    @ColumnInfo(name = "lectureIds")
    public String lectureIds;
    @ColumnInfo(name = "lectureInfo")
    public String lectureInfo;

    /**
     * This field is private and has no ColumnInfo, so Room maps it through getRecordId and
     * setRecordId under the column name "recordId". Because the getter turns null into "", a new
     * object whose recordId was never set is written as "" rather than NULL.
     */
    private String recordId;

    /**
     * With autoGenerate, Room treats a uid of 0 as unset on insert and assigns the next id, so a
     * new object can be inserted without setting it.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * The public field can be assigned null directly, bypassing the setter, so each string getter
     * here checks for null again.
     */
    public String getGoodsId() {
        return goodsId==null?"":goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId==null?"":goodsId;
    }

    public String getGoodsName() {
        return goodsName==null?"":goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName==null?"":goodsName;
    }

    public String getGoodsCoverImage() {
        return goodsCoverImage==null?"":goodsCoverImage;
    }

    public void setGoodsCoverImage(String goodsCoverImage) {
        this.goodsCoverImage = goodsCoverImage==null?"":goodsCoverImage;
    }

    public String getLectureInfo() {
        return lectureInfo==null?"":lectureInfo;
    }

    public void setLectureInfo(String lectureInfo) {
        this.lectureInfo = lectureInfo==null?"":lectureInfo;
    }

    public String getCourseId() {
        return courseId==null?"":courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId==null?"":courseId;
    }

    public String getLectureIds() {
        return lectureIds==null?"":lectureIds;
    }

    public void setLectureIds(String lectureIds) {
        this.lectureIds = lectureIds==null?"":lectureIds;
    }

    public String getRecordId() {
        return recordId==null?"":recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId==null?"":recordId;
    }
}
