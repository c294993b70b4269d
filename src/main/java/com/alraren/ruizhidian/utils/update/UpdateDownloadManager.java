/*
 * Downloads a file from a URL into an "update" folder under the app cache and resumes from the
 * bytes already on disk using an HTTP Range request. Size, progress, completion, network state and
 * lack of space go to a listener on the main thread. startDownload restores the saved total size
 * and the local file length, then submits a runnable to a single-thread executor whose worker runs
 * download. The worker and the main thread share downloadedSize, totalSize, contentLength and
 * networkError. A lifecycle-bound network observer stops the download when connectivity drops and
 * restarts it two seconds after it returns, but only while the dialog is showing.
 */
package com.alraren.ruizhidian.utils.update;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.LifecycleOwner;

import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FileUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UpdateDownloadManager {

    /**
     * Callbacks run on the main looper through the handler, and the long sizes are cast to int
     * before delivery.
     */
    public interface ProgressListener {
        void onSizeReceived(int totalSize);
        void onProgress(int downloadedSize, int totalSize);
        void onDownloadComplete(File file);
        void onNetworkChanged(boolean connected);
        void onNoSpace(long needSize);
    }

    private final ProgressListener listener;
    private final String downloadUrl;
    private String downloadDir;
    private String localFilePath = "";

    private long downloadedSize;
    private long totalSize;

    /**
     * These final fields have constant initializers, so they count as constant variables and can
     * serve as case labels in the handler's switch.
     */
    private final int msgStarted = 1;
    private final int msgProgress = 2;
    private final int msgComplete = 3;
    private final int msgNetworkChanged = 4;
    private final int msgNoSpace = 5;

    /**
     * Messages carry no payload except on completion; the handler reads the shared fields when it
     * handles each message, so a progress callback shows whatever downloadedSize holds at that
     * moment, not when the message was sent.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listener == null) {
                return;
            }
            switch (msg.what) {
                case msgStarted:
                    listener.onSizeReceived((int) totalSize);
                    break;
                case msgProgress:
                    listener.onProgress((int) downloadedSize, (int) totalSize);
                    break;
                case msgComplete:
                    File localFile = (File) msg.obj;
                    listener.onDownloadComplete(localFile);
                    break;
                case msgNetworkChanged:
                    // Reports connected as the inverse of networkError at handling time.
                    listener.onNetworkChanged(!networkError);
                    break;
                case msgNoSpace:
                    listener.onNoSpace(contentLength);
                    break;
            }
        }
    };
    private long contentLength;
    private boolean networkError;

    /**
     * There is one worker and a queue of ten pending tasks, and with allowCoreThreadTimeOut the
     * idle worker exits after 50 ms.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1,
            50, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(10));
    private DownLoadThread downloadThread;
    private Future<?> downloadFuture;

    public UpdateDownloadManager(final Context context, String downloadUrl, UpdateAppDialog updateAppDialog, ProgressListener listener) {
        this.downloadUrl = downloadUrl;
        this.listener = listener;
        executor.allowCoreThreadTimeOut(true);
        try {
            downloadDir = FileUtil.getCacheDirPath(context) + "/update";
            localFilePath = downloadDir + downloadUrl.substring(downloadUrl.lastIndexOf("/"));
            observeNetwork(context, updateAppDialog);
        } catch (Exception e) {
            ToastUtils.showToast("download url:" + downloadUrl);
        }
    }

    /**
     * Unmounted external storage counts as not enough space.
     */
    private boolean hasEnoughSpace(long contentLength) {
        if (!FileUtil.isExternalStorageMounted()) {
            return false;
        }
        long availableSize = FileUtil.getExternalAvailableSize();
        return availableSize >= contentLength;
    }

    /**
     * Deletes only the direct children of the folder, which drops any partial file so the next run
     * starts clean.
     */
    private void clearDownloadDir() {
        File file = new File(downloadDir);
        if (file.exists() && file.isDirectory()) {
            for (File f : file.listFiles()) {
                f.delete();
            }
        }
    }

    private void download() {
        if (EmptyUtils.isEmpty(downloadUrl)) {
            return;
        }
        // The length is cached across retries and fetched again only while it is not positive.
        if (contentLength <= 0) {
            contentLength = fetchContentLength();
        }
        // A value of -1 comes from a failed probe, a non-200 reply, or an unknown length, and each
        // is reported as a network error.
        if (contentLength < 0) {
            networkError = true;
            handler.sendEmptyMessage(msgNetworkChanged);
            return;
        }
        if (!hasEnoughSpace(contentLength)) {
            handler.sendEmptyMessage(msgNoSpace);
            return;
        }
        // Starts over when the server size differs from the saved total or the local file is
        // already complete; e.g. saved 1000 and server 1200 resets to 0, while saved 1000 with 400
        // on disk resumes at 400.
        if (totalSize != contentLength || downloadedSize >= contentLength) {
            downloadedSize = 0;
            totalSize = contentLength;
            clearDownloadDir();
        }
        // Persists the total so the next startDownload can compare it with the server length.
        SharedPreferenceUtil.putLong("totalSize", totalSize);
        handler.sendEmptyMessage(msgStarted);
        HttpURLConnection connection = null;
        RandomAccessFile randomAccessFile = null;
        InputStream is = null;
        try {
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Resume from the bytes already written
            connection.setRequestProperty("Range", "bytes=" + downloadedSize + "-");

            File file = new File(localFilePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            randomAccessFile = new RandomAccessFile(file, "rw");
            // Writing begins where the previous run stopped, matching the Range start offset.
            randomAccessFile.seek(downloadedSize);

            is = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
                // stopDownload cancels the future with interruption; returning here sends no
                // completion and leaves the partial file for a later resume.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                randomAccessFile.write(buffer, 0, bytesRead);
                downloadedSize += bytesRead;
                // Sends one progress message per chunk of up to 1024 bytes.
                handler.sendEmptyMessage(msgProgress);
            }
            sendCompleteMessage(file);
        } catch (IOException e) {
            e.printStackTrace();
            networkError = true;
            handler.sendEmptyMessage(msgNetworkChanged);
        } finally {
            try {
                if (randomAccessFile != null) randomAccessFile.close();
                if (is != null) is.close();
                if (connection != null) connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Probes the URL with a default GET and returns -1 on any exception or non-200 response.
     */
    private long fetchContentLength() {
        long fileSize = -1;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                fileSize = connection.getContentLength();
                return fileSize;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return fileSize;
    }

    /**
     * For a freshly opened local file this gives its byte count, which serves as the resume
     * offset; it gives 0 if the file cannot be opened.
     */
    private int readAvailableBytes(File file) {
        int bytes = 0;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            bytes = fis.available();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bytes;
    }

    private void observeNetwork(Context context, UpdateAppDialog updateAppDialog) {
        // The context is cast to LifecycleOwner; if the cast fails, the constructor's catch shows
        // the toast, but localFilePath is already set.
        NetworkLiveDataUtil.getInstance(context).observe((LifecycleOwner) context, networkInfo -> onNetworkChanged(updateAppDialog, networkInfo));
    }

    private void sendCompleteMessage(File file) {
        Message message = handler.obtainMessage();
        message.what = msgComplete;
        message.obj = file;
        handler.sendMessage(message);
    }

    /**
     * networkError is already false here, so the listener hears connected before the new run is
     * submitted.
     */
    private void retryDownload() {
        handler.sendEmptyMessage(msgNetworkChanged);
        startDownload();
    }

    /**
     * Changes are ignored unless the dialog is showing, and a null NetworkInfo is treated as
     * offline.
     */
    private void onNetworkChanged(UpdateAppDialog updateAppDialog, NetworkInfo networkInfo) {
        if (updateAppDialog == null || !updateAppDialog.isShowing()) {
            return;
        }
        if (networkInfo == null) {
            networkError = true;
            handler.sendEmptyMessage(msgNetworkChanged);
            stopDownload();
            return;
        }
        if (networkInfo.isAvailable() && networkInfo.isConnected()) {
            // Only a recorded error triggers a restart, so a connect event during a healthy
            // download does not submit a second run.
            if (networkError) {
                networkError = false;
                handler.postDelayed(() -> retryDownload(), 2000);
            }
        } else {
            networkError = true;
            handler.sendEmptyMessage(msgNetworkChanged);
            stopDownload();
        }
    }

    public void startDownload() {
        if (EmptyUtils.isEmpty(localFilePath)) {
            return;
        }
        // When the file is missing, both counters go to zero, and the size mismatch in download
        // then clears the folder.
        totalSize = SharedPreferenceUtil.getLong("totalSize");
        File file = new File(localFilePath);
        if (!file.exists()) {
            downloadedSize = 0;
            totalSize = 0;
        } else {
            downloadedSize = readAvailableBytes(file);
        }
        // The same runnable object is reused across submissions until stopDownload clears it.
        if (downloadThread == null) {
            downloadThread = new DownLoadThread();
        }
        downloadFuture = executor.submit(downloadThread);
    }

    /**
     * remove drops the task if it is still queued, while cancel(true) interrupts a worker already
     * running it.
     */
    public void stopDownload() {
        if (downloadThread != null) {
            executor.remove(downloadThread);
            downloadThread = null;
        }
        if (downloadFuture != null) {
            downloadFuture.cancel(true);
            downloadFuture = null;
        }
    }

    /**
     * Extends Thread but is never started itself; the executor runs its run method as a plain
     * Runnable.
     */
    class DownLoadThread extends Thread {
        @Override
        public void run() {
            super.run();
            download();
        }
    }

}
