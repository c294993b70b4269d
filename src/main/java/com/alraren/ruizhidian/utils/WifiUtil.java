/*
 * True only when NetUtils classifies the current network as WIFI.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;

/**
 * 当前是否连着WIFI
 */
public class WifiUtil {

    private WifiUtil() {
    }

    public static boolean isWifiConnected(Context context) {
        return NetUtils.getNetworkClass(context) == NetUtils.NETWORK_WIFI;
    }
}
