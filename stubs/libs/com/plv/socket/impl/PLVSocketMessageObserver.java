// Stand-in for the Polyv live SDK (com.plv.*): where the chat socket's messages are heard: each one goes to every listener.
package com.plv.socket.impl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PLVSocketMessageObserver {
    public interface OnMessageListener {
        void onMessage(String listenEvent, String event, String message);
    }

    private final List<OnMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addOnMessageListener(OnMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnMessageListener(OnMessageListener listener) {
        listeners.remove(listener);
    }

    /** A message the socket received (on the main thread). */
    public void onMessage(String listenEvent, String event, String message) {
        for (OnMessageListener listener : listeners) {
            listener.onMessage(listenEvent, event, message);
        }
    }
}
