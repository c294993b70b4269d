// Stand-in for the Polyv live SDK (com.plv.*): the SDK's log switch.
package com.plv.foundationsdk.log;

public class PLVCommonLog {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        PLVCommonLog.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
