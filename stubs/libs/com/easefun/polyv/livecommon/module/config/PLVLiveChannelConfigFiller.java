// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): fills the live room's config piece by piece.
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveChannelConfigFiller {
    private static final PLVLiveChannelConfig CONFIG = new PLVLiveChannelConfig();

    public static void setIsLive(boolean isLive) {
        CONFIG.isLive = isLive;
    }

    public static void setupAccount(String userId, String appId, String appSecret) {
        CONFIG.accountUserId = userId;
        CONFIG.appId = appId;
        CONFIG.appSecret = appSecret;
    }

    public static void setupUser(String viewerId, String viewerName, String viewerAvatar, String viewerType) {
        CONFIG.viewerId = viewerId;
        CONFIG.viewerName = viewerName;
        CONFIG.viewerAvatar = viewerAvatar;
        CONFIG.viewerType = viewerType;
    }

    public static void setupChannelId(String channelId) {
        CONFIG.channelId = channelId;
    }

    public static void setChannelType(PLVLiveChannelType channelType) {
        CONFIG.channelType = channelType;
    }

    public static PLVLiveChannelConfig generateNewChannelConfig() {
        return CONFIG.copy();
    }
}
