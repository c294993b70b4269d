/*
 * Receives a ContractToSignBean and a DistributionResponse through two separate callbacks.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.ContractToSignBean;
import com.alraren.ruizhidian.bean.DistributionResponse;

public interface IMineView {
    void onContractToSign(ContractToSignBean contractToSign);

    void onDistributionLoaded(DistributionResponse response);
}
