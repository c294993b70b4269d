/*
 * Holds goodsType and goodsId, both strings, readable through getters only.
 */
package com.alraren.ruizhidian.bean;

public class JumoToBuyBean {

    private String goodsType;
    private String goodsId;

    public String getGoodsType() {
        return goodsType;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
