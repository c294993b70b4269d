// Stand-in for the Polyv live SDK (com.plv.*): device helpers.
package com.plv.foundationsdk.utils;

import android.content.Context;
import android.provider.Settings;

public class PLVUtils {
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
