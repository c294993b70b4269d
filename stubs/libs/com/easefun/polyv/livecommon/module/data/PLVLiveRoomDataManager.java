// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): the live room's data. Viewer counts and channel
// details come from Polyv's API, which is not reachable here, so those requests fetch nothing.
package com.easefun.polyv.livecommon.module.data;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfig;

public class PLVLiveRoomDataManager implements IPLVLiveRoomDataManager {
    private final PLVLiveChannelConfig config;
    private String sessionId;

    public PLVLiveRoomDataManager(PLVLiveChannelConfig config) {
        this.config = config;
    }

    @Override
    public PLVLiveChannelConfig getConfig() {
        return config;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void requestPageViewer() {
    }

    @Override
    public void requestChannelDetail() {
    }

    @Override
    public void destroy() {
    }
}
