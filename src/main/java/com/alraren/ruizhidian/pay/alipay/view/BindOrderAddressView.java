/*
 * Callbacks for binding an address to an order: the bound address with its order number, or an
 * error message.
 */
package com.alraren.ruizhidian.pay.alipay.view;

import com.alraren.ruizhidian.bean.AddressBean;

public interface BindOrderAddressView {
    void onAddressBound(String orderNum, AddressBean bean);
    void onAddError(String msg);
}
