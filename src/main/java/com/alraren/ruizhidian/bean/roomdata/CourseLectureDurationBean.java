/*
 * Room entity for table "courseLectureDurationBean", with one row per stored record of a lecture's
 * duration and progress, along with its goods ids and status flags. String columns are mapped from
 * null to "" in both getter and setter, except startTime and endTime, which are stored and
 * returned as given and can be null. The int flags and long counters are primitives, so a new
 * object holds 0 in each of them before any setter runs.
 */
package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "courseLectureDurationBean")
public class CourseLectureDurationBean {
    @ColumnInfo(name = "ids")
    public String ids;
    @ColumnInfo(name = "recordId")
    public String recordId;
    @ColumnInfo(name = "lectureId")
    public String lectureId;
    /**
     * Set independently of progress; this class neither compares nor clamps the two.
     */
    @ColumnInfo(name = "duration")
    public long duration;
    @ColumnInfo(name = "progress")
    public long progress;
    @ColumnInfo(name = "courseGoodsId")
    public String courseGoodsId;
    @ColumnInfo(name = "goodsId")
    public String goodsId;
    @ColumnInfo(name = "courseType")
    public int courseType;
    @ColumnInfo(name = "goodsType")
    public int goodsType;
    /**
     * upSuccess and hasDone are plain ints with no range checks, so a row holds whatever value the
     * caller last set.
     */
    @ColumnInfo(name = "upSuccess")
    public int upSuccess;
    @ColumnInfo(name = "hasDone")
    public int hasDone;
    /**
     * Held as a string rather than a numeric time, so Room stores it as text in whatever format
     * the caller writes.
     */
    @ColumnInfo(name = "startTime")
    public String startTime;
    @ColumnInfo(name = "endTime")
    public String endTime;

    /**
     * Room generates this on insert when it is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;


    public String getIds() {
        return ids==null?"":ids;
    }

    public void setIds(String ids) {
        this.ids = ids==null?"":ids;
    }

    public String getRecordId() {
        return recordId==null?"":recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId==null?"":recordId;
    }

    public String getLectureId() {
        return lectureId==null?"":lectureId;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId==null?"":lectureId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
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

    public String getStartTime() {
        return startTime;
    }

    /**
     * Unlike setIds and the other string setters, this keeps null; setEndTime behaves the same
     * way.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
