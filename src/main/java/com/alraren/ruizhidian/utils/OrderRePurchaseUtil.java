/*
 * Decides what happens when the user pays for or rebuys an order, holding the page's activity and
 * a listener through which every outcome is reported. checkOrderChanges is the entry point and is
 * meant to run once the fresh copy of the order has been fetched. Status 1 counts as unpaid; any
 * other unchanged status takes the rebuy path. rePurchase is static, so pages can rebuy without
 * creating an instance.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;

import com.alraren.ruizhidian.bean.OrderGoodsBean;
import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.view.widget.popu.StopSellPopu;

import java.util.List;

/**
 * 支付或再次购买前，用刚刷新的订单检查订单状态与商品是否仍可购买：
 * 订单状态已变时只通知刷新；待支付订单的商品都可买时去支付，已取消订单的商品都可买时直接重新下单；
 * 有商品不能买时弹出停售提示，由用户选择购买或加入购物车（待支付订单会先被取消，见onManageOrder）。
 */
public class OrderRePurchaseUtil {

    /**
     * onManageOrder的操作：取消订单后重新下单
     */
    public static final int MANAGE_REPURCHASE = 1;
    /**
     * onManageOrder的操作：取消订单后把可购买商品加入购物车
     */
    public static final int MANAGE_ADD_TO_CART = 2;

    private final Activity activity;
    private final OnOrderRePurchaseListener listener;

    public OrderRePurchaseUtil(Activity activity, OnOrderRePurchaseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 用可购买的商品重新下单，orderType为2（礼包订单）时按礼包购买
     */
    public static void rePurchase(Activity activity, List<OrderGoodsBean> goods, int orderType) {
        if (EmptyUtils.isEmpty(goods)) {
            return;
        }
        // Ids are joined with |; orderType 2 passes 1 to mark a gift-pack purchase, any other type
        // passes 0, and the remaining arguments are fixed values.
        CourseGoodsBuyHelper.buyGoodsList("", activity, OrderDataUtil.joinGoodsIds(goods), 1L, null,
                orderType == 2 ? 1 : 0, 0, "");
    }

    /**
     * @param heldOrder  页面上现有的订单
     * @param freshOrder 刚从服务端取回的同一订单
     */
    public void checkOrderChanges(OrderBean heldOrder, OrderBean freshOrder) {
        // Called before any branch, so the page's loading state ends whatever the outcome.
        listener.onLoadingFinish();
        // A missing held order counts as changed; freshOrder must be non-null because its status
        // is read on every path.
        if (heldOrder == null || heldOrder.getStatusr() != freshOrder.getStatusr()) {
            listener.onOrderChanged(freshOrder);
            listener.notifyDataSetChanged();
            return;
        }
        List<OrderGoodsBean> goods = freshOrder.getOrderGoodsList();
        List<OrderGoodsBean> buyable = OrderDataUtil.filterByBuyStatus(goods, true);
        boolean unpaid = freshOrder.getStatusr() == 1;
        // Equal sizes mean every item has status 0; an empty goods list also passes, paying an
        // unpaid order or making rePurchase return at once.
        if (buyable.size() == goods.size()) {
            if (unpaid) {
                listener.onStartPay();
            } else {
                rePurchase(activity, buyable, freshOrder.getOrderType());
            }
            return;
        }
        // The popup receives every item, buyable or not; for an unpaid order the chosen items are
        // ignored and the whole order goes to onManageOrder.
        StopSellPopu popu = new StopSellPopu(activity, goods, new StopSellPopu.IListener() {
            @Override
            public void onBuySelected(List<OrderGoodsBean> items) {
                if (unpaid) {
                    listener.onManageOrder(freshOrder, MANAGE_REPURCHASE);
                } else {
                    rePurchase(activity, items, freshOrder.getOrderType());
                }
            }

            @Override
            public void onBusSelected(List<OrderGoodsBean> items) {
                if (unpaid) {
                    listener.onManageOrder(freshOrder, MANAGE_ADD_TO_CART);
                } else {
                    listener.onAddToCart(items);
                }
            }
        });
        // The popup is told 1 for an unpaid order and 2 for any other status.
        popu.setOrderState(unpaid ? 1 : 2);
        popu.show();
    }

    public interface OnOrderRePurchaseListener {
        /**
         * 检查开始，页面可关闭加载框
         */
        void onLoadingFinish();

        /**
         * 订单状态已在别处改变
         */
        void onOrderChanged(OrderBean orderBean);

        void notifyDataSetChanged();

        /**
         * 待支付订单的商品都可购买
         */
        void onStartPay();

        /**
         * 待支付订单有商品不能买：先取消订单，再按manager重新下单或加入购物车
         */
        void onManageOrder(OrderBean orderBean, int manager);

        /**
         * 已取消订单中可购买的商品加入购物车
         */
        void onAddToCart(List<OrderGoodsBean> goods);
    }
}
