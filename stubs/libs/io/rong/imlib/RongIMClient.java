// Stand-in for RongCloud IMLib (io.rong.imlib): there is no IM server here, so connecting fails and no message arrives.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;

public class RongIMClient {
    public enum ConnectionErrorCode {
        RC_NET_UNAVAILABLE(30002);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Context context, String appKey, boolean enablePush) {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, ConnectCallback callback) {
        HANDLER.post(() -> callback.onError(ConnectionErrorCode.RC_NET_UNAVAILABLE));
    }

    public void logout() {
    }

    /** No message arrives here, so listeners are never called. */
    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
    }
}
