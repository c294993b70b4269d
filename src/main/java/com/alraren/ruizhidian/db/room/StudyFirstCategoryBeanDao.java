/*
 * Declares the work done on studyFirstCategoryBean rows: delete every row, read them all, look one
 * up by categoryId, update one, and insert one or more.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.StudyFirstCategoryBean;

import java.util.List;

@Dao
public interface StudyFirstCategoryBeanDao {
    @Query("DELETE FROM studyFirstCategoryBean")
    void deleteAll();

    @Query("SELECT * FROM studyFirstCategoryBean")
    List<StudyFirstCategoryBean> getAll();

    @Query("SELECT * FROM studyFirstCategoryBean WHERE categoryId=:categoryId")
    StudyFirstCategoryBean getByCategoryId(String categoryId);

    /**
     * The row to change is found by the bean's primary key.
     */
    @Update
    void update(StudyFirstCategoryBean infos);

    /**
     * 插入一条或多条数据
     */
    @Insert
    void insert(StudyFirstCategoryBean... cityBeans);
}
