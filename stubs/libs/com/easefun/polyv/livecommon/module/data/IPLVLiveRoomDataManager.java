// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): the live room's data.
package com.easefun.polyv.livecommon.module.data;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfig;

public interface IPLVLiveRoomDataManager {
    PLVLiveChannelConfig getConfig();

    void setSessionId(String sessionId);

    void requestPageViewer();

    void requestChannelDetail();

    void destroy();
}
