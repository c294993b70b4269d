/*
 * Sign-out helpers: they wipe stored user data, cancel this app's notifications, and restart the
 * UI at the login selection screen in a fresh task.
 */
package com.alraren.ruizhidian.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alraren.ruizhidian.asurface.activity.LoginSelectActivity;

public class LogoutUtil {


    /**
     * FLAG_ACTIVITY_NEW_TASK together with CLEAR_TASK empties the existing task so that Back
     * cannot return to signed-in screens, and it also allows a non-activity context; the past_due
     * extra carries overdueShow to the login screen.
     */
    public static void openLoginSelect(Context context, boolean overdueShow) {
        Intent intent = new Intent(context, LoginSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("past_due", overdueShow);
        context.startActivity(intent);
    }


    public static void clearLoginData(Context context) {
        SharedPreferenceUtil.clearUserData();
    }

    /**
     * Clears stored user data first, then cancelAll removes every notification this app has
     * posted.
     */
    public static void logoutAndClearNotifications(Context context) {
        SharedPreferenceUtil.clearUserData();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Builds and starts the same intent as openLoginSelect.
     */
    public static void openLoginSelectWithRemind(Context context, boolean overdueShow) {
        Intent intent = new Intent(context, LoginSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("past_due", overdueShow);
        context.startActivity(intent);
    }

    public interface LoginOutClickListener {
        void onLogoutClick();
    }
}
