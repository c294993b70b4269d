/*
 * Declares the work done on studyCenterCheckSignBean rows: inserts with or without returned ids,
 * updates matched by key, a delete of every row, and lookups by recordId or of the whole table.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.StudyCenterCheckSignBean;

import java.util.List;

@Dao
public interface StudyCenterCheckSignBeanDao {

    @Insert
    void insert(StudyCenterCheckSignBean... infos);
    @Insert
    List<Long> insertAndReturnIds(List<StudyCenterCheckSignBean>  beanList);
    @Update
    void update(StudyCenterCheckSignBean infos);
    @Update
    void updateAll(List<StudyCenterCheckSignBean> beanList);

    @Query("DELETE FROM StudyCenterCheckSignBean")
    void deleteAll();

    /**
     * Returns null when no row has this recordId, and only the first row when several rows do.
     */
    @Query("SELECT * FROM studyCenterCheckSignBean WHERE recordId=:recordId")
    StudyCenterCheckSignBean getByRecordId(String recordId);
    @Query("SELECT * FROM studyCenterCheckSignBean")
    List<StudyCenterCheckSignBean> getAll();

}
