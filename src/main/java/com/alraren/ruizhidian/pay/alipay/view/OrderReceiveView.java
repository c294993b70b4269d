/*
 * Receives OrderReceivePresenter's outcome: the payload string with its order number, or an error
 * message.
 */
package com.alraren.ruizhidian.pay.alipay.view;

public interface OrderReceiveView {
    void onReceived(String data,String orderNum);
    void onAddError(String msg);
}
