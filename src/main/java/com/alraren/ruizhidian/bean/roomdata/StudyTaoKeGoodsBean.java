package com.alraren.ruizhidian.bean.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "studyTaoKeGoodsBean")
public class StudyTaoKeGoodsBean {
    /**
     * Room assigns this key on insert when it is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    @ColumnInfo(name = "goodsId")
    public String goodsId;  //商品详情页id
    @ColumnInfo(name = "goodsData")
    public String goodsData; //商品详情数据
    @ColumnInfo(name = "extraData")
    public String extraData; //商品详情附加数据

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
