// Stand-in for the Polyv live SDK (com.plv.*): the playback player view. No Polyv video server is reachable here, so a play
// request ends in an error and the view stays empty: not playing, at position 0.
package com.plv.livescenes.playback.video;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView;
import com.plv.business.api.common.player.PLVBaseVideoView;
import com.plv.business.api.common.player.PLVPlayError;
import com.plv.business.api.common.player.listener.IPLVVideoViewListenerEvent;

public class PLVPlaybackVideoView extends PLVBaseVideoView {
    public PLVPlaybackVideoView(Context context) {
        super(context);
    }

    public PLVPlaybackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onNoStream() {
        if (errorListener != null) {
            errorListener.onError(new PLVPlayError("no playback video"));
        }
    }

    public void enableRetry(boolean enable) {
    }

    public boolean isAllowOpenAdHead() {
        return false;
    }

    /** No video means no PPT to keep in step. */
    public void bindPPTView(IPolyvPPTView pptView) {
    }

    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public boolean isCompletedState() {
        return false;
    }

    public boolean isPlaying() {
        return false;
    }

    public void start() {
    }

    public void pause() {
    }

    public void seekTo(int position) {
    }

    /** Never called: nothing plays to its end here. */
    public void setOnCompletionListener(IPLVVideoViewListenerEvent.OnCompletionListener listener) {
    }
}
