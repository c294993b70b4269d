// Stand-in for the Polyv live SDK (com.plv.*): a live channel to play.
package com.plv.business.model.video;

public class PLVLiveVideoParams extends PLVBaseVideoParams {
    private final String channelId;
    private final String userId;
    private final String viewerId;

    public PLVLiveVideoParams(String channelId, String userId, String viewerId) {
        this.channelId = channelId;
        this.userId = userId;
        this.viewerId = viewerId;
    }

    public String getChannelId() {
        return channelId;
    }
}
