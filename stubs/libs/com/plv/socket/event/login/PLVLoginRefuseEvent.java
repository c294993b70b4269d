// Stand-in for the Polyv live SDK (com.plv.*): a socket login event.
package com.plv.socket.event.login;

import com.plv.socket.event.PLVBaseEvent;

public class PLVLoginRefuseEvent extends PLVBaseEvent {
}
