/*
 * Declares the Room DAO for CourseLectureDurationBean rows: insert, update, read all, delete all,
 * and look up or delete rows by the pair of ids and startTime; Room generates the implementation.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.CourseLectureDurationBean;

import java.util.List;

/**
 * Lookup and delete by ids and startTime need both columns to match; a null argument matches no
 * row.
 */
@Dao
public interface CourseLectureDurationBeanDao {

    //跟新课程时长数据
    @Update
    void update(CourseLectureDurationBean itemData);

    //添加课程时长数据
    @Insert
    void insert(CourseLectureDurationBean... itemData);

    //获取所有的课程时长
    @Query("SELECT * FROM courseLectureDurationBean")
    List<CourseLectureDurationBean> getAll();

    //删除课程时长数据通过 学点条件
    @Query("DELETE FROM CourseLectureDurationBean WHERE ids=:ids AND startTime=:startTime")
    void deleteByIdsAndStartTime(String ids,String startTime);

    //获取课程时长数据通过 学点条件
    @Query("SELECT * FROM CourseLectureDurationBean WHERE ids=:ids AND startTime=:startTime")
    CourseLectureDurationBean getByIdsAndStartTime(String ids,String startTime);

    //删除所有课程时长数据
    @Query("DELETE FROM CourseLectureDurationBean")
    void deleteAll();


}
