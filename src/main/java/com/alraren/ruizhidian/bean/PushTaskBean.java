/*
 * Stores one row per business task ID in the Room table "pushTaskBean", with the time the row was
 * stored kept in the column "create_time".
 */
package com.alraren.ruizhidian.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * taskId is the non-null primary key, so any task ID can appear at most once in the table;
 * createTime may be null.
 */
@Entity(tableName = "pushTaskBean")
public class PushTaskBean {
    //业务任务ID
    public @NonNull
    @PrimaryKey
    String taskId;
    //入库时间
    public @ColumnInfo(name = "create_time")
    Long createTime;

    public Long getCreateTime() {
        return createTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
