/*
 * Adds goods details to the fields of StatisticsBean: a goods id, a goods type and a section id.
 * The ids are kept as strings and returned exactly as stored, so they may be null. The goods type
 * is an int that defaults to 0.
 */
package com.alraren.ruizhidian.bean;

public class StatisticsGoodsBean extends StatisticsBean {

    // 商品ID
    private String goodsId;

    // 商品类型
    private int goodsType;

    // 分节id
    private String sectionId;

    public String getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
