/*
 * Declares the Room operations on the courseLectureDownloadBean table: list and varargs inserts, a
 * full read, a single-row lookup by goodsId, a delete-all, and entity-based delete and update,
 * which Room matches on the entity's primary key.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.CourseLectureDownloadBean;

import java.util.List;

@Dao
public interface CourseLectureDownloadBeanDao {
    @Insert
    List<Long> insertAndReturnIds(List<CourseLectureDownloadBean> courseLectureDownloadBeans);

    @Query("SELECT * FROM courseLectureDownloadBean")
    List<CourseLectureDownloadBean> getAll();

    @Query("SELECT * FROM CourseLectureDownloadBean WHERE goodsId=:goodsId")
    CourseLectureDownloadBean findByGoodsId(String goodsId);

    @Query("DELETE FROM CourseLectureDownloadBean")
    void deleteAll();

    @Insert
    void insertAll(CourseLectureDownloadBean... courseKPointBeans);

    @Delete
    void delete (CourseLectureDownloadBean courseLectureDownloadBean);

    @Update
    void update (CourseLectureDownloadBean courseLectureDownloadBean);
}
