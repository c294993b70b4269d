// Stand-in for the Polyv live SDK (com.easefun.polyv.*): the same chat socket under its older name.
package com.easefun.polyv.livescenes.socket;

import com.plv.livescenes.socket.PLVSocketWrapper;

public class PolyvSocketWrapper extends PLVSocketWrapper {
    private static final PolyvSocketWrapper INSTANCE = new PolyvSocketWrapper();

    public static PolyvSocketWrapper getInstance() {
        return INSTANCE;
    }
}
