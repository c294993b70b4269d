/*
 * Holds goods ids as one string plus a gift flag. The getter and setter for the ids both map null
 * to an empty string.
 */
package com.alraren.ruizhidian.bean.event;

public class OrderCreateEvent {
    private String goodsIds;
    private boolean isGift;

    public String getGoodsIds() {
        return goodsIds == null ? "" : goodsIds;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds == null ? "" : goodsIds;
    }
}
