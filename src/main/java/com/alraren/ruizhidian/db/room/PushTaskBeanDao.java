package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alraren.ruizhidian.bean.PushTaskBean;

import java.util.List;

/**
 * Push tasks already handled, kept so an offline message is not shown twice.
 */
@Dao
public interface PushTaskBeanDao {

    /**
     * A task id seen again replaces its row, so its time is refreshed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PushTaskBean entity);

    @Query("DELETE FROM pushTaskBean WHERE create_time < :time")
    void deleteOlderThan(long time);

    @Query("SELECT * FROM pushTaskBean")
    List<PushTaskBean> getAll();
}
