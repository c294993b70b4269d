/*
 * Keeps one process-wide OkHttp WebSocket and posts each non-pong text frame to the EventBus as a
 * QASocketPublicParamsBean. connect stores the url, closes any previous socket and opens a new
 * one, and onOpen starts a self-rescheduling ping task on the Handler. That task reconnects to the
 * stored url once lastActiveTime is at least 15 seconds old. close stops the task and zeroes
 * lastActiveTime, and onFailure reads that value to decide whether to restart the task.
 */
package com.alraren.ruizhidian.utils;

import android.os.Handler;

import com.alraren.ruizhidian.bean.QASocketPublicParamsBean;
import com.alraren.ruizhidian.bean.event.QASocketConnectEvent;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.EventBus;

public class QASocketUtil {

    public static final int CLOSE_CODE_GOING_AWAY = 1001;
    private static QASocketUtil instance;
    private OkHttpClient okHttpClient;
    private WebSocket webSocket;
    private String url = "";
    /**
     * The no-argument constructor binds the Handler to the Looper of the thread that first calls
     * getInstance, and the ping task runs on that thread.
     */
    private Handler handler = new Handler();

    public static QASocketUtil getInstance() {
        if (instance == null) {
            instance = new QASocketUtil();
        }
        return instance;
    }


    private boolean connected = false;


    //设置`ping`时间间隔控制
    private static final long PING_INTERVAL_MS = 5 * 1000;
    private static final long PING_TIMEOUT_MS = 15 * 1000;


    //定时任务
    private Runnable pingRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing every queued message first leaves a single pending ping, even if
            // schedulePing was called again from onOpen and onFailure.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(pingRunnable, PING_INTERVAL_MS);

            long currentTimeMillis = System.currentTimeMillis();
            // lastActiveTime advances only on open and on each ping that send accepts, not when a
            // pong arrives. The timeout therefore fires when sends keep failing: if the socket
            // opens at 0s and pings are accepted at 5s and 10s, a drop before 15s makes the 15s
            // and 20s sends fail, and the 25s run sees 15s of silence and reconnects.
            if ((currentTimeMillis - lastActiveTime) >= PING_TIMEOUT_MS) {
                //说明是断开连接了
                handler.removeCallbacks(pingRunnable);
                if (webSocket != null) {
                    //会回调失败
                    webSocket.cancel();
                }
                connect(url);
            } else {
                if (sendMessage("ping")) {
                    lastActiveTime = System.currentTimeMillis();
                }
            }
        }
    };


    /**
     * Static, unlike the other state; the value 0 marks a closed or not-yet-opened socket for
     * onFailure.
     */
    private static long lastActiveTime;
    private int closeCode = 0;

    private void schedulePing() {
        handler.postDelayed(pingRunnable, PING_INTERVAL_MS);
    }

    /**
     * The socket is always closed with CLOSE_CODE_GOING_AWAY; the closeCode argument is only kept
     * for onFailure, where the value 1 suppresses any retry. Removing all handler messages stops
     * the ping task.
     */
    public void close(int closeCode, String reason) {
        lastActiveTime = 0;
        this.closeCode = closeCode;
        if (webSocket != null) {
            webSocket.close(CLOSE_CODE_GOING_AWAY, reason);
            webSocket = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void connect(String realUrl) {
        // Saved so the ping task can reconnect to the same address.
        url = realUrl;
        Request request = new Request.Builder()
                .url(realUrl)
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("token", SharedPreferenceUtil.getString("token"))
                .addHeader("deviceId", DeviceUtils.getOrCreateDeviceId())
                .build();
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        // Resets closeCode and lastActiveTime to 0. If the new socket then fails before opening,
        // onFailure restarts the ping task, whose timeout check reconnects about 5 seconds later.
        close(0, "建立连接关闭上一个");
        webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                connected = true;
                lastActiveTime = System.currentTimeMillis();
                schedulePing();
                EventBus.getDefault().post(new QASocketConnectEvent());
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if ("pong".equals(text)) {
                    return;
                }
                try {
                    QASocketPublicParamsBean qaSocketPublicParamsBean = JsonUtils.fromJson(text, QASocketPublicParamsBean.class);
                    EventBus.getDefault().post(qaSocketPublicParamsBean);
                } catch (Exception e) {

                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Callbacks from an earlier, replaced socket do not clear the current socket's
                // flag. Echoing close completes the close handshake.
                if (webSocket == QASocketUtil.this.webSocket) connected = false;
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (webSocket == QASocketUtil.this.webSocket) connected = false;
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (webSocket == QASocketUtil.this.webSocket) connected = false;
                // Returns without retrying when close was last called with code 1. While
                // lastActiveTime is nonzero, the ping task is still scheduled and will detect the
                // timeout itself.
                if (closeCode == 1) return;
                if (lastActiveTime == 0)
                    schedulePing();
            }
        });
    }

    public boolean isConnected() {
        if (webSocket == null) {
            return false;
        }
        return connected;
    }

    public boolean sendMessage(String text) {
        if (webSocket != null && connected) {
            // OkHttp's send returns false when the message cannot be queued, so callers get false
            // both for a closing socket and for one that is not connected.
            return webSocket.send(text);
        }
        return false;
    }

}
