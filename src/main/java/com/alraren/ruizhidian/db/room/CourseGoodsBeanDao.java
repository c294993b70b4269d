/*
 * Declares the reads and writes Room performs on the courseGoodsBean table, with lookups keyed by
 * goodsId.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.CourseGoodsBean;

import java.util.List;

@Dao
public interface CourseGoodsBeanDao {

    @Insert
    public void insert(CourseGoodsBean... courseGoodsBeans);

    @Insert
    public List<Long> insertList(List<CourseGoodsBean> list);

    @Update
    public void update(CourseGoodsBean bean);


    @Query("SELECT * FROM courseGoodsBean")
    public List<CourseGoodsBean> getAll();

    @Query("DELETE FROM CourseGoodsBean")
    public void deleteAll();

    /**
     * Each string in goodsIds becomes one bound value in the IN list; ids that have no row are
     * skipped, so the result can be shorter than the input.
     */
    @Query("SELECT * FROM CourseGoodsBean WHERE goodsId IN (:goodsIds)")
    public List<CourseGoodsBean> getByGoodsIds(List<String> goodsIds);

    @Query("SELECT * FROM CourseGoodsBean WHERE goodsId=:goodsId")
    public CourseGoodsBean getByGoodsId(String goodsId);

}
