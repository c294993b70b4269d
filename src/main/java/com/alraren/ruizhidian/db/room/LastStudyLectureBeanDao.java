/*
 * Declares the Room operations on the lastStudyLectureBean table: read all rows, read one row by
 * ids, delete all rows, insert a batch, and update by primary key.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.LastStudyLectureBean;

import java.util.List;

@Dao
public interface LastStudyLectureBeanDao {
    @Query("SELECT * FROM lastStudyLectureBean")
    List<LastStudyLectureBean> getAll();

    @Query("DELETE FROM lastStudyLectureBean")
    void deleteAll();

    /**
     * Returns null when no row matches, and only the first row when several rows share the same
     * ids.
     */
    @Query("SELECT * FROM lastStudyLectureBean WHERE ids=:ids")
    LastStudyLectureBean getByIds(String ids);

    @Insert
    void insert(LastStudyLectureBean... lastStudyLectureBeans);

    @Update
    void update(LastStudyLectureBean bean);

}
