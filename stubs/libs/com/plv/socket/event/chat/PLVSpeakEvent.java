// Stand-in for the Polyv live SDK (com.plv.*): a chat message from another user.
package com.plv.socket.event.chat;

import com.plv.socket.event.PLVBaseEvent;
import com.plv.socket.user.PLVSocketUserBean;

import java.util.List;

public class PLVSpeakEvent extends PLVBaseEvent implements IPLVIdEvent {
    private String id;
    private List<String> values;
    private PLVSocketUserBean user;

    @Override
    public String getId() {
        return id;
    }

    public List<String> getValues() {
        return values;
    }

    /** The message parts, ready to show. */
    public Object[] getObjects() {
        return values == null ? null : values.toArray();
    }

    public PLVSocketUserBean getUser() {
        return user;
    }
}
