/*
 * Declares the Room DAO for CourseLectureBean rows: single and batch inserts (the batch returns
 * row ids), a table-wide delete, an update, and lookups of all rows, of one row by lectureId, or
 * of rows whose lectureId is in a given list.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.CourseLectureBean;

import java.util.List;

@Dao
public interface CourseLectureBeanDao {
    @Insert
    void insert(CourseLectureBean... lectureBeans);

    @Insert
    List<Long> insertAll(List<CourseLectureBean> lectureBeans);

    /**
     * Clears the whole lecture table in one statement; no filter is applied.
     */
    @Query("DELETE FROM CourseLectureBean")
    void deleteAll();

    @Update
    void update(CourseLectureBean lectureBean);

    /**
     * 获取列表
     *
     * @return 列表
     */
    @Query("SELECT * FROM courseLectureBean")
    List<CourseLectureBean> getAll();

    /**
     * 获取讲义内容
     *
     * @param lectureId 讲义id
     * @return 讲义内容
     */
    @Query("SELECT * FROM CourseLectureBean WHERE lectureId=:lectureId")
    CourseLectureBean findByLectureId(String lectureId);

    /**
     * 获取讲义内容
     *
     * @param lectureIds 讲义id
     * @return 讲义内容
     */
    @Query("SELECT * FROM CourseLectureBean WHERE lectureId IN (:lectureIds)")
    List<CourseLectureBean> findByLectureIds(List<String> lectureIds);
}
