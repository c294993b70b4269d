/*
 * Filters order goods by their goodsStatus code and joins goods ids into one request string. Each
 * method accepts a null list, treating it as empty, and returns a new list or string rather than
 * changing its input, so callers may modify the result freely.
 */
package com.alraren.ruizhidian.utils;

import com.alraren.ruizhidian.bean.OrderGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品的筛选。商品状态goodsStatus：0可购买，1已删除，2已下架，3已售罄，4不符合购买条件
 */
public class OrderDataUtil {

    private OrderDataUtil() {
    }

    /**
     * buyable为true时取可购买的商品，为false时取不可购买的商品
     */
    public static List<OrderGoodsBean> filterByBuyStatus(List<OrderGoodsBean> goods, boolean buyable) {
        List<OrderGoodsBean> result = new ArrayList<>();
        if (goods != null) {
            for (OrderGoodsBean bean : goods) {
                // (status == 0) == buyable keeps status 0 when buyable is true and every other
                // status, unknown codes included, when it is false.
                if ((bean.getGoodsStatus() == 0) == buyable) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    public static List<OrderGoodsBean> filterByStatus(List<OrderGoodsBean> goods, int status) {
        List<OrderGoodsBean> result = new ArrayList<>();
        if (goods != null) {
            for (OrderGoodsBean bean : goods) {
                if (bean.getGoodsStatus() == status) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    /**
     * 状态不在0到4之间的商品
     */
    public static List<OrderGoodsBean> filterUnknownStatus(List<OrderGoodsBean> goods) {
        List<OrderGoodsBean> result = new ArrayList<>();
        if (goods != null) {
            for (OrderGoodsBean bean : goods) {
                // Catches codes outside the documented 0 to 4 range, such as -1 or 7.
                if (bean.getGoodsStatus() < 0 || bean.getGoodsStatus() > 4) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    /**
     * 商品id以"|"连接
     */
    public static String joinGoodsIds(List<OrderGoodsBean> goods) {
        StringBuilder builder = new StringBuilder();
        if (goods != null) {
            for (OrderGoodsBean bean : goods) {
                // The separator goes only between ids, so ids 12, 34 and 56 give 12|34|56, and a
                // null or empty list gives an empty string.
                if (builder.length() > 0) {
                    builder.append("|");
                }
                builder.append(bean.getGoodsId());
            }
        }
        return builder.toString();
    }
}
