// Stand-in for Umeng push (com.umeng.message): a push client of the push service that the system property umeng.pushServer
// names (the server stand-in's /umeng/). register() gets a device token there (without the setting it fails: no push
// service); aliases are bound to the device there until deleted; the messages sent to the device are fetched every 200 ms
// while this process's registration lasts, and each goes to the message handler, whose notification is posted: its tap
// opens the activity the message names (after_open go_activity) with the message, as a vendor channel's tap does.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

public class PushAgent {
    private static PushAgent instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final ArrayDeque<Integer> shown = new ArrayDeque<>();
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private int displayNumber;
    private volatile String deviceToken;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    /** Notifications are posted in the foreground too. */
    public void setNotificationOnForeground(boolean show) {
    }

    /** At most this many of its notifications stay posted (0: no limit); the oldest goes first. */
    public void setDisplayNotificationNumber(int number) {
        this.displayNumber = number;
    }

    public void register(UPushRegisterCallback callback) {
        String server = System.getProperty("umeng.pushServer");
        Thread thread = new Thread(() -> {
            String token;
            try {
                token = server == null ? null : get(server + "register");
            } catch (IOException e) {
                token = null;
            }
            if (token == null) {
                handler.post(() -> callback.onFailure("-1", "no push service"));
                return;
            }
            deviceToken = token;
            String registered = token;
            handler.post(() -> callback.onSuccess(registered));
            receive(server, token);
        }, "umeng-push");
        thread.setDaemon(true);
        thread.start();
    }

    public void addAlias(String alias, String type, UPushAliasCallback callback) {
        alias("add", alias, type, callback);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        alias("delete", alias, type, callback);
    }

    private void alias(String op, String alias, String type, UPushAliasCallback callback) {
        String token = deviceToken;
        if (token == null) {
            handler.post(() -> callback.onMessage(false, "not registered"));
            return;
        }
        String server = System.getProperty("umeng.pushServer");
        new Thread(() -> {
            boolean ok;
            try {
                ok = get(server + "alias?op=" + op + "&deviceToken=" + enc(token) + "&alias=" + enc(alias) + "&type=" + enc(type)) != null;
            } catch (IOException e) {
                ok = false;
            }
            boolean done = ok;
            handler.post(() -> callback.onMessage(done, done ? "ok" : "alias not set"));
        }, "umeng-alias").start();
    }

    /** Fetches the device's messages while this registration is the process's (a new registration or a new process ends it). */
    private void receive(String server, String token) {
        try {
            while (this == instance && token.equals(deviceToken)) {
                String body = get(server + "poll?deviceToken=" + enc(token));
                if (body == null) return;
                JSONArray messages = new JSONArray(body);
                for (int i = 0; i < messages.length(); i++) {
                    UMessage message = new UMessage(messages.getJSONObject(i));
                    handler.post(() -> deliver(message));
                }
                Thread.sleep(200);
            }
        } catch (Exception e) {
            // connection lost: no more messages
        }
    }

    private void deliver(UMessage message) {
        Notification notification = messageHandler.getNotification(context, message);
        JSONObject body = message.getRaw().optJSONObject("body");
        if (notification == null || body == null) {
            return;
        }
        Intent tap = new Intent().setComponent(new ComponentName(context, body.optString("activity")))
                .putExtra("body", message.getRaw().toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = message.getRaw().optString("msg_id").hashCode();
        notification.contentIntent = PendingIntent.getActivity(context, id, tap, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
        shown.add(id);
        while (displayNumber > 0 && shown.size() > displayNumber) {
            manager.cancel(shown.poll());
        }
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }

    /** The answer's text, or null when the service refuses. */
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
}
