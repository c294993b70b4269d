/*
 * Declares the reads and writes on the coursePackageGoodsBean table: list and varargs insert,
 * update of one bean, fetching all rows or one by goodsId, and clearing the table.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.roomdata.CoursePackageGoodsBean;

import java.util.List;

@Dao
public interface CoursePackageGoodsBeanDao {

    /**
     * Returns one new row id for each bean, in list order.
     */
    @Insert
    List<Long> insertAndReturnIds(List<CoursePackageGoodsBean> coursePackageGoodsBeanList);

    @Insert
    void insert(CoursePackageGoodsBean... coursePackageGoodsBean);

    @Update
    void update(CoursePackageGoodsBean coursePackageGoodsBean);

    @Query("SELECT * FROM coursePackageGoodsBean")
    List<CoursePackageGoodsBean> getAll();

    /**
     * Yields null when nothing matches, and a single row when several match.
     */
    @Query("SELECT * FROM coursePackageGoodsBean WHERE goodsId=:goodsId")
    CoursePackageGoodsBean getByGoodsId(String goodsId);

    @Query("DELETE FROM CoursePackageGoodsBean")
    void deleteAll();

}
