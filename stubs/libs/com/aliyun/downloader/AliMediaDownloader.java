// Stand-in for the Aliyun ApsaraVideo Player SDK downloader (com.aliyun.downloader): resolves a VOD id at the address
// that the system property aliyun.vodUrl gives (the VOD service's stand-in answers a vid with its media file), offers
// it as one original-definition ("OD") track, and downloads it into the save directory with progress and completion.
// Without that setting a vid can't be resolved, and preparing or starting reports an error.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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
    private OnPreparedListener preparedListener;
    private OnErrorListener errorListener;
    private OnCompletionListener completionListener;
    private OnProgressListener progressListener;
    private DownloaderConfig config;
    private VidAuth source;
    private String saveDir;
    private String format;
    private volatile String filePath;
    private volatile boolean stopped;

    AliMediaDownloader() {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public void setDownloaderConfig(DownloaderConfig config) {
        this.config = config;
    }

    /** Asks the VOD service for the vid's media and reports it as one "OD" track. */
    public void prepare(VidAuth vidAuth) {
        this.source = vidAuth;
        stopped = false;
        new Thread(() -> {
            HttpURLConnection c = null;
            try {
                c = open();
                long size = c.getContentLengthLong();
                format = String.valueOf(c.getContentType()).contains("audio") ? "mp3" : "mp4";
                MediaInfo info = new MediaInfo();
                info.getTrackInfos().add(new TrackInfo(TrackInfo.Type.TYPE_VOD, "OD", 0, format, size));
                post(() -> {
                    if (preparedListener != null) preparedListener.onPrepared(info);
                });
            } catch (IOException e) {
                fail(e.getMessage());
            } finally {
                if (c != null) c.disconnect();
            }
        }, "AliMediaDownloader-prepare").start();
    }

    /**
     * The index is ignored in this stub, unlike the SDK, where selectItem picks which track of the
     * prepared media start downloads; here the single track is always the one downloaded.
     */
    public void selectItem(int index) {
    }

    public void updateSource(VidAuth vidAuth) {
        this.source = vidAuth;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    /** Downloads the media into the save directory as vid.format, reporting progress, then completion. */
    public void start() {
        stopped = false;
        new Thread(() -> {
            HttpURLConnection c = null;
            try {
                c = open();
                long size = Math.max(1, c.getContentLengthLong());
                File dir = new File(saveDir == null ? System.getProperty("java.io.tmpdir") : saveDir);
                dir.mkdirs();
                File out = new File(dir, source.getVid() + "." + (format == null ? "mp4" : format));
                long done = 0;
                int reported = -1;
                try (InputStream in = c.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        if (stopped) return;
                        os.write(buf, 0, n);
                        done += n;
                        int percent = (int) Math.min(100, done * 100 / size);
                        if (percent != reported) {
                            reported = percent;
                            post(() -> {
                                if (progressListener != null) progressListener.onDownloadingProgress(percent);
                            });
                        }
                    }
                }
                filePath = out.getAbsolutePath();
                post(() -> {
                    if (progressListener != null) progressListener.onProcessingProgress(100);
                    if (completionListener != null) completionListener.onCompletion();
                });
            } catch (IOException e) {
                fail(e.getMessage());
            } finally {
                if (c != null) c.disconnect();
            }
        }, "AliMediaDownloader-start").start();
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
        preparedListener = null;
        errorListener = null;
        completionListener = null;
        progressListener = null;
    }

    /** The downloaded file, once complete; else null. */
    public String getFilePath() {
        return filePath;
    }

    private HttpURLConnection open() throws IOException {
        String base = System.getProperty("aliyun.vodUrl");
        String vid = source == null ? null : source.getVid();
        if (base == null || vid == null) throw new IOException("cannot resolve vid " + vid + " without the VOD service");
        HttpURLConnection c = (HttpURLConnection) new URL(base + vid).openConnection();
        if (config != null && config.mConnectTimeoutS > 0) c.setConnectTimeout(config.mConnectTimeoutS * 1000);
        if (config != null && config.mNetworkTimeoutMs > 0) c.setReadTimeout((int) config.mNetworkTimeoutMs);
        if (config != null && config.mReferrer != null) c.setRequestProperty("Referer", config.mReferrer);
        if (c.getResponseCode() != 200) throw new IOException("vid " + vid + ": HTTP " + c.getResponseCode());
        return c;
    }

    private void fail(String message) {
        post(() -> {
            if (errorListener != null) errorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, message));
        });
    }

    private void post(Runnable r) {
        if (!stopped) handler.post(r);
    }
}
