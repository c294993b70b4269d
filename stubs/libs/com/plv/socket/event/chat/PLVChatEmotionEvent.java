// Stand-in for the Polyv live SDK (com.plv.*): an emotion image sent to the chat, by image id.
package com.plv.socket.event.chat;

import com.plv.socket.event.PLVBaseEvent;

public class PLVChatEmotionEvent extends PLVBaseEvent {
    private final String id;

    public PLVChatEmotionEvent(String id) {
        this.id = id;
    }
}
