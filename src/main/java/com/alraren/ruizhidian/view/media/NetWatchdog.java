/*
 * Watches connectivity broadcasts, reports them to two optional listeners, and offers static
 * checks of the current state. startListening registers a receiver for the connectivity action on
 * the application context, and stopListening removes it. On each broadcast, the receiver first
 * tells NetConnectedListener whether the active network is up. It then compares the Wi-Fi and
 * mobile states to tell NetChangeListener which kind of link is connected, or that neither is.
 */
package com.alraren.ruizhidian.view.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

/**
 * 网络变化监听
 */
public class NetWatchdog {
    private static final String TAG = "NetWatchdog";
    private NetChangeListener netChangeListener;
    private Context context;
    private IntentFilter intentFilter = new IntentFilter();
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo current = manager.getActiveNetworkInfo();
            // A type with no NetworkInfo is treated as UNKNOWN, which the checks below count as
            // not connected.
            NetworkInfo.State unknow = NetworkInfo.State.UNKNOWN;
            Bundle extras = intent.getExtras();
            NetworkInfo naInfo = null;
            if (extras != null) {
                naInfo = (NetworkInfo) extras.get(ConnectivityManager.EXTRA_NETWORK_INFO);
            }
            NetworkInfo.State wifiState = wifi != null ? wifi.getState() : unknow;
            NetworkInfo.State mobileState = mobile != null ? mobile.getState() : unknow;
            // wasDisconnected is only updated while a NetConnectedListener is set. For example,
            // losing the network sets it and calls onDisconnected; the next connected broadcast
            // passes true and clears it; any later broadcast passes false.
            if (current != null && current.isConnectedOrConnecting()) {
                if (null != netConnectedListener) {
                    netConnectedListener.onConnected(wasDisconnected);
                    wasDisconnected = false;
                }
            } else if (null != netConnectedListener) {
                wasDisconnected = true;
                netConnectedListener.onDisconnected();
            }

            // At most one of three cases fires: mobile only, Wi-Fi only, or neither. When both are
            // connected, no NetChangeListener callback is made.
            if (NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED == mobileState) { //是否是手机连接
                if (null != netChangeListener) {
                    netChangeListener.onMobileConnected();
                }
            } else if (NetworkInfo.State.CONNECTED == wifiState && NetworkInfo.State.CONNECTED != mobileState) { //是否是 Wifi 连接
                // Wi-Fi is reported only when the broadcast's own network info is of Wi-Fi type,
                // so a broadcast about another network while Wi-Fi stays up reports nothing.
                if (naInfo != null && naInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    if (null != netChangeListener) {
                        netChangeListener.onWifiConnected();
                    }
                }
            } else if (NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED != mobileState) {
                //是否没网络链接
                if (null != netChangeListener) {
                    netChangeListener.onNetDisconnected();
                }
            }
        }

    };
    private boolean wasDisconnected;
    private NetConnectedListener netConnectedListener;

    public interface NetConnectedListener {
        void onConnected(boolean wasDisconnected);

        void onDisconnected();
    }

    public NetWatchdog(Context context) {
        // Keeping only the application context means the registration does not reference the
        // caller's context, such as an activity.
        this.context = context.getApplicationContext();
        this.intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }


    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI); //wifi 连接状态信息
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); //手机网络连接状态信息
        NetworkInfo current = manager.getActiveNetworkInfo(); //当前网络连接状态信息
        NetworkInfo.State unknow = NetworkInfo.State.UNKNOWN; //未知网络
        NetworkInfo.State wifiState = wifi != null ? wifi.getState() : unknow;
        NetworkInfo.State mobileState = mobile != null ? mobile.getState() : unknow;
        // Requires Wi-Fi or mobile to be CONNECTED and the active network to be connected or
        // connecting. Any other transport alone, such as Ethernet, gives false.
        if (NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED != mobileState) { //连接返回 NetworkInfo.State.CONNECTED
            return false;
        } else {
            return null != current && current.isConnectedOrConnecting();
        }
    }

    //判断是否是手机网络连接
    public static boolean isMobileConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State unknow = NetworkInfo.State.UNKNOWN;
        NetworkInfo.State mobileState = mobile != null ? mobile.getState() : unknow;
        // True for a connected mobile link even when Wi-Fi is also connected.
        return NetworkInfo.State.CONNECTED == mobileState;
    }

    public void setNetChangeListener(NetChangeListener netChangeListener) {
        this.netChangeListener = netChangeListener;
    }

    public void setNetConnectedListener(NetConnectedListener netConnectedListener) {
        this.netConnectedListener = netConnectedListener;
    }

    public void startListening() {
        // Any exception from registration is swallowed, so a failed start gives no signal to the
        // caller.
        try {
            this.context.registerReceiver(this.connectivityReceiver, this.intentFilter);
        } catch (Exception e) {

        }

    }

    //停止监听网络变化
    public void stopListening() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. It is
        // swallowed here, so calling stop twice, or before start, has no effect.
        try {
            this.context.unregisterReceiver(this.connectivityReceiver);
        } catch (Exception e) {
        }
    }

    public interface NetChangeListener {

        /**
         * 网络断开
         */
        void onNetDisconnected();

        /**
         * Wi-Fi连接
         */
        void onWifiConnected();

        /**
         * 流动网络连接（手机网络）
         */
        void onMobileConnected();
    }
}
