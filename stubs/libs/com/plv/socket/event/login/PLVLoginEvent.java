// Stand-in for the Polyv live SDK (com.plv.*): a user joined the chat room.
package com.plv.socket.event.login;

import com.plv.socket.event.PLVBaseEvent;
import com.plv.socket.user.PLVSocketUserBean;

public class PLVLoginEvent extends PLVBaseEvent {
    private PLVSocketUserBean user;

    public PLVSocketUserBean getUser() {
        return user;
    }
}
