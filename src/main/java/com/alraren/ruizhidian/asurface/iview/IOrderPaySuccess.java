/*
 * Adds an argument-free pay success signal and a ContractToSignBean callback to AgreementUrlView's
 * contract callbacks.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.ContractToSignBean;

public interface IOrderPaySuccess extends AgreementUrlView {
    void onPaySuccess();

    void onSignContract(ContractToSignBean contractToSign);
}
