/*
 * Holds a user's contract authorization status code and a related URL, each stored and returned as
 * given.
 */
package com.alraren.ruizhidian.bean;

public class UserContractStatusBean {

    // 用户合同授权状态
    private int authStatus;
    /**
     * The getter has no null fallback, so it returns null when no URL was set.
     */
    private String authUrl;

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAuthUrl() {
        return authUrl ;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }
}
