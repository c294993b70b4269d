// Stand-in for the Polyv live SDK (com.plv.*): the SDK's event log, written to logcat when logging is on (nothing is uploaded).
package com.plv.livescenes.log;

import android.util.Log;

import com.plv.foundationsdk.log.PLVCommonLog;

public class PLVELogSender {
    public static void send(Class<?> module, String event, String message) {
        if (PLVCommonLog.isDebug()) {
            Log.d(module.getSimpleName(), event + ": " + message);
        }
    }
}
