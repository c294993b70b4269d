/*
 * Carries a token string, readable only through getToken.
 */
package com.alraren.ruizhidian.bean;

public class UserInfoResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
