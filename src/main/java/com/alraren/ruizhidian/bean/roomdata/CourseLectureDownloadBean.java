/*
 * Room entity for table "courseLectureDownloadBean", with one row per download record. Each string
 * column has a getter and setter that map null to "", and Room generates uid on insert.
 */
package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "courseLectureDownloadBean")
public class CourseLectureDownloadBean {
    @ColumnInfo(name = "goodsId")
    public String goodsId;
    /**
     * sourceIds, lectureIds and filePaths are each a single text column. The class does no
     * splitting or joining, so any format holding several values is set by the code that writes
     * them.
     */
    @ColumnInfo(name = "sourceIds")
    public String sourceIds;
    @ColumnInfo(name = "lectureIds")
    public String lectureIds;
    @ColumnInfo(name = "recordId")
    public String recordId;
    @ColumnInfo(name = "filePaths")
    public String filePaths;

    /**
     * A uid of 0 is treated as unset on insert, so Room generates one.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    public String getGoodsId() {
        return goodsId==null?"":goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId==null?"":goodsId;
    }

    public String getSourceIds() {
        return sourceIds==null?"":sourceIds;
    }

    public void setSourceIds(String sourceIds) {
        this.sourceIds = sourceIds==null?"":sourceIds;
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

    public String getFilePaths() {
        return filePaths==null?"":filePaths;
    }

    public void setFilePaths(String filePaths) {
        this.filePaths = filePaths==null?"":filePaths;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
