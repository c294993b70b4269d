/*
 * Room data access for the CityBean table: bulk and single inserts, updates, deletes, and reads by
 * area_code or by parent_area_code. Lookup by parent code returns the rows whose parent_area_code
 * equals the given code, so a caller can list the entries under one area.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alraren.ruizhidian.bean.CityBean;

import java.util.List;

@Dao
public interface CityBeanDao {

    @Insert
    void insert(CityBean... entity);

    /**
     * Returns one row id per inserted entity, in the order of the input list.
     */
    @Insert
    List<Long> insertList(List<CityBean> entityList);

    @Update
    void updateAll(List<CityBean> list);

    @Query("DELETE FROM CityBean")
    void deleteAll();

    @Delete
    void delete(CityBean entity);

    /**
     * Returns a single CityBean; when no row has this area_code, Room yields null.
     */
    @Query("SELECT * FROM CityBean WHERE area_code=:code")
    CityBean getByAreaCode(String code);

    @Query("SELECT * FROM CityBean WHERE parent_area_code=:parentCode")
    List<CityBean> getByParentAreaCode(String parentCode);

    @Query("SELECT * FROM CityBean")
    List<CityBean> getAll();
}
