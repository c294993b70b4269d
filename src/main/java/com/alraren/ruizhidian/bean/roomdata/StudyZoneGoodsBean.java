package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * @description: 公共专区筛选值
 */
@Entity(tableName = "studyZoneGoodsBean")
public class StudyZoneGoodsBean {
    /**
     * Room generates this key on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    @ColumnInfo(name = "goodsId")
    public String goodsId;  //公共专区条件页id
    @ColumnInfo(name = "goodsData")
    public String goodsData; //公共专区筛选数据

    /**
     * This column has no default; a row inserted without setting it stores null.
     */
    @ColumnInfo(name = "extraData")
    public String extraData;

    public String getExtraData() {
        return extraData;
    }

    public String getGoodsData() {
        return goodsData;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getUid() {
        return uid;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setGoodsData(String goodsData) {
        this.goodsData = goodsData;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
