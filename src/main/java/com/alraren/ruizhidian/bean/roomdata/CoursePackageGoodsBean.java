/*
 * Room entity for table "coursePackageGoodsBean", with one row per stored package goods record
 * holding a name, a cover, a course count and id text. Getters and setters for goodsId, goodsName,
 * goodsCoverImage and courseGoodsIds map null to "". lectureInfo is stored and returned unchanged
 * and can be null.
 */
package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "coursePackageGoodsBean")
public class CoursePackageGoodsBean {
    @ColumnInfo(name = "goodsId")
    public String goodsId;
    @ColumnInfo(name = "goodsName")
    public String goodsName;
    @ColumnInfo(name = "goodsCoverImage")
    public String goodsCoverImage;
    /**
     * Plain int column that defaults to 0. The class does not derive it from courseGoodsIds, so
     * the two can disagree if only one is set.
     */
    @ColumnInfo(name = "courseNum")
    public int courseNum;
    @ColumnInfo(name = "lectureInfo")
    public String lectureInfo;
    @ColumnInfo(name = "courseGoodsIds")
    public String courseGoodsIds;

    /**
     * Room generates this on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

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

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public String getCourseGoodsIds() {
        return courseGoodsIds==null?"":courseGoodsIds;
    }

    public void setCourseGoodsIds(String courseGoodsIds) {
        this.courseGoodsIds = courseGoodsIds==null?"":courseGoodsIds;
    }

    /**
     * Returns null when lectureInfo was never set, unlike getGoodsName and the other string
     * getters here.
     */
    public String getLectureInfo() {
        return lectureInfo;
    }

    public void setLectureInfo(String lectureInfo) {
        this.lectureInfo = lectureInfo;
    }
}
