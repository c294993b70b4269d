/*
 * Callbacks that deliver one OrderBean, or an error with an event type and message.
 */
package com.alraren.ruizhidian.pay.alipay.view;

import com.alraren.ruizhidian.bean.pay.OrderBean;

public interface OrderInfoView {
    void onOrderInfo(OrderBean order);
    void onInfoError(int eventType,String msg);
}
