// Stand-in for Umeng push (com.umeng.message): result of registering for pushes.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
