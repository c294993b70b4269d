// Stand-in for the Polyv live SDK (com.plv.*): formats milliseconds as mm:ss, or HH:mm:ss when there are hours or they are asked for.
package com.plv.foundationsdk.utils;

import java.util.Locale;

public class PLVTimeUtils {
    public static String generateTime(long timeMs, boolean showHours) {
        long seconds = Math.max(0, timeMs) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0 || showHours) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }
}
