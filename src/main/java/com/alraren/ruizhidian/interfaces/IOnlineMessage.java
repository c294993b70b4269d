/*
 * Single method that receives an Android Context to signal an online notification.
 */
package com.alraren.ruizhidian.interfaces;

import android.content.Context;

public interface IOnlineMessage {

    void notifyOnline(Context context);

}
