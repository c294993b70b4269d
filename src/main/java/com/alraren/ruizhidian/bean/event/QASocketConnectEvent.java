/*
 * Reports a connection state. A new event reads as connected until setConnect(false) is called.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName QASocketConnectEvent
 * Description:直播间服务连接状态
 */
public class QASocketConnectEvent {
    private boolean isConnect = true;

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }
}
