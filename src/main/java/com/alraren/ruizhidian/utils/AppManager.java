/*
 * Keeps a process-wide stack of live activities, which their owners push and pop, so the top page
 * can be found and every page finished at once. exitApp finishes the task and restartApp starts a
 * fresh one, then both kill the current process.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;
import android.content.Intent;

import com.alraren.ruizhidian.EducationApplication;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈管理：BaseActivity创建时入栈、销毁时出栈
 */
public class AppManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈顶页面，栈为空时为null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public Activity getTopActivity() {
        return currentActivity();
    }

    public void finishAllActivity() {
        // Iterates a copy so changes made to the stack while pages finish do not disturb the loop.
        // Pages that are already finishing are skipped.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 关闭所有页面并结束进程
     */
    public void exitApp() {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 从启动页重新打开应用，并结束当前进程，使新进程按新的配置（如服务器环境）启动
     */
    public void restartApp() {
        EducationApplication app = EducationApplication.getInstance();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(intent);
        }
        // This runs even when there is no launch intent, so the process always ends here.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
