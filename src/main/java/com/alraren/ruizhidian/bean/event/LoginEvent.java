/*
 * Signals a login state change with a state string and an optional code. The one-argument
 * constructor leaves code at 0, and the state string is never checked against LOGIN or LOGOUT.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName LoginEvent
 * Description:登录事件
 */
public class LoginEvent {

    public static String LOGIN = "login";
    public static String LOGOUT = "logout";

    private String loginState;
    private int code;

    public LoginEvent(String loginState) {
        this.loginState = loginState;
    }

    public LoginEvent(String loginState, int code) {
        this.loginState = loginState;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getLoginState() {
        return loginState;
    }
}
