// Stand-in for the Polyv live SDK (com.plv.*): where socket messages would be heard; no socket server is reachable here,
// so no message arrives.
package com.plv.socket.impl;

public class PLVSocketMessageObserver {
    public interface OnMessageListener {
        void onMessage(String listenEvent, String event, String message);
    }

    public void addOnMessageListener(OnMessageListener listener) {
    }

    public void removeOnMessageListener(OnMessageListener listener) {
    }
}
