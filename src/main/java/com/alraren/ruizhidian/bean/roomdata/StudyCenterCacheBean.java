/*
 * Room entity for table "studyCenterCacheBean", with one row per cached set of course, goods,
 * lecture and record ids plus a goods type. All five string fields go through getters and setters
 * that map null to "", so reads never return null. goodsType and uid are ints that start at 0, and
 * Room replaces a uid of 0 with a generated key on insert.
 */
package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "studyCenterCacheBean")
public class StudyCenterCacheBean {
    @ColumnInfo(name = "courseGoodsId")
    public String courseGoodsId;
    @ColumnInfo(name = "courseId")
    public String courseId;
    @ColumnInfo(name = "goodsId")
    public String goodsId;
    @ColumnInfo(name = "lectureId")
    public String lectureId;
    @ColumnInfo(name = "recordId")
    public String recordId;
    /**
     * Plain int with no range check; 0 is both its default and a value that can be stored.
     */
    @ColumnInfo(name = "goodsType")
    public int goodsType;

    @PrimaryKey(autoGenerate = true)
    public int uid;


    public String getCourseGoodsId() {
        return courseGoodsId==null?"":courseGoodsId;
    }

    public void setCourseGoodsId(String courseGoodsId) {
        this.courseGoodsId = courseGoodsId==null?"":courseGoodsId;
    }

    public String getCourseId() {
        return courseId==null?"":courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId==null?"":courseId;
    }

    /**
     * Returns "" for null even when the public field was set directly rather than through
     * setGoodsId.
     */
    public String getGoodsId() {
        return goodsId==null?"":goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId==null?"":goodsId;
    }

    public String getLectureId() {
        return lectureId==null?"":lectureId;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId==null?"":lectureId;
    }

    public String getRecordId() {
        return recordId==null?"":recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId==null?"":recordId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
