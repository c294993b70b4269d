/*
 * Room entity for table "studyCenterCheckSignBean", pairing a record id with an int info value.
 * recordId is mapped from null to "", and Room generates uid on insert.
 */
package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "studyCenterCheckSignBean")
public class StudyCenterCheckSignBean {
    @ColumnInfo(name = "recordId")
    public String recordId;
    /**
     * Plain int that defaults to 0, stored as given with no range check.
     */
    @ColumnInfo(name = "info")
    public int info;

    @PrimaryKey(autoGenerate = true)
    public int uid;

    public String getRecordId() {
        return recordId==null?"":recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId==null?"":recordId;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
