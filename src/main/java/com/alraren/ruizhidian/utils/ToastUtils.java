/*
 * Shows centered custom toasts on the application context, reusing one Toast while it is still
 * reachable and holding back repeats. showToast, show and showResToast all funnel into
 * showToastIfNew, which shows a new message at once but shows the same message again only after
 * more than 2500 ms. obtainToast builds or refills the cached toast with the toast_view layout.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;

import java.lang.ref.WeakReference;

public class ToastUtils {

    /**
     * These static fields are read and written without any locking.
     */
    private static String lastMessage;
    private static long lastShowTime;
    /**
     * Held weakly so an unreferenced toast can be collected; obtainToast then builds a fresh one.
     */
    private static WeakReference<Toast> lastToast;

    /**
     * isSame skips refilling, since the cached toast already shows that text; a newly built toast
     * is always filled.
     */
    private static Toast obtainToast(Context context, String message, boolean isSame) {
        if (EmptyUtils.isEmpty(lastToast) || EmptyUtils.isEmpty(lastToast.get())) {
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);

            fillToastView(toast, context, message);
            lastToast = new WeakReference<>(toast);
        } else {
            if (!isSame) {
                fillToastView(lastToast.get(), context, message);
            }
        }

        return lastToast.get();
    }

    private static void fillToastView(Toast toast, Context context, String message) {
        if (EmptyUtils.isEmpty(toast)) {
            return;
        }

        // A toast made with new Toast(context) has no view, so the layout is inflated the first
        // time; later refills reuse the view already set.
        View toastView = toast.getView();
        if (EmptyUtils.isEmpty(toastView)) {
            toastView = View.inflate(context, R.layout.toast_view, null);
        }

        TextView tvMessage = toastView.findViewById(R.id.message_view);
        tvMessage.setText(message);
        tvMessage.setBackgroundResource(R.drawable.so454545ra6);
        tvMessage.setTextColor(context.getResources().getColor(R.color.white));

        toast.setView(toastView);
    }

    public static void showResToast(int resId) {
        EducationApplication app = EducationApplication.getInstance();
        String tips = app.getString(resId);

        showToastIfNew(app, tips);
    }

    private static void showToastIfNew(Context context, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        try {
            long currentTime = System.currentTimeMillis();

            // E.g. the same text at 0 ms and 2000 ms shows once, and again at 3000 ms. A different
            // message always shows and restarts the window.
            if (message.equals(lastMessage)) {
                if (currentTime - lastShowTime > 2500) {
                    obtainToast(context, message, true).show();
                    lastShowTime = currentTime;
                }
            } else {
                lastMessage = message;
                obtainToast(context, message, false).show();
                lastShowTime = currentTime;
            }
        } catch (Exception e) {
            //忽略系统问题
            XLog.logVerbose(e.getMessage());
        }
    }

    public static void showToast(String message) {
        EducationApplication app = EducationApplication.getInstance();

        showToastIfNew(app, message);
    }

    public static void show(String message) {
        showToast(message);
    }
}
