// Stand-in for the Polyv live SDK (com.easefun.polyv.*): SDK set-up; nothing here needs it.
package com.easefun.polyv.livescenes.config;

import android.app.Application;
import android.content.Context;

public class PolyvLiveSDKClient {
    private static final PolyvLiveSDKClient INSTANCE = new PolyvLiveSDKClient();

    public static PolyvLiveSDKClient getInstance() {
        return INSTANCE;
    }

    public void initContext(Application application) {
    }

    public void enableHttpDns(boolean enable) {
    }

    public void enableIPV6(boolean enable) {
    }

    public void initCrashReport(Context context) {
    }
}
