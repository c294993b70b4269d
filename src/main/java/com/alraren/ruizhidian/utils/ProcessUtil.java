/*
 * Finds the running process's name by matching its pid against ActivityManager's running-process
 * list, and treats the process as the main one when that name equals the package name.
 */
package com.alraren.ruizhidian.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 获取当前进程名
 */

public class ProcessUtil {

    /**
     * Returns null when the system gives no process list or when no entry has this pid.
     */
    public static String getCurrentProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * A null process name makes equals return false. A null context, or any exception during the
     * lookup, falls through to true.
     */
    public static boolean isMainProcess(Context context) {
        if (context != null) {
            try {
                return context.getPackageName().equals(getCurrentProcessName(context));
            } catch (Exception e) {

            }
        }
        return true;
    }

}
