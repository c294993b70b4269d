// Stand-in for the Umeng Xiaomi push channel (org.android.agoo.xiaomi): there is no vendor channel here.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey, boolean lazy) {
    }
}
