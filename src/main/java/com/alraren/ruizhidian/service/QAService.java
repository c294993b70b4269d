package com.alraren.ruizhidian.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alraren.ruizhidian.utils.QASocketUtil;

/**
 * 问答PK的长连接服务：答题结束（10014）时页面停止本服务，问答 socket 随之关闭
 */
public class QAService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        QASocketUtil.getInstance().close(1000, "QAService destroyed");
        super.onDestroy();
    }
}
