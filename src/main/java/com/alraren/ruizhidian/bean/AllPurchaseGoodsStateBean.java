/*
 * Integer state codes 0 through 3 for a goods entry, held as constants.
 */
package com.alraren.ruizhidian.bean;

public class AllPurchaseGoodsStateBean {
    public static final int NORMAL = 0;
    public static final int HAS_BUY = 1;
    public static final int HAS_STOP = 2;
    public static final int HAS_DOWN = 3;
}
