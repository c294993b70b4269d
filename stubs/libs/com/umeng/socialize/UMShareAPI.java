// Stand-in for Umeng share (com.umeng.socialize): install checks are real; there is no Umeng authorisation service here, so
// fetching WeChat user info fails, and deleting an authorisation (none is ever kept) completes.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        handler.post(() -> {
            if (listener != null) {
                listener.onComplete(platform, ACTION_DELETE, null);
            }
        });
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        String reason = isInstall(activity, platform) ? "no authorisation service" : "WeChat is not installed";
        handler.post(() -> listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(reason)));
    }
}
