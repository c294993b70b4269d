// Stand-in for the Polyv live SDK (com.plv.*): what the live and playback views share: an inner player view (id 100001) and
// listeners. A play request asks Polyv's live service (PLVLiveServiceClient) about what it names; the subclass plays by the
// answer. No frames are decoded.
package com.plv.business.api.common.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.plv.business.api.common.player.listener.IPLVVideoViewListenerEvent;
import com.plv.business.model.video.PLVBaseVideoParams;
import com.plv.foundationsdk.net.PLVLiveServiceClient;

public abstract class PLVBaseVideoView extends FrameLayout {
    private static final int PLAYER_VIEW_ID = 100001;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected IPLVVideoViewListenerEvent.OnPreparedListener preparedListener;
    protected IPLVVideoViewListenerEvent.OnErrorListener errorListener;
    protected IPLVVideoViewListenerEvent.OnVideoPlayListener playListener;
    protected IPLVVideoViewListenerEvent.OnVideoPauseListener pauseListener;
    /** Counts play requests and stops: an answer to an earlier request is dropped. */
    protected int generation;

    public PLVBaseVideoView(Context context) {
        this(context, null);
    }

    public PLVBaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View playerView = new FrameLayout(context);
        playerView.setId(PLAYER_VIEW_ID);
        playerView.setBackgroundColor(Color.BLACK);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void playByMode(PLVBaseVideoParams params, int playMode) {
        stopPlay();
        int request = generation;
        if (preparedListener != null) {
            preparedListener.onPreparing();
        }
        PLVLiveServiceClient.ask(query(params), 0, body -> {
            if (request == generation) {
                onAnswer(body);
            }
        });
    }

    /** What a play request asks the live service (its path and query). */
    protected abstract String query(PLVBaseVideoParams params);

    /** The service's answer to the play request; null when there is none. */
    protected abstract void onAnswer(byte[] body);

    public void stopPlay() {
        generation++;
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopPlay();
        preparedListener = null;
        errorListener = null;
        playListener = null;
        pauseListener = null;
    }

    public void setOnPreparedListener(IPLVVideoViewListenerEvent.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnErrorListener(IPLVVideoViewListenerEvent.OnErrorListener listener) {
        this.errorListener = listener;
    }

    /** The network state is not watched here, so this listener is never called. */
    public void setOnNetworkStateListener(IPLVVideoViewListenerEvent.OnNetworkStateListener listener) {
    }

    public void setOnVideoPlayListener(IPLVVideoViewListenerEvent.OnVideoPlayListener listener) {
        this.playListener = listener;
    }

    public void setOnVideoPauseListener(IPLVVideoViewListenerEvent.OnVideoPauseListener listener) {
        this.pauseListener = listener;
    }
}
