// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): the account, viewer and channel of a live room.
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveChannelConfig {
    boolean isLive;
    String accountUserId;
    String appId;
    String appSecret;
    String viewerId;
    String viewerName;
    String viewerAvatar;
    String viewerType;
    String channelId;
    PLVLiveChannelType channelType;

    PLVLiveChannelConfig copy() {
        PLVLiveChannelConfig c = new PLVLiveChannelConfig();
        c.isLive = isLive;
        c.accountUserId = accountUserId;
        c.appId = appId;
        c.appSecret = appSecret;
        c.viewerId = viewerId;
        c.viewerName = viewerName;
        c.viewerAvatar = viewerAvatar;
        c.viewerType = viewerType;
        c.channelId = channelId;
        c.channelType = channelType;
        return c;
    }

    public String getViewerId() {
        return viewerId;
    }

    public String getViewerName() {
        return viewerName;
    }

    public String getViewerAvatar() {
        return viewerAvatar;
    }

    public String getChannelId() {
        return channelId;
    }
}
