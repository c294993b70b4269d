package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;

/**
 * Both outcomes receive the isItem flag and the StudyCenterBean given to checkContract alongside
 * the result or the message.
 */
public interface IContractCheckView {
    void onCheckSuccess(ContractCheckBean contractCheck, boolean isItem, StudyCenterBean studyCenter);

    void onCheckError(String message, boolean isItem, StudyCenterBean studyCenter);
}
