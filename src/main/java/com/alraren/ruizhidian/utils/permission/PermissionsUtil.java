/*
 * Handles runtime permission requests. If every permission is already granted, the listener is
 * called at once. Otherwise the listener is stored under a fresh key, and PermissionActivity is
 * started with the permissions, the key and a tip. takeListener returns a stored listener and
 * removes it, so each key yields its listener only once. isGranted checks a permission result
 * array, and gotoSetting opens this app's settings page.
 */
package com.alraren.ruizhidian.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 运行时权限申请：已授予时直接回调，否则打开PermissionActivity申请，结果交给按key保存的监听
 */
public class PermissionsUtil {

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] FILE_STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] SMS_PERMISSIONS = {Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};

    /**
     * Shared static map; every access locks on the map itself. An entry stays until takeListener
     * removes it.
     */
    private static final Map<String, PermissionListener> LISTENERS = new HashMap<>();

    private PermissionsUtil() {
    }

    /**
     * @param tipRes 被拒绝时提示框里说明用途的文字
     */
    public static void requestPermissions(Context context, @StringRes int tipRes, String[] permissions, PermissionListener listener) {
        if (hasPermission(context, permissions)) {
            // Called at once on the caller's thread, with the same array that was passed in.
            listener.onGranted(permissions);
            return;
        }
        // This key links the launched activity to the listener stored below.
        String key = String.valueOf(System.nanoTime());
        synchronized (LISTENERS) {
            LISTENERS.put(key, listener);
        }
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("permission", permissions);
        intent.putExtra("key", key);
        intent.putExtra("showTip", true);
        // Only the content text is set; title and button texts stay null, so their defaults are
        // used.
        intent.putExtra("tip", new TipInfo(null, context.getString(tipRes), null, null));
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Alias of requestPermissions.
     */
    public static void requestPermission(Context context, @StringRes int tipRes, String[] permissions, PermissionListener listener) {
        requestPermissions(context, tipRes, permissions, listener);
    }

    /**
     * 取出并移除key对应的监听
     */
    public static PermissionListener takeListener(String key) {
        synchronized (LISTENERS) {
            return LISTENERS.remove(key);
        }
    }

    /**
     * All permissions must be granted; an empty list returns true.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(int... grantResults) {
        // An empty result array, which Android returns when a request is interrupted, counts as
        // not granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void gotoSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's name selects its details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * 权限被拒绝时提示框的标题、内容与两个按钮文字，为空的项用默认文字
     */
    public static class TipInfo implements Serializable {
        public String title;
        public String content;
        public String cancel;
        public String ensure;

        public TipInfo(String title, String content, String cancel, String ensure) {
            this.title = title;
            this.content = content;
            this.cancel = cancel;
            this.ensure = ensure;
        }
    }
}
