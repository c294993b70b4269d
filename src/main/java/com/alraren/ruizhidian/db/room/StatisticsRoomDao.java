/*
 * Room access for queued statistics rows. insertAll adds a batch and returns the new row ids in
 * order, deleteAll empties the table, and queryAll reads every row.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.alraren.ruizhidian.bean.StatisticsRoomBean;

import java.util.List;

/**
 * Queued bury-point records, sent and then cleared in batches.
 */
@Dao
public interface StatisticsRoomDao {

    @Insert
    List<Long> insertAll(List<StatisticsRoomBean> entityList);

    @Query("DELETE FROM statisticsRoomBean")
    void deleteAll();

    @Query("SELECT * FROM statisticsRoomBean")
    List<StatisticsRoomBean> queryAll();
}
