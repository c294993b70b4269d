// Stand-in for the Polyv live SDK (com.easefun.polyv.*): a chat message the viewer sends.
package com.easefun.polyv.livescenes.chatroom;

public class PolyvLocalMessage {
    private final String speakMessage;

    public PolyvLocalMessage(String speakMessage) {
        this.speakMessage = speakMessage;
    }

    /** The message parts, ready to show. */
    public Object[] getObjects() {
        return new Object[]{speakMessage};
    }
}
