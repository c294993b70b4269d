// Stand-in for the Polyv live SDK (com.plv.*): what the live and playback views share: an inner player view (id 100001) and
// listeners. No Polyv stream server is reachable here, so a play request ends in the subclass's "no stream" answer.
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

public abstract class PLVBaseVideoView extends FrameLayout {
    private static final int PLAYER_VIEW_ID = 100001;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPLVVideoViewListenerEvent.OnPreparedListener preparedListener;
    protected IPLVVideoViewListenerEvent.OnErrorListener errorListener;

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
        handler.removeCallbacksAndMessages(null);
        if (preparedListener != null) {
            preparedListener.onPreparing();
        }
        handler.post(this::onNoStream);
    }

    /** Called after a play request: there is no stream to play. */
    protected abstract void onNoStream();

    public void stopPlay() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopPlay();
        preparedListener = null;
        errorListener = null;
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

    /** Nothing plays here, so this listener is never called. */
    public void setOnVideoPlayListener(IPLVVideoViewListenerEvent.OnVideoPlayListener listener) {
    }

    /** Nothing plays here, so this listener is never called. */
    public void setOnVideoPauseListener(IPLVVideoViewListenerEvent.OnVideoPauseListener listener) {
    }
}
