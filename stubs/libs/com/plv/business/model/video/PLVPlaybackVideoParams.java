// Stand-in for the Polyv live SDK (com.plv.*): a recorded session to play back.
package com.plv.business.model.video;

public class PLVPlaybackVideoParams extends PLVBaseVideoParams {
    private final String videoId;
    private final String channelId;
    private final String userId;
    private final String viewerId;

    public PLVPlaybackVideoParams(String videoId, String channelId, String userId, String viewerId) {
        this.videoId = videoId;
        this.channelId = channelId;
        this.userId = userId;
        this.viewerId = viewerId;
    }

    public String getVideoId() {
        return videoId;
    }
}
