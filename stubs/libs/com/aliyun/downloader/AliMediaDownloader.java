// Stand-in for the Aliyun ApsaraVideo Player SDK downloader (com.aliyun.downloader): a VOD id can't be resolved without
// Aliyun's VOD service, so preparing or starting a download reports an error and nothing is saved.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidAuth;

public class AliMediaDownloader {
    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnErrorListener errorListener;
    private VidAuth source;

    AliMediaDownloader() {
    }

    /** Never called: nothing gets prepared here. */
    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    /** Never called: nothing completes here. */
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    /** Never called: nothing progresses here. */
    public void setOnProgressListener(OnProgressListener listener) {
    }

    public void setDownloaderConfig(DownloaderConfig config) {
    }

    public void prepare(VidAuth vidAuth) {
        this.source = vidAuth;
        reportUnresolvable();
    }

    public void selectItem(int index) {
    }

    public void updateSource(VidAuth vidAuth) {
        this.source = vidAuth;
    }

    public void setSaveDir(String saveDir) {
    }

    public void start() {
        reportUnresolvable();
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        errorListener = null;
    }

    /** Nothing is downloaded, so there is no file. */
    public String getFilePath() {
        return null;
    }

    private void reportUnresolvable() {
        final String vid = source == null ? null : source.getVid();
        handler.post(() -> {
            if (errorListener != null) {
                errorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "cannot resolve vid " + vid + " without the VOD service"));
            }
        });
    }
}
