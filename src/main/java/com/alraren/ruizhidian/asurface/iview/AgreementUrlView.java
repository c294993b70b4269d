/*
 * Receives a ContractDetailBean on success or a message on error; IOrderPaySuccess extends it.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.ContractDetailBean;

public interface AgreementUrlView {
    void onContractLoaded(ContractDetailBean contract);

    void onUrlError(String message);
}
