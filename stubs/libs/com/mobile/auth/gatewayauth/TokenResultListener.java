// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): result of a one-tap login token request, as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
