/*
 * Declares the data access calls for the studySecondCategoryBean table: insert, update by key,
 * clear the table, look up one row by categoryId, and list every row.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.StudySecondCategoryBean;

import java.util.List;

@Dao
public interface StudySecondCategoryBeanDao {
    @Update
    void update(StudySecondCategoryBean bean);

    @Insert
    void insert(StudySecondCategoryBean... beans);

    @Query("DELETE FROM studySecondCategoryBean")
    void deleteAll();

    /**
     * A null categoryId matches no row, and the call returns null when nothing matches.
     */
    @Query("SELECT * FROM studySecondCategoryBean WHERE categoryId=:categoryId")
    StudySecondCategoryBean getByCategoryId(String categoryId);

    @Query("SELECT * FROM studySecondCategoryBean")
    List<StudySecondCategoryBean> getAll();
}
