// Stand-in for the Polyv live SDK (com.plv.*): the live player view. A play request asks the live service for the channel's
// status: live plays (prepared, then playing, the status asked again every second until the live ends), waiting is "no live
// at present", ended is the live's end; with no answer it is "no live at present". There is no link-mic (RTC) here.
package com.plv.livescenes.video;

import android.content.Context;
import android.util.AttributeSet;

import com.plv.business.api.common.player.PLVBaseVideoView;
import com.plv.business.model.video.PLVBaseVideoParams;
import com.plv.business.model.video.PLVLiveVideoParams;
import com.plv.foundationsdk.net.PLVLiveServiceClient;
import com.plv.livescenes.video.api.IPLVLiveListenerEvent;

import java.nio.charset.StandardCharsets;

public class PLVLiveVideoView extends PLVBaseVideoView {
    private IPLVLiveListenerEvent.OnNoLiveAtPresentListener noLiveListener;
    private String statusQuery;
    private boolean playing;

    public PLVLiveVideoView(Context context) {
        super(context);
    }

    public PLVLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String query(PLVBaseVideoParams params) {
        statusQuery = "status?channelId=" + PLVLiveServiceClient.enc(((PLVLiveVideoParams) params).getChannelId());
        return statusQuery;
    }

    @Override
    protected void onAnswer(byte[] body) {
        String status = body == null ? null : new String(body, StandardCharsets.UTF_8);
        if ("live".equals(status)) {
            playing = true;
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            if (playListener != null) {
                playListener.onPlay(true);
            }
            watch(generation);
        } else if ("end".equals(status)) {
            liveEnded();
        } else if (noLiveListener != null) {
            noLiveListener.onNoLiveAtPresent();
        }
    }

    /** Asks the status again in a second, while this play lasts; an ended live ends it. */
    private void watch(int request) {
        PLVLiveServiceClient.ask(statusQuery, 1000, body -> {
            if (request != generation || body == null) {
                return;
            }
            if ("end".equals(new String(body, StandardCharsets.UTF_8))) {
                generation++;
                liveEnded();
            } else {
                watch(request);
            }
        });
    }

    private void liveEnded() {
        playing = false;
        if (noLiveListener != null) {
            noLiveListener.onLiveEnd();
        }
    }

    /** A stop while playing pauses the picture. */
    @Override
    public void stopPlay() {
        super.stopPlay();
        if (playing) {
            playing = false;
            if (pauseListener != null) {
                pauseListener.onPause();
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        noLiveListener = null;
    }

    public void setOnNoLiveAtPresentListener(IPLVLiveListenerEvent.OnNoLiveAtPresentListener listener) {
        this.noLiveListener = listener;
    }

    /** Never called: there is no link-mic here. */
    public void setMicroPhoneListener(IPLVLiveListenerEvent.OnMicroPhoneStatusListener listener) {
    }

    /** Never called: the session of a channel doesn't change while it is watched here. */
    public void setOnSessionIdChangedListener(IPLVLiveListenerEvent.OnSessionIdChangedListener listener) {
    }

    /** Never called: there is no RTC here. */
    public void setOnRTCPlayEventListener(IPLVLiveListenerEvent.OnRTCPlayEventListener listener) {
    }

    /** The link-mic type of the live session; none here. */
    public String getLinkMicType() {
        return null;
    }

    public void setIsLinkMic(boolean isLinkMic) {
    }

    public void rtcPrepared() {
    }
}
