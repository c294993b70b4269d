/*
 * Holds one IOnlineMessage and forwards show(context) to its notifyOnline, so callers trigger any
 * message implementation the same way.
 */
package com.alraren.ruizhidian.message;

import android.content.Context;

import com.alraren.ruizhidian.interfaces.IOnlineMessage;

public class OnLineMessageManager {
    private IOnlineMessage onlineMessage;

    public OnLineMessageManager(IOnlineMessage onlineMessage) {
        this.onlineMessage = onlineMessage;
    }

    public void show(Context context) {
        onlineMessage.notifyOnline(context);
    }
}
