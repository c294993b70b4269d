/*
 * Callbacks for order management actions. They cover status changes and their errors, receipt
 * confirmation, deletion, contract generation, cancellation and refreshing a single order at a
 * list position.
 */
package com.alraren.ruizhidian.pay.alipay.view;

import com.alraren.ruizhidian.bean.pay.OrderBean;

public interface OrderManagerView {
    void onStatusChanged(String msg,int code ,String orderNo);
    void  onStatusError(String msg,int code ,String orderNo);
    void onReceiptConfirmed(String data, String orderNo);
    void onDeleted(String orderId);
    void onContractGenerated(String msg);
    void onOrderCancelled(String data, OrderBean order,int manager);
    void onOrderRefreshed(OrderBean order, int position);
}
