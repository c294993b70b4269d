/*
 * A started service that opens the shared QASocketUtil connection when started and closes it when
 * destroyed. It does not allow binding, so it runs only through start and stop calls.
 */
package com.alraren.ruizhidian.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alraren.ruizhidian.comm.environment.AppEnvProxy;
import com.alraren.ruizhidian.utils.QASocketUtil;

/**
 * 问答PK的长连接服务：进入匹配页时启动并连接问答 socket；答题结束（10014）时页面停止本服务，问答 socket 随之关闭。
 * socket 地址取系统属性 ruizhidian.qaSocketUrl（本机问答服务器地址），未设置时为当前环境接口地址下的 qqa/socket。
 */
public class QAService extends Service {

    public static final String QA_SOCKET_URL_PROPERTY = "ruizhidian.qaSocketUrl";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default URL is built even when the property is set. Replacing only a leading "http"
        // turns https into wss and http into ws. "qqa/socket" is then appended with no slash
        // added.
        String url = System.getProperty(QA_SOCKET_URL_PROPERTY,
                AppEnvProxy.getInstance().getEnvironment().getBaseUrl().replaceFirst("^http", "ws") + "qqa/socket");
        // A repeat start while connected keeps the existing socket.
        if (!QASocketUtil.getInstance().isConnected()) {
            QASocketUtil.getInstance().connect(url);
        }
        // If the system kills the service, it is not recreated without a new start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // 1000 is the WebSocket code for a normal close.
        QASocketUtil.getInstance().close(1000, "QAService destroyed");
        super.onDestroy();
    }
}
