// Stand-in for the Polyv live SDK (com.plv.*): base of the socket events.
package com.plv.socket.event;

public class PLVBaseEvent {
}
