/*
 * Implemented by PayUtil to receive OrderNumCreatPresenter's results: the payment parameters for
 * an order, a paid-status check for it, or an error message.
 */
package com.alraren.ruizhidian.pay.alipay.view;

import com.alraren.ruizhidian.bean.pay.CheckOrderPayResultResponse;
import com.alraren.ruizhidian.bean.pay.ThirdOrderNumResponse;

public interface OrderThirdNumView {
    void onOrderPayChecked(CheckOrderPayResultResponse dataBean, String newOrderNum);
    void onThirdOrderNum(ThirdOrderNumResponse dataBean, String newOrderNum);
    void showError(String error);
}
