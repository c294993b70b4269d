/*
 * Callbacks for a screen that creates orders. They carry the contract check result, the created
 * order, a list of ShopBusBean items, question data, plain messages and loading toggles.
 */
package com.alraren.ruizhidian.pay.alipay.view;

import com.alraren.ruizhidian.bean.ContractValidBean;
import com.alraren.ruizhidian.bean.OrderCreateResponse;
import com.alraren.ruizhidian.bean.OrderQuestionBean;
import com.alraren.ruizhidian.bean.ShopBusBean;

import java.util.List;

public interface OrderCreateView {
    void onContractChecked(ContractValidBean contractBean, boolean valid);
    void onOrderCreated(OrderCreateResponse order);
    void hideLoading();
    void showLoading();
    /**
     * There are three error channels, general, contract and order creation, and each pairs an
     * event type with a message.
     */
    void onError(int eventType,String msg);
    void onContractError(int eventType,String msg);
    void onOrderCreateError(int eventType,String msg);
    void onShopBusList(int eventType,String msg, List<ShopBusBean> busBeanList);
    void onQuestion(OrderQuestionBean dataBean);
    void onMessage(String message);

}
