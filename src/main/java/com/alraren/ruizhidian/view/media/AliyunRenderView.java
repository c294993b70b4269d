/*
 * Wraps one AliPlayer in a FrameLayout whose bottom child is a render view that hands its Surface
 * to the player. The constructor installs the player's state and info listeners once; they record
 * the state and the last reported position in fields, then pass each event on to the listener the
 * caller set. isPlaying and seekRelative read those fields rather than asking the player. Other
 * listeners go straight to the player. Callers set a data source, then prepare and start, and
 * release stops and frees the player.
 */
package com.alraren.ruizhidian.view.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

/**
 * The player's view: an AliPlayer drawing into a SurfaceView or a TextureView. It keeps the
 * player's state and position, so it can tell whether it plays and seek relative to where it is,
 * and it reports each start and pause to its IOnStartPauseListener.
 */
public class AliyunRenderView extends FrameLayout {

    /**
     * The constructor starts with TEXTURE_VIEW; setSurfaceType swaps the render view for the other
     * kind.
     */
    public enum SurfaceType {
        TEXTURE_VIEW, SURFACE_VIEW
    }

    public interface IOnStartPauseListener {
        void onStart();

        void onPause();
    }

    /**
     * One player per view, built from the application context so it holds no reference to an
     * Activity.
     */
    private final AliPlayer player;
    private IRenderView renderView;
    private IOnStartPauseListener startPauseListener;
    private IPlayer.OnStateChangedListener stateChangedListener;
    private IPlayer.OnInfoListener infoListener;
    /**
     * Mirrors the last state the player reported; it starts idle and release sets it back to idle.
     */
    private int playerState = IPlayer.idle;
    /**
     * Position in milliseconds from the last CurrentPosition info event; each setDataSource resets
     * it to 0.
     */
    private long currentPosition;

    public AliyunRenderView(Context context) {
        super(context);
        player = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        // The state is stored before forwarding, so a forwarded listener that calls isPlaying
        // already sees the new state.
        player.setOnStateChangedListener(newState -> {
            playerState = newState;
            if (stateChangedListener != null) {
                stateChangedListener.onStateChanged(newState);
            }
        });
        // Only CurrentPosition events move currentPosition, but every info event, that one
        // included, still reaches infoListener.
        player.setOnInfoListener(info -> {
            if (info.getCode() == InfoCode.CurrentPosition) {
                currentPosition = info.getExtraValue();
            }
            if (infoListener != null) {
                infoListener.onInfo(info);
            }
        });
        setSurfaceType(SurfaceType.TEXTURE_VIEW);
    }

    public void setSurfaceType(SurfaceType surfaceType) {
        // The old render view leaves the layout first, so only one surface child exists at a time.
        if (renderView != null) {
            removeView(renderView.getView());
        }
        renderView = surfaceType == SurfaceType.SURFACE_VIEW
                ? new SurfaceRenderView(getContext()) : new TextureRenderView(getContext());
        // The callback is set before addView, and a SurfaceView or TextureView gets its surface
        // only once attached to a window, so the first surface event is not missed.
        renderView.setRenderCallback(new IRenderView.IRenderCallback() {
            @Override
            public void onSurfaceCreated(Surface surface) {
                player.setSurface(surface);
            }

            @Override
            public void onSurfaceChanged(int width, int height) {
                // A size change keeps the same surface, so the player only needs to draw again
                // into it.
                player.redraw();
            }

            @Override
            public void onSurfaceDestroyed() {
                // Detaches the player before the surface goes away.
                player.setSurface(null);
            }
        });
        // Index 0 keeps the render view beneath any children added later, such as overlays.
        addView(renderView.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The position is reset so a relative seek on the new source counts from its start, not from
     * where the old source was.
     */
    public void setDataSource(UrlSource source) {
        currentPosition = 0;
        player.setDataSource(source);
    }

    public void setDataSource(VidAuth source) {
        currentPosition = 0;
        player.setDataSource(source);
    }

    public void prepare() {
        player.prepare();
    }

    /**
     * Loads the current source again, e.g. after a failed switch of tracks.
     */
    public void reload() {
        // Same call as prepare, relying on the source already set.
        player.prepare();
    }

    public void start() {
        // The listener hears onStart right after the call, whatever state the player then reaches;
        // isPlaying waits for the state event.
        player.start();
        if (startPauseListener != null) {
            startPauseListener.onStart();
        }
    }

    public void pause() {
        player.pause();
        if (startPauseListener != null) {
            startPauseListener.onPause();
        }
    }

    public boolean isPlaying() {
        // True only once the state listener has reported started, so it can still be false just
        // after start().
        return playerState == IPlayer.started;
    }

    public void seekTo(long position, IPlayer.SeekMode mode) {
        player.seekTo(position, mode);
    }

    /**
     * Moves ms forward or back from the current position, within the media.
     */
    public void seekRelative(boolean forward, long ms) {
        // Example: at 5000 ms, forward 10000 on a 12000 ms video gives 15000, capped to 12000;
        // back 10000 gives -5000, raised to 0.
        long target = forward ? currentPosition + ms : currentPosition - ms;
        long duration = getDuration();
        // A duration of 0 or less is taken as unknown, so only the lower bound of 0 applies.
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        seekTo(Math.max(0, target), IPlayer.SeekMode.Accurate);
    }

    public long getDuration() {
        return player.getDuration();
    }

    public MediaInfo getMediaInfo() {
        return player.getMediaInfo();
    }

    public PlayerConfig getPlayerConfig() {
        return player.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        player.setConfig(config);
    }

    public void setAutoPlay(boolean autoPlay) {
        player.setAutoPlay(autoPlay);
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    public void release() {
        player.stop();
        player.release();
        // Set by hand so isPlaying turns false at once.
        playerState = IPlayer.idle;
    }

    /**
     * One listener at a time; a new one replaces the last, and null turns it off.
     */
    public void setStartPauseListener(IOnStartPauseListener listener) {
        startPauseListener = listener;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    /**
     * Stored rather than passed to the player, so the constructor's listener keeps tracking the
     * position.
     */
    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        player.setOnErrorListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        // Stored rather than passed to the player, so the constructor's listener keeps tracking
        // the state.
        stateChangedListener = listener;
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener listener) {
        player.setOnTrackChangedListener(listener);
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        player.setOnRenderingStartListener(listener);
    }

    /**
     * Forwards SurfaceHolder events to the render callback, taking the Surface from the holder.
     */
    private static class SurfaceRenderView extends SurfaceView implements IRenderView {

        private IRenderCallback callback;

        SurfaceRenderView(Context context) {
            super(context);
            getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    if (callback != null) {
                        callback.onSurfaceCreated(holder.getSurface());
                    }
                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                    if (callback != null) {
                        callback.onSurfaceChanged(width, height);
                    }
                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    if (callback != null) {
                        callback.onSurfaceDestroyed();
                    }
                }
            });
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void setRenderCallback(IRenderCallback renderCallback) {
            callback = renderCallback;
        }
    }

    /**
     * Wraps the SurfaceTexture in a Surface it owns and releases itself.
     */
    private static class TextureRenderView extends TextureView implements IRenderView {

        private IRenderCallback callback;
        private Surface textureSurface;

        TextureRenderView(Context context) {
            super(context);
            setSurfaceTextureListener(new SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    if (callback != null) {
                        // The Surface is made only when a callback is set, and is kept so it can
                        // be released on destroy.
                        textureSurface = new Surface(surface);
                        callback.onSurfaceCreated(textureSurface);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                    if (callback != null) {
                        callback.onSurfaceChanged(width, height);
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    if (callback != null) {
                        callback.onSurfaceDestroyed();
                    }
                    // Released after the callback, so the player has already let go of it.
                    if (textureSurface != null) {
                        textureSurface.release();
                        textureSurface = null;
                    }
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                }
            });
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void setRenderCallback(IRenderCallback renderCallback) {
            callback = renderCallback;
        }
    }
}
