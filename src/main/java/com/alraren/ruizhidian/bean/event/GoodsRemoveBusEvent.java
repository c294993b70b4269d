/*
 * Carries a list of goods ids and a count, each set on its own. Nothing keeps count equal to the
 * list size.
 */
package com.alraren.ruizhidian.bean.event;

import java.util.ArrayList;

/**
 * @ClassName GoodsRemoveBusEvent
 * Description:商品删除
 */
public class GoodsRemoveBusEvent {

    private ArrayList<String> goodsIds;

    private int count;

    public int getCount() {
        return count;
    }

    public ArrayList<String> getGoodsIds() {
        // A null list yields a fresh empty list that is not stored.
        return goodsIds == null ? new ArrayList<>() : goodsIds;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoodsIds(ArrayList<String> goodsIds) {
        this.goodsIds = goodsIds;
    }
}
