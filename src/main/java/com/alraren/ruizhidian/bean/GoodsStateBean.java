package com.alraren.ruizhidian.bean;

/**
 * Title: GoodsStateBean
 * <p>
 * Description: 商品状态
 */

public class GoodsStateBean {
    /**
     * Codes run from 0 to 5; 0 is also what an unset int field holds.
     */
    public static final int NORMAL = 0;//正常
    public static final int STOPSELL = 1;// 停售
    public static final int ADDSHOP = 2;//加入购物车
    public static final int BUYED = 3;//已购买
    public static final int HALTSALES = 4;// 停卖
    public static final int NOT_SUPPORT_SALE = 5;  //不支持销售
}
