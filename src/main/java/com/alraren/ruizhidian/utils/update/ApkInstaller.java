/*
 * Installs a downloaded APK whose path is stored in shared preferences under filePath. installApk
 * checks that the file exists and, on Android 8 and later, that the app may install packages. If
 * it may not, installApk opens that settings page and stops, so a later call has to do the
 * install. The APK is opened with an ACTION_VIEW intent, using a FileProvider content URI on
 * Android 7 and later.
 */
package com.alraren.ruizhidian.utils.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleObserver;

import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

import java.io.File;
import java.util.List;

public class ApkInstaller implements LifecycleObserver  {
    public static final int REQUEST_INSTALL_CODE = 100; // 打开安装权限设置页的请求码
    private static ApkInstaller instance;
    private Context context;

    public ApkInstaller(Context context) {
        this.context = context;
    }

    /**
     * One shared instance is created under double-checked locking, but every call replaces its
     * context with the one passed, so the most recent caller's context is used for the settings
     * and install launches.
     */
    public static ApkInstaller getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkInstaller.class) {
                if (instance == null) {
                    instance = new ApkInstaller(context);
                }
            }
        }
        instance.context = context;
        return instance;
    }

    private void openInstallPermissionSettings() {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        // An Activity starts the settings page for a result with REQUEST_INSTALL_CODE; any other
        // context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_INSTALL_CODE); // 使用 startActivityForResult
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void installApk() {
        // The path is the one written by UpdateAppDialog.onDownloadComplete; an empty value or a
        // missing file makes the call do nothing.
        String filePath = SharedPreferenceUtil.getStringWithDefault("filePath", "");
        if (EmptyUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        // 添加权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                // 打开安装权限设置页面
                openInstallPermissionSettings();
                return; // 结束方法，等待用户授权
            }
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 适配7.0及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "com.alraren.ruizhidian.fileprovider", file);
            // The read grant lets the package installer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        PackageManager packageManager = context.getPackageManager();
        // The install starts only if some activity resolves the intent, which avoids
        // ActivityNotFoundException; otherwise nothing happens.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        if (!activities.isEmpty()) {
            context.startActivity(intent);
        }
    }
}
