// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player): a player that keeps its state and a position that moves with
// time; it decodes nothing. The duration comes from the media's metadata when it can be read, else from the length its header states
// (MP4 mvhd, MP3 ID3 TLEN, WAV data size over byte rate); failing both it stays 0 and playback never completes. A source that can't be
// opened (no such file, an HTTP error, no connection) is reported to the error listener instead of being prepared.
package com.aliyun.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.util.HashMap;

public class AliPlayer implements IPlayer {
    private static final long TICK_MS = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private PlayerConfig config = new PlayerConfig();
    private boolean hasSource;
    private String uri;
    private int generation;
    private int state = idle;
    private MediaInfo mediaInfo;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private long basePosition;
    private long startedAt;
    private float speed = 1f;
    private boolean autoPlay;
    private boolean preparing;
    private boolean startWhenPrepared;
    private boolean loop;
    private boolean renderingStarted;
    private OnPreparedListener preparedListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;
    private OnCompletionListener completionListener;
    private OnStateChangedListener stateChangedListener;
    private OnRenderingStartListener renderingStartListener;

    AliPlayer() {
    }

    public void setDataSource(UrlSource source) {
        setSource(source.getUri());
    }

    /** A VOD id can't be resolved here, so its duration stays unknown. */
    public void setDataSource(VidAuth source) {
        setSource(null);
    }

    void setSource(String uri) {
        handler.removeCallbacks(tick);
        generation++;
        this.uri = uri;
        hasSource = true;
        mediaInfo = null;
        duration = 0;
        basePosition = 0;
        renderingStarted = false;
        preparing = false;
        startWhenPrepared = false;
        state = idle;
    }

    public void prepare() {
        if (!hasSource) {
            reportError("no data source");
            return;
        }
        final int gen = ++generation;
        final String path = uri;
        preparing = true;
        if (isRemote(path)) {
            new Thread(() -> {
                long[] meta = readMetadata(path);
                handler.post(() -> onPrepared(gen, meta));
            }, "AliPlayer-prepare").start();
        } else {
            handler.post(() -> onPrepared(gen, readMetadata(path)));
        }
    }

    void reportError(String message) {
        if (errorListener != null) {
            errorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, message));
        }
    }

    private static boolean isRemote(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /** Duration in ms, video width and height; 0 where unknown; null if the source can't be opened. */
    private static long[] readMetadata(String path) {
        long[] meta = new long[3];
        if (path == null) {
            return meta;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isRemote(path)) {
                // No request headers are sent here, so PlayerConfig.mReferrer has no effect in
                // this stub, unlike the SDK, which sends it as the Referer of its network
                // requests.
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            meta[0] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            meta[1] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            meta[2] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            // unreadable media: nothing is known of it
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (meta[0] == 0) {
            meta[0] = headerDuration(path);
        }
        return meta[0] < 0 ? null : meta;
    }

    /**
     * The duration in ms that the media's own header states, where the host's retriever reads none: an MP4's movie header
     * (mvhd: timescale, duration), an MP3's ID3 length frame (TLEN) or a WAV's data size over its byte rate (fmt, data); 0 if none
     * is found, -1 if the media can't be opened.
     */
    private static long headerDuration(String path) {
        byte[] head = new byte[4096];
        int n = 0;
        try (java.io.InputStream in = isRemote(path) ? new java.net.URL(path).openStream() : new java.io.FileInputStream(path)) {
            for (int r; n < head.length && (r = in.read(head, n, head.length - n)) > 0; ) n += r;
        } catch (java.io.IOException e) {
            return -1;
        }
        String text = new String(head, 0, n, java.nio.charset.StandardCharsets.ISO_8859_1);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(head, 0, n);
        int at = text.indexOf("mvhd");
        if (at >= 0 && at + 24 <= n) {
            long scale = b.getInt(at + 16) & 0xffffffffL;
            long units = b.getInt(at + 20) & 0xffffffffL;
            return scale == 0 ? 0 : units * 1000 / scale;
        }
        at = text.startsWith("ID3") ? text.indexOf("TLEN") : -1;
        if (at >= 0 && at + 11 <= n) {
            int size = b.getInt(at + 4);
            return parse(text.substring(Math.min(n, at + 11), Math.min(n, at + 10 + size)));
        }
        b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        int fmt = text.startsWith("RIFF") && text.startsWith("WAVE", 8) ? text.indexOf("fmt ") : -1;
        at = fmt < 0 ? -1 : text.indexOf("data", fmt);
        if (fmt >= 0 && fmt + 16 <= n && at >= 0 && at + 8 <= n) {
            long byteRate = b.getInt(fmt + 16) & 0xffffffffL;
            long size = b.getInt(at + 4) & 0xffffffffL;
            return byteRate == 0 ? 0 : size * 1000 / byteRate;
        }
        return 0;
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void onPrepared(int gen, long[] meta) {
        if (gen != generation) {
            return;
        }
        preparing = false;
        if (meta == null) {
            startWhenPrepared = false;
            reportError("cannot open " + uri);
            return;
        }
        duration = meta[0];
        videoWidth = (int) meta[1];
        videoHeight = (int) meta[2];
        // This media info carries only the duration, with no tracks, title or cover URL, which the
        // SDK fills in for VOD sources.
        mediaInfo = new MediaInfo();
        mediaInfo.setDuration((int) duration);
        changeState(prepared);
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        if (autoPlay || startWhenPrepared) {
            startWhenPrepared = false;
            start();
        }
    }

    /** Starts, or, while the source is being prepared, starts once it is prepared. */
    public void start() {
        if (preparing) {
            startWhenPrepared = true;
            return;
        }
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        if (state == completion && duration > 0 && basePosition >= duration) {
            basePosition = 0;
        }
        startedAt = SystemClock.uptimeMillis();
        changeState(started);
        if (!renderingStarted) {
            renderingStarted = true;
            if (renderingStartListener != null) {
                renderingStartListener.onRenderingStart();
            }
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        startWhenPrepared = false;
        if (state != started) {
            return;
        }
        basePosition = position();
        handler.removeCallbacks(tick);
        changeState(paused);
    }

    public void stop() {
        startWhenPrepared = false;
        if (state == idle || state == stopped) {
            return;
        }
        handler.removeCallbacks(tick);
        basePosition = 0;
        changeState(stopped);
    }

    public void release() {
        handler.removeCallbacks(tick);
        generation++;
        hasSource = false;
        preparing = false;
        startWhenPrepared = false;
        state = idle;
        preparedListener = null;
        infoListener = null;
        errorListener = null;
        completionListener = null;
        stateChangedListener = null;
        renderingStartListener = null;
    }

    /**
     * The mode is ignored and the position changes at once to the clamped value, unlike the SDK,
     * where an inaccurate seek may land on a nearby key frame.
     */
    public void seekTo(long position, SeekMode mode) {
        basePosition = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        startedAt = SystemClock.uptimeMillis();
        reportPosition(basePosition);
    }

    private long position() {
        long position = basePosition;
        if (state == started) {
            position += (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        }
        return duration > 0 ? Math.min(position, duration) : position;
    }

    private void onTick() {
        long position = position();
        if (duration > 0 && position >= duration) {
            if (loop) {
                basePosition = 0;
                startedAt = SystemClock.uptimeMillis();
                reportPosition(0);
                handler.postDelayed(tick, TICK_MS);
                return;
            }
            basePosition = duration;
            reportPosition(duration);
            changeState(completion);
            if (completionListener != null) {
                completionListener.onCompletion();
            }
            return;
        }
        reportPosition(position);
        handler.postDelayed(tick, TICK_MS);
    }

    private void reportPosition(long position) {
        if (infoListener != null) {
            InfoBean info = new InfoBean();
            info.setCode(InfoCode.CurrentPosition);
            info.setExtraValue(position);
            infoListener.onInfo(info);
        }
    }

    private void changeState(int newState) {
        state = newState;
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }

    public long getDuration() {
        return duration;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setSpeed(float speed) {
        basePosition = position();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    /** Nothing is decoded here, so there is no decoder to choose. */
    public void enableHardwareDecoder(boolean enable) {
    }

    /** No frames are drawn, so the surface is not used. */
    public void setSurface(Surface surface) {
    }

    /** No frames are drawn, so there is nothing to redraw. */
    public void redraw() {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        this.renderingStartListener = listener;
    }

    /** There is one stream and no track switching here, so this listener is never called. */
    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
    }
}
