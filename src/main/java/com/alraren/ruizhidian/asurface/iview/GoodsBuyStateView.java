/*
 * Combines several result callbacks for a GoodsBuyStateResponse, a CourseInfoResponse and a
 * ContractCheckBean, plus two separate message-only error callbacks, onBuyError and onAddError.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.GoodsBuyStateResponse;

public interface GoodsBuyStateView {
    void onBuyStateLoaded(GoodsBuyStateResponse response);

    void onBuyError(String message);

    void onCourseInfoLoaded(CourseInfoResponse response);

    void onAddError(String message);

    void onContractChecked(ContractCheckBean contractCheck);
}
