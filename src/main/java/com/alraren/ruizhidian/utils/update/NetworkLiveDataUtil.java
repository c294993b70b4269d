/*
 * Publishes the active network as LiveData. While it has an active observer, a receiver for
 * connectivity broadcasts is registered, and each broadcast looks up the active NetworkInfo and
 * sets it as the value. When the last observer becomes inactive the receiver is unregistered. The
 * receiver reaches the LiveData through the static instance.
 */
package com.alraren.ruizhidian.utils.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

/**
 * 网络状态监听工具类
 * 功能说明：
 * 1. 使用LiveData实现网络状态变化的响应式通知
 * 2. 自动注册/注销系统广播接收器
 * 3. 单例模式确保应用内网络状态监听的统一性
 * 
 * 主要特性：
 * - 基于LiveData的生命周期感知
 * - 有观察者时注册网络变化广播接收器，无观察者时注销
 */
public class NetworkLiveDataUtil extends LiveData<NetworkInfo> {
    private static NetworkLiveDataUtil instance;
    private Context context;
    private NetworkReceive receiver;
    private final IntentFilter networkFilter; // 网络变化广播过滤器

    public NetworkLiveDataUtil(Context context) {
        this.context = context;
        this.receiver = new NetworkReceive();
        this.networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION); // 初始化 IntentFilter
    }

    /**
     * The first caller's context is kept for registering the receiver, and context arguments in
     * later calls are ignored.
     */
    public static NetworkLiveDataUtil getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkLiveDataUtil(context); // 使用传入的context
        }
        return instance;
    }

    @Override
    protected void onActive() {
        super.onActive();
        // 注册网络变化广播接收器
        context.registerReceiver(receiver, networkFilter); // 使用成员变量 networkFilter
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // 注销网络变化广播接收器
        context.unregisterReceiver(receiver);
    }

    private static class NetworkReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, so observers may
            // receive null.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Goes through the existing static instance instead of holding a reference; setValue
            // is allowed because a receiver registered without a handler runs on the main thread.
            NetworkLiveDataUtil.getInstance(context).setValue(networkInfo); // 使用context传递
        }
    }
}
