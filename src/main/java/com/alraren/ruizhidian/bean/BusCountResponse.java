/*
 * Holds one goods count, read and written through a plain getter and setter.
 */
package com.alraren.ruizhidian.bean;

public class BusCountResponse {
    private int goodsCount;

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}
