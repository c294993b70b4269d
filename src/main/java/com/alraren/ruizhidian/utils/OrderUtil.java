/*
 * Returns true as soon as any goods line in the order has a non-empty physical list; a null order
 * returns false without touching the goods list.
 */
package com.alraren.ruizhidian.utils;

import com.alraren.ruizhidian.bean.OrderGoodsBean;
import com.alraren.ruizhidian.bean.pay.OrderBean;

/**
 * 订单判断
 */
public class OrderUtil {

    private OrderUtil() {
    }

    /**
     * 订单里是否有商品带实物赠品
     */
    public static boolean hasPhysicalGift(OrderBean orderBean) {
        if (orderBean == null) {
            return false;
        }
        for (OrderGoodsBean goodsBean : orderBean.getOrderGoodsList()) {
            if (EmptyUtils.isNotEmpty(goodsBean.getPhysicalList())) {
                return true;
            }
        }
        return false;
    }
}
