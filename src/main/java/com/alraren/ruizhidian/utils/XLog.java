/*
 * Writes to logcat under one tag. String.valueOf turns a null message into "null" before it is
 * logged.
 */
package com.alraren.ruizhidian.utils;

import android.util.Log;

/**
 * 应用日志，统一使用同一个TAG
 */
public class XLog {

    private static final String TAG = "XLog";

    private XLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Same as error.
     */
    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logVerbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
