// Stand-in for RongCloud IMLib (io.rong.imlib): a plain IM client. It connects with the user's IM token to the IM server
// named by the system property rong.imServer (the server stand-in's /im/), then fetches the messages sent to that user
// and hands each text message to the receive listeners on the main thread, until logout.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.TextMessage;

public class RongIMClient {
    public enum ConnectionErrorCode {
        RC_NET_UNAVAILABLE(30002),
        RC_CONN_TOKEN_INCORRECT(31004);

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
    private static final List<OnReceiveMessageWrapperListener> LISTENERS = new CopyOnWriteArrayList<>();
    /** The token of the current session; null after logout. */
    private static volatile String session;

    /**
     * Does nothing here, so the app key is unused and connect goes to the server named by
     * rong.imServer; the SDK's init sets the client up with the app key.
     */
    public static void init(Context context, String appKey, boolean enablePush) {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, ConnectCallback callback) {
        String server = System.getProperty("rong.imServer");
        session = token;
        Thread thread = new Thread(() -> {
            String userId;
            ConnectionErrorCode error = ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT;
            try {
                userId = token == null ? null : get(server + "connect?token=" + URLEncoder.encode(token, "UTF-8"));
            } catch (IOException e) {
                userId = null;
                error = ConnectionErrorCode.RC_NET_UNAVAILABLE;
            }
            if (userId == null) {
                ConnectionErrorCode code = error;
                // onDatabaseOpened is never called here, unlike the SDK, which reports the local
                // database state during connect.
                post(() -> callback.onError(code));
                return;
            }
            String id = userId;
            post(() -> callback.onSuccess(id));
            receive(server, token);
        }, "rong-im");
        thread.setDaemon(true);
        thread.start();
    }

    /** Fetches the session's messages every 200 ms while it lasts (a lost connection ends it). */
    private static void receive(String server, String token) {
        try {
            while (token.equals(session)) {
                String body = get(server + "poll?token=" + URLEncoder.encode(token, "UTF-8"));
                if (body == null) return;
                JSONArray messages = new JSONArray(body);
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject m = messages.getJSONObject(i);
                    if (!"RC:TxtMsg".equals(m.optString("objectName"))) continue;
                    Message message = new Message(new TextMessage(m.optString("content")));
                    post(() -> {
                        // Each listener gets an empty profile, without the counts and flags the
                        // SDK fills in.
                        for (OnReceiveMessageWrapperListener l : LISTENERS) l.onReceivedMessage(message, new ReceivedProfile());
                    });
                }
                Thread.sleep(200);
            }
        } catch (Exception e) {
            // connection lost: the session ends
        }
    }

    /** The answer's text, or null when the server refuses the token. */
    private static String get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            c.disconnect();
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void logout() {
        // Only clears the session, so polling stops at its next check; the SDK's logout also
        // disconnects from the IM server.
        session = null;
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        LISTENERS.remove(listener);
    }
}
