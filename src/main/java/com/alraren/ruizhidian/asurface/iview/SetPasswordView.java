/*
 * Offers a LoginResponse callback, an argument-free reset callback, and an error message callback.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.LoginResponse;

public interface SetPasswordView {
    void onPasswordSet(LoginResponse response);

    void onPasswordReset();

    void onPasswordError(String message);
}
