// Stand-in for the Polyv live SDK (com.plv.*): an event that carries a message id.
package com.plv.socket.event.chat;

public interface IPLVIdEvent {
    String getId();
}
