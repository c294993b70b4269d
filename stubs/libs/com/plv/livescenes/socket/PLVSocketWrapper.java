// Stand-in for the Polyv live SDK (com.plv.*): the chat socket. No socket server is reachable here: the login is local and
// emitted messages go nowhere.
package com.plv.livescenes.socket;

import com.easefun.polyv.livescenes.socket.PolyvSocketWrapper;
import com.plv.socket.impl.PLVSocketMessageObserver;
import com.plv.socket.net.model.PLVSocketLoginVO;

public class PLVSocketWrapper {
    private final PLVSocketMessageObserver observer = new PLVSocketMessageObserver();
    private PLVSocketLoginVO loginVO;

    protected PLVSocketWrapper() {
    }

    public static PLVSocketWrapper getInstance() {
        return PolyvSocketWrapper.getInstance();
    }

    public PLVSocketMessageObserver getSocketObserver() {
        return observer;
    }

    public PLVSocketLoginVO getLoginVO() {
        return loginVO;
    }

    public void setLoginVO(PLVSocketLoginVO loginVO) {
        this.loginVO = loginVO;
    }

    public void emit(String event, String message) {
    }

    public void destroy() {
        loginVO = null;
    }
}
