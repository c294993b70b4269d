// Stand-in for Umeng push (com.umeng.message): there is no push service here, so registering fails and aliases are not set.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private static PushAgent instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** No messages arrive, so the handler is never used. */
    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationOnForeground(boolean show) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void register(UPushRegisterCallback callback) {
        handler.post(() -> callback.onFailure("-1", "no push service"));
    }

    public void addAlias(String alias, String type, UPushAliasCallback callback) {
        handler.post(() -> callback.onMessage(false, "not registered"));
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        handler.post(() -> callback.onMessage(false, "not registered"));
    }
}
