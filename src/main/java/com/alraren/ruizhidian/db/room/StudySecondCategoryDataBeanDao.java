/*
 * Declares the data access calls for the studySecondCategoryDataBean table, in the same shape as
 * the other category DAOs: insert, update, clear all rows, look up by categoryId, and list every
 * row.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.StudySecondCategoryDataBean;

import java.util.List;

@Dao
public interface StudySecondCategoryDataBeanDao {

    /**
     * Varargs, so one call can store any number of beans, including none.
     */
    @Insert
    void insert(StudySecondCategoryDataBean... bean);

    @Update
    void update(StudySecondCategoryDataBean bean);

    @Query("DELETE FROM studySecondCategoryDataBean")
    void deleteAll();

    @Query("SELECT * FROM studySecondCategoryDataBean WHERE categoryId=:categoryId")
    StudySecondCategoryDataBean getByCategoryId(String categoryId);

    @Query("SELECT * FROM studySecondCategoryDataBean")
    List<StudySecondCategoryDataBean> getAll();
}
