/*
 * One goods item in a package-purchase list. There are no setters, so the fields are filled from
 * outside this class, and every getter returns "" for a missing value.
 */
package com.alraren.ruizhidian.bean;

/**
 * Title: HomeAllPurchasedGoodsListBean
 * <p>
 * Description: 包购商品列表bean
 */

public class HomeAllPurchasedGoodsListBean {

    private String goodsCoverUrl;//商品图片
    private String goodsPrice;//商品价格
    private String packBuyState;//包购商品销售状态: 1 可以视为售卖 2 不可视为售卖
    private String packBuyStateMsg;//包购商品销售状态描述

    public String getGoodsCoverUrl() {
        return null == goodsCoverUrl ? "" : goodsCoverUrl;
    }

    public String getGoodsPrice() {
        return null == goodsPrice ? "" : goodsPrice;
    }

    /**
     * Returned as text, so callers compare against "1" or "2" as strings, not as ints.
     */
    public String getPackBuyState() {
        return null == packBuyState ? "" : packBuyState;
    }

    public String getPackBuyStateMsg() {
        return null == packBuyStateMsg ? "" : packBuyStateMsg;
    }
}
