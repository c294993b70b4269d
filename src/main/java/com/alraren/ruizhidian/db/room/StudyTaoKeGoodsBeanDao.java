/*
 * Declares the insert, delete, update and goodsId lookup for studyTaoKeGoodsBean rows, which
 * StudyTaoKeGoodsBeanDao_Impl carries out in SQL.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.StudyTaoKeGoodsBean;

@Dao
public interface StudyTaoKeGoodsBeanDao {
    /**
     * Returns the row id of the inserted row.
     */
    @Insert
    long insert(StudyTaoKeGoodsBean bean);

    @Delete
    void delete(StudyTaoKeGoodsBean bean);

    @Query("SELECT * FROM studyTaoKeGoodsBean WHERE goodsId=:goodsId")
    StudyTaoKeGoodsBean findByGoodsId(String goodsId);

    @Update
    void update(StudyTaoKeGoodsBean bean);
}
