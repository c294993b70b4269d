/*
 * Wraps the city DAO from DaKaDatabase behind one shared manager whose methods catch every
 * exception, log it through XLog and never rethrow. Writes fail silently, and reads return an
 * empty list or a blank CityBean on error.
 */
package com.alraren.ruizhidian.db.room;

import com.alraren.ruizhidian.bean.CityBean;
import com.alraren.ruizhidian.utils.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市区域管理类
 */
public class CityRoomManager {

    private static CityRoomManager instance;

    private CityRoomManager() {

    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two threads that both saw null from creating two managers.
     */
    public static CityRoomManager getInstance() {
        if (instance == null) {
            synchronized (CityRoomManager.class) {
                if (instance == null) {
                    instance = new CityRoomManager();
                }
            }
        }
        return instance;
    }

    public void clearCities() {
        try {
            XLog.logVerbose("城市清除");
            DaKaDatabase.getInstance().cityBeanDao().deleteAll();
        } catch (Exception e) {
            XLog.logVerbose("城市清除异常");
        }
    }

    public void addCities(List<CityBean> cityBeans) {
        try {
            XLog.logVerbose("城市添加");
            // The returned row ids are dropped; a conflict rolls back the whole list and is only
            // logged.
            DaKaDatabase.getInstance().cityBeanDao().insertList(cityBeans);
            XLog.logVerbose("城市添加关闭");
        } catch (Exception e) {
            XLog.logVerbose("城市添加异常" + e);
        }
    }

    /**
     * Returns null when no row has this code, but a new empty CityBean when the query throws, so
     * callers must handle both.
     */
    public CityBean queryCity(String areaCode) {
        try {
            XLog.logVerbose("城市查询");
            return DaKaDatabase.getInstance().cityBeanDao().getByAreaCode(areaCode);
        } catch (Exception e) {
            XLog.logVerbose("城市查询异常" + e);
            return new CityBean();
        }
    }

    public List<CityBean> queryCitiesByParent(String parentAreaCode) {
        try {
            XLog.logVerbose("城市查询根据父类开始查询");
            return DaKaDatabase.getInstance().cityBeanDao().getByParentAreaCode(parentAreaCode);
        } catch (Exception e) {
            XLog.logVerbose("城市查询根据父类开始查询异常" + e);
            return new ArrayList<>();
        }
    }

    public void updateCities(List<CityBean> cityBeanList){
        try {
            XLog.logVerbose("城市更改");
            DaKaDatabase.getInstance().cityBeanDao().updateAll(cityBeanList);
            XLog.logVerbose("城市更改关闭");

        } catch (Exception e) {
            XLog.logVerbose("城市更改异常" + e);

        }
    }
}
