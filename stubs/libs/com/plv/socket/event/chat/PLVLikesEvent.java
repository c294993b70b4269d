// Stand-in for the Polyv live SDK (com.plv.*): someone sent likes.
package com.plv.socket.event.chat;

import com.plv.socket.event.PLVBaseEvent;

public class PLVLikesEvent extends PLVBaseEvent {
    private int count;

    public int getCount() {
        return count;
    }
}
