// Stand-in for Umeng share (com.umeng.socialize): install checks are real. With WeChat installed, an authorisation
// completes as after the user confirms it in WeChat, with the profile of the one WeChat user on this device (its
// unionid, this app's openid, a name, fresh tokens); without WeChat it fails. Deleting an authorisation completes.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    /** The WeChat user signed in on this device, made when WeChat is first asked. */
    private static String unionId;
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
        if (!isInstall(activity, platform)) {
            handler.post(() -> listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("WeChat is not installed")));
            return;
        }
        synchronized (UMShareAPI.class) {
            if (unionId == null) {
                unionId = "wx-union-" + UUID.randomUUID().toString().substring(0, 8);
            }
        }
        Map<String, String> profile = new HashMap<>();
        profile.put("unionid", unionId);
        // an openid is the user's id for one app
        profile.put("openid", "o" + UUID.nameUUIDFromBytes((activity.getPackageName() + unionId).getBytes()).toString().replace("-", ""));
        profile.put("name", "微信用户" + unionId.substring(unionId.length() - 4));
        profile.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        profile.put("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        handler.post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, profile));
    }
}
