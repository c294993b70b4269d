// Stand-in for the Polyv live SDK (com.plv.*): the live player view. No Polyv stream server is reachable here, so a play
// request is answered "no live at present"; there is no link-mic (RTC) here either.
package com.plv.livescenes.video;

import android.content.Context;
import android.util.AttributeSet;

import com.plv.business.api.common.player.PLVBaseVideoView;
import com.plv.livescenes.video.api.IPLVLiveListenerEvent;

public class PLVLiveVideoView extends PLVBaseVideoView {
    private IPLVLiveListenerEvent.OnNoLiveAtPresentListener noLiveListener;

    public PLVLiveVideoView(Context context) {
        super(context);
    }

    public PLVLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onNoStream() {
        if (noLiveListener != null) {
            noLiveListener.onNoLiveAtPresent();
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

    /** Never called: no session starts here. */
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
