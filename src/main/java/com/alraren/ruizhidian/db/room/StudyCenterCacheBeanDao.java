/*
 * Room access to the StudyCenterCacheBean table: inserts one, several or a list of rows, updates
 * rows matched by primary key, reads one row by recordId or all rows, and deletes all rows.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.StudyCenterCacheBean;

import java.util.List;

@Dao
public interface StudyCenterCacheBeanDao {

    @Insert
    void insert(StudyCenterCacheBean... studyCenterCacheBean);

    @Insert
    List<Long> insertAll(List<StudyCenterCacheBean> statisticsRoomBean);

    @Update
    void update(StudyCenterCacheBean room);

    @Update
    void updateAll(List<StudyCenterCacheBean> roomList);

    /**
     * Room returns null when no row matches recordId.
     */
    @Query("SELECT * FROM StudyCenterCacheBean WHERE recordId=:recordId")
    StudyCenterCacheBean queryByRecordId(String recordId);

    @Query("SELECT * FROM studyCenterCacheBean")
    List<StudyCenterCacheBean> queryAll();

    @Query("DELETE FROM StudyCenterCacheBean")
    void deleteAll();
}
