/*
 * Pairs a goods-and-records block with an int type. The class defines TYPE_PURCHASED as 1 and
 * TYPE_NOT_PURCHASED as 2 for that type.
 */
package com.alraren.ruizhidian.bean;

/**
 * Title: StudyCoursePackingBean
 */
public class StudyCoursePackingBean {

    /**
     * 已购买
     */
    public static final int TYPE_PURCHASED = 1;
    /**
     * 未购买
     */
    public static final int TYPE_NOT_PURCHASED = 2;

    private StudyCenterGoodsAndRecords goodsAndRecords;
    private int type;

    public StudyCenterGoodsAndRecords getGoodsAndRecords() {
        return goodsAndRecords;
    }

    public int getType() {
        return type;
    }

    public void setGoodsAndRecords(StudyCenterGoodsAndRecords goodsAndRecords) {
        this.goodsAndRecords = goodsAndRecords;
    }

    /**
     * The argument is not checked. Until this is called, type stays 0, which matches neither
     * constant.
     */
    public void setType(int type) {
        this.type = type;
    }
}
