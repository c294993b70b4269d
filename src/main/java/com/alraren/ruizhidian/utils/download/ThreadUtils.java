/*
 * Sends runnables either to the main thread through a main-looper Handler or to one shared cached
 * thread pool. The other public methods are aliases of these two.
 */
package com.alraren.ruizhidian.utils.download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主线程与后台线程池调度
 */
public class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * A cached pool reuses idle threads and creates new ones when none are free, so tasks do not
     * wait in a queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    /**
     * 在主线程执行；已在主线程时立即执行
     */
    public static void runOnUiThread(Runnable runnable) {
        // When already on the main thread, the task runs at once and synchronously; otherwise it
        // is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /**
     * 在后台线程池执行
     */
    public static void runOnSubThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        runOnSubThread(runnable);
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        runOnSubThread(runnable);
    }

    public static void runOnIo(Runnable runnable) {
        runOnSubThread(runnable);
    }

    public static void execute(Runnable runnable) {
        runOnSubThread(runnable);
    }
}
