package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.ContractDetailBean;
import com.alraren.ruizhidian.bean.ContractInfoBean;

public interface IContractView {
    void onContractInfoLoaded(ContractInfoBean contractInfo, int status);

    /**
     * The detail callback carries a long id and a checked flag, while the info callback carries the
     * int contract status instead.
     */
    void onContractDetailLoaded(ContractDetailBean contractDetail, long id, boolean checked);

    void onContractError(String message);
}
