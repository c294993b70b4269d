// Stand-in for the Polyv live SDK (com.plv.*): what a live login tells of the channel.
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveLoginResult {
    private final PLVLiveChannelType channelTypeNew;

    public PLVLiveLoginResult(PLVLiveChannelType channelTypeNew) {
        this.channelTypeNew = channelTypeNew;
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelTypeNew;
    }
}
