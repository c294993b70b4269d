/*
 * Room entity for table "courseLectureProgressBean", with one row per stored lecture progress
 * record, keyed by a generated uid. Every string getter and setter here maps null to "", so string
 * reads never return null. progress, goodsType, upSuccess and hasDone are primitives that hold 0
 * on a new object. Compared with the duration table, it has no duration, course type, or start and
 * end times.
 */
package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "courseLectureProgressBean")
public class CourseLectureProgressBean {
    @ColumnInfo(name = "ids")
    public String ids;
    @ColumnInfo(name = "lectureId")
    public String lectureId;
    @ColumnInfo(name = "recordId")
    public String recordId;
    /**
     * A long with no bounds applied by this class. Since 0 is also what an object holds before
     * setProgress is called, a stored 0 cannot be told apart from an unset value.
     */
    @ColumnInfo(name = "progress")
    public long progress;
    @ColumnInfo(name = "courseGoodsId")
    public String courseGoodsId;
    @ColumnInfo(name = "goodsId")
    public String goodsId;
    @ColumnInfo(name = "goodsType")
    public int goodsType;
    @ColumnInfo(name = "upSuccess")
    public int upSuccess;
    @ColumnInfo(name = "hasDone")
    public int hasDone;

    /**
     * Room fills this on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    /**
     * The public field can be assigned null directly, so the getter checks again instead of
     * relying on the setter.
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

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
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

    public String getRecordId() {
        return recordId==null?"":recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId==null?"":recordId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getUpSuccess() {
        return upSuccess;
    }

    public void setUpSuccess(int upSuccess) {
        this.upSuccess = upSuccess;
    }

    public int getHasDone() {
        return hasDone;
    }

    public void setHasDone(int hasDone) {
        this.hasDone = hasDone;
    }
}
