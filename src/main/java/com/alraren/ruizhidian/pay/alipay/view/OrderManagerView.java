package com.alraren.ruizhidian.pay.alipay.view;

import com.alraren.ruizhidian.bean.pay.OrderBean;

/**
 * Order change callbacks: status, cancel, delete, confirm, update and refresh, mostly keyed by
 * order.
 */
public interface OrderManagerView {
    void onStatusChanged(String orderNum,int orderStatus ,String msg);
    void  onStatusError(String orderNum,int orderStatus ,String msg);
    void onReceiptConfirmed(String orderId, String msg);
    void onDeleted(String orderId);
    void onContractGenerated(String orderId);
    void onOrderCancelled(String orderId, OrderBean newOrder,int orderStatus);
    void onOrderRefreshed(OrderBean order, int orderStatus);
}
