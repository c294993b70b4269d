// Stand-in for the Polyv live SDK (com.plv.*): listener types of the video views.
package com.plv.business.api.common.player.listener;

import com.plv.business.api.common.player.PLVPlayError;

/**
 * Listener interfaces the video views accept, one for each kind of playback event.
 */
public interface IPLVVideoViewListenerEvent {
    interface OnPreparedListener {
        void onPreparing();

        void onPrepared();
    }

    interface OnErrorListener {
        void onError(int what, int extra);

        void onError(PLVPlayError error);
    }

    interface OnNetworkStateListener {
    }

    interface OnVideoPlayListener {
        void onPlay(boolean isFirst);
    }

    interface OnVideoPauseListener {
        void onPause();
    }

    interface OnCompletionListener {
        void onCompletion();
    }
}
