// Stand-in for Umeng push (com.umeng.message): builds the notification of a received message: the message body's title
// and text, under the app's icon, on the push channel; PushAgent posts it.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengMessageHandler {
    private static final String CHANNEL = "upush_default";

    /** The default notification; null when the message has no body to show. */
    public Notification getNotification(Context context, UMessage message) {
        JSONObject body = message.getRaw().optJSONObject("body");
        if (body == null) {
            return null;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(body.optString("title"))
                .setContentText(body.optString("text"))
                .setTicker(body.optString("ticker"))
                .setAutoCancel(true)
                .build();
    }
}
