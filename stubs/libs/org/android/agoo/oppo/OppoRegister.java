// Stand-in for the Umeng OPPO push channel (org.android.agoo.oppo): there is no vendor channel here.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
