// Stand-in for the Polyv live SDK (com.plv.*): the playback player view. A play request fetches the session's replay file
// from the live service; its length is read from the file's movie header (MP4 mvhd), and it plays from there: a position
// that moves with time, play and pause, seek, completion at its end. Without a replay it ends in an error. No frames are
// decoded.
package com.plv.livescenes.playback.video;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView;
import com.plv.business.api.common.player.PLVBaseVideoView;
import com.plv.business.api.common.player.PLVPlayError;
import com.plv.business.api.common.player.listener.IPLVVideoViewListenerEvent;
import com.plv.business.model.video.PLVBaseVideoParams;
import com.plv.business.model.video.PLVPlaybackVideoParams;
import com.plv.foundationsdk.net.PLVLiveServiceClient;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class PLVPlaybackVideoView extends PLVBaseVideoView {
    private static final long TICK_MS = 500;
    private final Runnable tick = this::onTick;
    private IPLVVideoViewListenerEvent.OnCompletionListener completionListener;
    private long duration;
    private long basePosition;
    private long startedAt;
    private boolean playing;
    private boolean completed;
    private boolean started;

    public PLVPlaybackVideoView(Context context) {
        super(context);
    }

    public PLVPlaybackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String query(PLVBaseVideoParams params) {
        return "playback?videoId=" + PLVLiveServiceClient.enc(((PLVPlaybackVideoParams) params).getVideoId());
    }

    @Override
    protected void onAnswer(byte[] body) {
        duration = body == null ? 0 : headerDuration(body);
        basePosition = 0;
        completed = false;
        started = false;
        if (duration <= 0) {
            if (errorListener != null) {
                errorListener.onError(new PLVPlayError("no playback video"));
            }
            return;
        }
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        start();
    }

    /** The duration in ms that an MP4's movie header (mvhd: timescale, duration) states; 0 if there is none. */
    private static long headerDuration(byte[] file) {
        int n = Math.min(file.length, 4096);
        int at = new String(file, 0, n, StandardCharsets.ISO_8859_1).indexOf("mvhd");
        if (at < 0 || at + 24 > n) {
            return 0;
        }
        ByteBuffer b = ByteBuffer.wrap(file, 0, n);
        long scale = b.getInt(at + 16) & 0xffffffffL;
        long units = b.getInt(at + 20) & 0xffffffffL;
        return scale == 0 ? 0 : units * 1000 / scale;
    }

    private long position() {
        long position = basePosition + (playing ? SystemClock.uptimeMillis() - startedAt : 0);
        return Math.min(position, duration);
    }

    private void onTick() {
        // as a player, it reports its end position while playing for a tick before it completes
        if (position() < duration || basePosition < duration) {
            if (position() >= duration) {
                basePosition = duration;
            }
            handler.postDelayed(tick, TICK_MS);
            return;
        }
        basePosition = duration;
        playing = false;
        completed = true;
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    public void enableRetry(boolean enable) {
    }

    public boolean isAllowOpenAdHead() {
        return false;
    }

    /** There are no slides here to keep in step with the video. */
    public void bindPPTView(IPolyvPPTView pptView) {
    }

    public int getCurrentPosition() {
        return (int) position();
    }

    public int getDuration() {
        return (int) duration;
    }

    public boolean isCompletedState() {
        return completed;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Plays on from the position (from the start once completed). */
    public void start() {
        if (duration <= 0 || playing) {
            return;
        }
        if (completed) {
            basePosition = 0;
            completed = false;
        }
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
        if (playListener != null) {
            playListener.onPlay(!started);
        }
        started = true;
    }

    public void pause() {
        if (!playing) {
            return;
        }
        basePosition = position();
        playing = false;
        handler.removeCallbacks(tick);
        if (pauseListener != null) {
            pauseListener.onPause();
        }
    }

    public void seekTo(int position) {
        basePosition = Math.max(0, Math.min(position, duration));
        startedAt = SystemClock.uptimeMillis();
        completed = false;
    }

    @Override
    public void stopPlay() {
        basePosition = position();
        playing = false;
        super.stopPlay();
    }

    public void setOnCompletionListener(IPLVVideoViewListenerEvent.OnCompletionListener listener) {
        this.completionListener = listener;
    }
}
