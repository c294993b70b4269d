// Stand-in for Umeng push (com.umeng.message): builds the notification of a received message (none arrive here).
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /** Null lets the default notification be used. */
    public Notification getNotification(Context context, UMessage message) {
        return null;
    }
}
