// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): the live room's data.
package com.easefun.polyv.livecommon.module.data;

import androidx.lifecycle.LiveData;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfig;

public interface IPLVLiveRoomDataManager {
    PLVLiveChannelConfig getConfig();

    void setSessionId(String sessionId);

    void requestPageViewer();

    /** The page viewer count that requestPageViewer brings. */
    LiveData<Long> getPageViewerData();

    void requestChannelDetail();

    void destroy();
}
