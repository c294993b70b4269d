/*
 * Copies a single asset or a whole asset folder tree to a filesystem path on a background thread
 * and reports the outcome on the main thread. getInstance returns a shared object; start stores
 * the paths and runs copyTask on a one-thread executor; copyTask calls copyAssets recursively and
 * posts a success or failure message; the main-thread handler then invokes the callback. The
 * callback is read only when that message is handled, so setCallback must happen before then.
 * Handling the message, or release, clears the shared instance, so the next getInstance builds a
 * new one.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * describe：IO文件操作公共类,异步拷贝文件到指定路径去
 */

public class Common {
    /**
     * 异步写入成功回调接口
     */
    public interface FileOperateCallback {
        void onSuccess();

        void onError(String error);
    }

    private Context context;

    private static Common instance;

    private String srcPath;

    private String sdPath;

    /**
     * Written on the copy thread; it stays true unless some copyAssets call catches an exception.
     */
    private volatile boolean copySucceeded;

    private static final int MSG_SUCCESS = 1;

    private static final int MSG_FAILURE = 0;

    private String errorMessage;

    private FileOperateCallback callback;

    private ThreadPoolExecutor executor;

    /**
     * 私有异步拷贝文件构造方法
     */
    private Common(Context context) {
        this.context = context;
    }


    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (callback != null) {
                if (msg.what == MSG_SUCCESS) {
                    callback.onSuccess();
                }
                if (msg.what == MSG_FAILURE) {
                    callback.onError(String.valueOf(msg.obj));
                }
            }
            // After the result is delivered, the context and shared instance are dropped, so this
            // object is not meant for another copy.
            executor.remove(copyTask);
            context = null;
            instance = null;
        }
    };

    private Runnable copyTask = new Runnable() {
        @Override
        public void run() {
            // copySucceeded starts true; copyAssets clears it and sets errorMessage on any failure
            // before the result message is posted.
            copySucceeded = true;
            copyAssets(context, srcPath, sdPath);
            // Reading handler once into a local keeps a concurrent release from nulling it between
            // the check and the send.
            Handler resultHandler = handler;
            if (resultHandler == null) {
                return;
            }
            if (copySucceeded) {
                resultHandler.obtainMessage(MSG_SUCCESS).sendToTarget();
            } else {
                resultHandler.obtainMessage(MSG_FAILURE, errorMessage).sendToTarget();
            }
        }
    };

    /**
     * 拷贝文件
     *
     * @param srcPath 要拷贝assets文件夹的完整路径,如果要拷贝整个assets含文件夹则参数可填写为""
     * @param sdPath  sd卡中的完整路径,SD卡中如果没有相同路径会自己创建
     */
    private void copyAssets(Context context, String srcPath, String sdPath) {
        try {
            //列出assets中该路径下的内容
            String[] fileList = context.getAssets().list(srcPath);
            //当该资源为文件时
            if (fileList.length <= 0) {
                // An empty listing is treated as a file: it is streamed to sdPath in 1 KB chunks,
                // replacing any existing file, and its parent folder must already exist.
                File file = new File(sdPath);
                try (InputStream is = context.getAssets().open(srcPath);
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buff = new byte[1024];
                    int len;
                    while ((len = is.read(buff)) != -1) {
                        out.write(buff, 0, len);
                    }
                    out.flush();
                }
            } else {
                //创建文件夹
                File file = new File(sdPath);
                if (!file.exists()) {
                    // mkdirs also creates missing parents, so sdPath may be several levels deep.
                    file.mkdirs();
                }
                for (String fileName : fileList) {
                    String src;
                    String sd;
                    // With srcPath "" (the assets root) children are named bare, e.g. "a.txt"
                    // rather than "/a.txt".
                    if (!"".equals(srcPath)) {
                        src = srcPath + File.separator + fileName;
                        sd = sdPath + File.separator + fileName;
                    } else {
                        src = fileName;
                        sd = sdPath + File.separator + fileName;
                    }
                    copyAssets(context, src, sd);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is caught inside the failing call, so the caller's loop continues with
            // the remaining entries; errorMessage holds the last failure's message.
            errorMessage = e.getMessage();
            copySucceeded = false;
        }
    }

    public static Common getInstance(Context context) {
        if (instance == null) {
            synchronized (Common.class) {
                if (instance == null) {
                    instance = new Common(context);
                }
            }
        }
        return instance;
    }

    /**
     * 拷贝
     */
    public Common start(String srcPath, String sdPath) {
        this.srcPath = srcPath;
        this.sdPath = sdPath;
        // A new single-thread executor is made on every start and shut down at once, which lets
        // the queued task finish and then ends its thread.
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
        ThreadFactory factory = Executors.defaultThreadFactory();
        Thread thread = factory.newThread(copyTask);
        executor.execute(thread);
        executor.shutdown();
        return this;
    }

    /**
     * 释放
     */
    public void release() {
        if (executor != null && copyTask != null) {
            executor.remove(copyTask);
        }

        if (handler != null) {
            handler.removeMessages(MSG_SUCCESS);
            handler.removeMessages(MSG_FAILURE);
            handler = null;
        }

        instance = null;
        callback = null;
        context = null;
    }

    /**
     * 异步拷贝文件回调
     */
    public void setCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

}
