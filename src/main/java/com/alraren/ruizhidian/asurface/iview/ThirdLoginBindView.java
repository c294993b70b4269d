/*
 * Receives a LoginResponse on success, or an error message on failure.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.LoginResponse;

public interface ThirdLoginBindView {
    void onBindSuccess(LoginResponse response);

    void onBindError(String message);
}
