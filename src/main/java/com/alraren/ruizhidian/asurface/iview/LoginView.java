/*
 * Offers two LoginResponse callbacks and two failure callbacks, one with a message only and one
 * adding an int code.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.LoginResponse;

public interface LoginView {
    void onLoginSuccess(LoginResponse response);

    void onLoginError(String message);

    void onLoginFailed(String message, int code);

    void onLoginResponse(LoginResponse response);
}
