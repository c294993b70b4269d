/*
 * Room entity for table "lastStudyLectureBean", holding ids for a lecture and its goods. Every
 * string getter and setter turns null into "", and Room generates uid on insert.
 */
package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "lastStudyLectureBean")
public class LastStudyLectureBean {

    @ColumnInfo(name = "ids")
    public String ids;
    @ColumnInfo(name = "lectureId")
    public String lectureId;
    @ColumnInfo(name = "courseGoodsId")
    public String courseGoodsId;
    @ColumnInfo(name = "goodsId")
    public String goodsId;

    /**
     * Left at 0 on a new object, which Room takes as unset and replaces with a generated id.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    /**
     * Checks for null again because the public field can be assigned directly without the setter.
     */
    public String getIds() {
        return ids==null?"":ids;
    }

    public void setIds(String ids) {
        this.ids = ids==null?"":ids;
    }

    public String getLectureId() {
        return lectureId==null?"":lectureId;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId==null?"":lectureId;
    }

    public String getCourseGoodsId() {
        return courseGoodsId==null?"":courseGoodsId;
    }

    public void setCourseGoodsId(String courseGoodsId) {
        this.courseGoodsId = courseGoodsId==null?"":courseGoodsId;
    }

    public String getGoodsId() {
        return goodsId==null?"":goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId==null?"":goodsId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
