/*
 * Callback for contract status results: the status bean on success, or a code and message on
 * failure.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.UserContractStatusBean;

public interface UserContractStatusView {
    void showContractStatus(UserContractStatusBean userContractStatus);

    void showContractStatusError(int code, String message);
}
