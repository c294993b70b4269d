// Stand-in for the Polyv live SDK (com.plv.*): Polyv's login server is not reachable here, so a login with an account and a
// channel succeeds locally (as a PPT channel) and one without them fails.
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId,
                             OnLoginListener<PLVLiveLoginResult> listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(userId)
                    || TextUtils.isEmpty(channelId)) {
                listener.onLoginFailed("missing account or channel", new IllegalArgumentException("appId, appSecret, userId and channelId are needed"));
            } else {
                listener.onLoginSuccess(new PLVLiveLoginResult(PLVLiveChannelType.PPT));
            }
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
