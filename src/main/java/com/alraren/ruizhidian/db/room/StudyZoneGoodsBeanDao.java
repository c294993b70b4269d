/*
 * Declares insert, delete, update and a goodsId lookup for studyZoneGoodsBean rows, carried out by
 * StudyZoneGoodsBeanDao_Impl.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.StudyZoneGoodsBean;

@Dao
public interface StudyZoneGoodsBeanDao {
    @Insert
    long insert(StudyZoneGoodsBean bean);

    @Delete
    void delete(StudyZoneGoodsBean bean);

    @Update
    void update(StudyZoneGoodsBean bean);

    /**
     * Returns the first row with this goodsId, or null when none matches.
     */
    @Query("SELECT * FROM studyZoneGoodsBean WHERE goodsId=:goodsId")
    StudyZoneGoodsBean findByGoodsId(String goodsId);
}
