/*
 * Carries a goods status code and a purchase-success flag; goodsStatus has no setter here and
 * stays 0 unless filled another way.
 */
package com.alraren.ruizhidian.bean;

public class GoodsBuyStateResponse {

    private int goodsStatus;
    private boolean isBuySuccess;

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public boolean isBuySuccess() {
        return isBuySuccess;
    }

    public void setBuySuccess(boolean buySuccess) {
        isBuySuccess = buySuccess;
    }
}
