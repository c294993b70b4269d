/*
 * Callbacks that report a contract validity result, or an error tagged with an event type.
 */
package com.alraren.ruizhidian.pay.alipay.view;

import com.alraren.ruizhidian.bean.ContractValidBean;

public interface ContractValidView {
    void onContractValid(ContractValidBean bean);
    void onError(int eventType,String error);
}
