/*
 * Room entity whose rows each hold one statistics record as a single text value in the
 * statistics_data column.
 */
package com.alraren.ruizhidian.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "statisticsRoomBean")
public class StatisticsRoomBean {
    /**
     * With autoGenerate, Room fills in the id on insert when uid is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "statistics_data")
    public String statisticsData;

    public String getStatisticsData() {
        return statisticsData;
    }

    public void setStatisticsData(String statisticsData) {
        this.statisticsData = statisticsData;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
