/*
 * Callbacks that deliver an OrderListResponse, or an error with an event type and message.
 */
package com.alraren.ruizhidian.pay.alipay.view;

import com.alraren.ruizhidian.bean.OrderListResponse;

public interface OrderListView {
    void onOrderList(OrderListResponse order);
    void onListError(int eventType,String msg);
}
