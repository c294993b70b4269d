/*
 * Room entity for table "courseLectureBean", with one row per lecture record. Most string getters
 * and setters map null to "", but createTime and vid pass null through unchanged, so callers of
 * those two must handle null themselves. Numeric columns are primitives and hold 0 on a new
 * object.
 */
package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "courseLectureBean")
public class CourseLectureBean {
    @ColumnInfo(name = "createTime")
    public String createTime;
    /**
     * Stored as a plain int; the class puts no limit on its values.
     */
    @ColumnInfo(name = "hasDown")
    public int hasDown;
    @ColumnInfo(name = "lectureId")
    public String lectureId;
    /**
     * Nothing ties this value to lectureMediaLenStr; setting one does not update the other.
     */
    @ColumnInfo(name = "lectureMediaLen")
    public long lectureMediaLen;
    @ColumnInfo(name = "lectureMediaLenStr")
    public String lectureMediaLenStr;
    @ColumnInfo(name = "lectureName")
    public String lectureName;
    @ColumnInfo(name = "lectureType")
    public int lectureType;
    @ColumnInfo(name = "sourceId")
    public String sourceId;
    @ColumnInfo(name = "vid")
    public String vid;

    /**
     * Room assigns uid on insert when it is 0, which is the default for a new object.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    /**
     * Returns the field as it is, so the result may be null. A caller needing a non-null value
     * cannot rely on this getter the way it can on getLectureName.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getHasDown() {
        return hasDown;
    }

    public void setHasDown(int hasDown) {
        this.hasDown = hasDown;
    }

    public String getLectureId() {
        return lectureId==null?"":lectureId;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId==null?"":lectureId;
    }

    public long getLectureMediaLen() {
        return lectureMediaLen;
    }

    public void setLectureMediaLen(long lectureMediaLen) {
        this.lectureMediaLen = lectureMediaLen;
    }

    public String getLectureMediaLenStr() {
        return lectureMediaLenStr==null?"":lectureMediaLenStr;
    }

    public void setLectureMediaLenStr(String lectureMediaLenStr) {
        this.lectureMediaLenStr = lectureMediaLenStr==null?"":lectureMediaLenStr;
    }

    public String getLectureName() {
        return lectureName==null?"":lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName==null?"":lectureName;
    }

    public int getLectureType() {
        return lectureType;
    }

    public void setLectureType(int lectureType) {
        this.lectureType = lectureType;
    }

    public String getSourceId() {
        return sourceId==null?"":sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId==null?"":sourceId;
    }

    /**
     * Like getCreateTime, this may return null, unlike the other string getters here.
     */
    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
