// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): logs the chat socket in.
package com.easefun.polyv.livecommon.module.modules.socket;

import com.plv.socket.event.login.PLVReloginEvent;

public interface IPLVSocketLoginManager {
    interface OnSocketEventListener {
        void onReloginEvent(PLVReloginEvent reloginEvent);
    }

    void init();

    void setOnSocketEventListener(OnSocketEventListener listener);

    void login();

    void destroy();
}
