/*
 * An eagerly created singleton holding one shared list of goods groups, returned as stored until
 * clear sets it back to null.
 */
package com.alraren.ruizhidian.utils;

import com.alraren.ruizhidian.bean.PKDiscountsGoodsGroupBean;

import java.util.List;

/**
 * PK齐购详情与选商品弹窗之间共享的非必选商品分组，离开详情页时清空
 */
public class AllPurchasedPkDataUtils {

    private static final AllPurchasedPkDataUtils INSTANCE = new AllPurchasedPkDataUtils();

    /**
     * Null before the first set and after clear.
     */
    private List<PKDiscountsGoodsGroupBean> groups;

    private AllPurchasedPkDataUtils() {
    }

    public static AllPurchasedPkDataUtils getInstance() {
        return INSTANCE;
    }

    public void setGoodsGroupList(List<PKDiscountsGoodsGroupBean> groups) {
        this.groups = groups;
    }

    public List<PKDiscountsGoodsGroupBean> getGroups() {
        return groups;
    }

    public void clear() {
        groups = null;
    }
}
