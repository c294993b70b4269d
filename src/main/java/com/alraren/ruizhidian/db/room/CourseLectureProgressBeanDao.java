/*
 * Declares the operations on the courseLectureProgressBean table: vararg insert, update matched by
 * primary key, a full listing, deletion of all rows, and a single-row lookup by ids.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.CourseLectureProgressBean;

import java.util.List;

@Dao
public interface CourseLectureProgressBeanDao {
    @Insert
    void insert(CourseLectureProgressBean... courseLectureProgressBeans);

    @Update
    void update(CourseLectureProgressBean courseLectureProgressBean);

    @Query("SELECT * FROM courseLectureProgressBean")
    List<CourseLectureProgressBean> getAll();

    @Query("DELETE FROM CourseLectureProgressBean")
    void deleteAll();

    /**
     * A null ids matches nothing under SQL = comparison, so the lookup then finds no row.
     */
    @Query("SELECT * FROM CourseLectureProgressBean WHERE ids=:ids")
    CourseLectureProgressBean getByIds(String ids);

}
