package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;

/**
 * Both outcomes receive the checked flag and the StudyCenterBean alongside the result or the
 * message.
 */
public interface IContractCheckView {
    void onCheckSuccess(ContractCheckBean contractCheck, boolean checked, StudyCenterBean studyCenter);

    void onCheckError(String message, boolean checked, StudyCenterBean studyCenter);
}
