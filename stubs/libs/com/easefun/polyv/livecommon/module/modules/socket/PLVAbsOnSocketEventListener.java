// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): a socket event listener that ignores what it doesn't override.
package com.easefun.polyv.livecommon.module.modules.socket;

import com.plv.socket.event.login.PLVReloginEvent;

public abstract class PLVAbsOnSocketEventListener implements IPLVSocketLoginManager.OnSocketEventListener {
    @Override
    public void onReloginEvent(PLVReloginEvent reloginEvent) {
    }
}
