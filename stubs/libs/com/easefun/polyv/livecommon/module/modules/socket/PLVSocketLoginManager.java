// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): logs the chat socket in to the channel's chat room as
// the room's viewer. No relogin from elsewhere is told here.
package com.easefun.polyv.livecommon.module.modules.socket;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfig;
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.plv.livescenes.socket.PLVSocketWrapper;
import com.plv.socket.net.model.PLVSocketLoginVO;

public class PLVSocketLoginManager implements IPLVSocketLoginManager {
    private final IPLVLiveRoomDataManager liveRoomDataManager;

    public PLVSocketLoginManager(IPLVLiveRoomDataManager liveRoomDataManager) {
        this.liveRoomDataManager = liveRoomDataManager;
    }

    @Override
    public void init() {
    }

    @Override
    public void setOnSocketEventListener(OnSocketEventListener listener) {
    }

    @Override
    public void login() {
        PLVLiveChannelConfig config = liveRoomDataManager.getConfig();
        PLVSocketWrapper.getInstance().login(
                new PLVSocketLoginVO(config.getViewerId(), config.getViewerName(), config.getViewerAvatar()), config.getChannelId());
    }

    @Override
    public void destroy() {
        PLVSocketWrapper.getInstance().destroy();
    }
}
