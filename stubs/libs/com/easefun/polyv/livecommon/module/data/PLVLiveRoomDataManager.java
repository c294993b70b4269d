// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): the live room's data. The page viewer count is
// asked of the live service (PLVLiveServiceClient): the viewers who have joined the channel's chat room. The channel's
// details are not kept here.
package com.easefun.polyv.livecommon.module.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfig;
import com.plv.foundationsdk.net.PLVLiveServiceClient;

import java.nio.charset.StandardCharsets;

public class PLVLiveRoomDataManager implements IPLVLiveRoomDataManager {
    private final PLVLiveChannelConfig config;
    private final MutableLiveData<Long> pageViewerData = new MutableLiveData<>();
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
        PLVLiveServiceClient.ask("viewers?channelId=" + PLVLiveServiceClient.enc(config.getChannelId()), 0, body -> {
            if (body != null) {
                pageViewerData.setValue(Long.parseLong(new String(body, StandardCharsets.UTF_8).trim()));
            }
        });
    }

    @Override
    public LiveData<Long> getPageViewerData() {
        return pageViewerData;
    }

    @Override
    public void requestChannelDetail() {
    }

    @Override
    public void destroy() {
    }
}
