// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): the overlay (floating window) permission. A request
// opens the system setting and answers with the permission as it is now; the user comes back and tries again.
package com.easefun.polyv.livecommon.ui.widget.floating.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PLVFloatPermissionUtils {
    public interface IPLVOverlayPermissionListener {
        void onResult(boolean isGrant);
    }

    public static boolean checkPermission(Activity activity) {
        return Settings.canDrawOverlays(activity);
    }

    public static void requestPermission(Activity activity, IPLVOverlayPermissionListener listener) {
        if (!checkPermission(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        }
        listener.onResult(checkPermission(activity));
    }
}
