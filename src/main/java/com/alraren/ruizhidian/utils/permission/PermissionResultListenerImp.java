/*
 * Base permissions result listener that supplies two dialogs sharing one layout and one fragment
 * tag, and leaves onPermissionGranted to subclasses. In both dialogs no listener is set here for
 * the left acknowledge button. The right button opens this app's system details screen, where
 * permissions can be changed.
 */
package com.alraren.ruizhidian.utils.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alraren.ruizhidian.view.widget.dialog.CommonGravityLeftTipsDialog;

public abstract class PermissionResultListenerImp implements PermissionsResultListener {
    /**
     * Supplies the fragment manager that shows the dialogs, plus the package name and
     * startActivity used to open settings.
     */
    public FragmentActivity activity;

    public PermissionResultListenerImp(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showPermissionMissingDialog() {
        new CommonGravityLeftTipsDialog
                .Builder()
                .setTitleText("温馨提示")
                .setContentText("检测到您尚未开启相关权限，是否前往设置？\n" +
                        "小剧场需开启：麦克风权限，否则无法正常配音。\n" +
                        "保存图片需开启：相册存储权限，否则无法保存图片。\n" +
                        "上传头像需开启：相机、照片存储权限，否则无法上传新头像。")
                .setLeftButtonText("知道了")
                .setRightButtonText("去设置")
                .setRightButtonListener((view, dialog) -> openSettingsFromTip(view, dialog))
                .build()
                .show(activity.getSupportFragmentManager(), PermissionResultListenerImp.class.getSimpleName());
    }

    /**
     * Same dialog as the missing-permission one, but with a failure title and caller-supplied
     * text.
     */
    public void showPermissionFailedDialog(String alert) {
        new CommonGravityLeftTipsDialog
                .Builder()
                .setTitleText("权限申请失败")
                .setContentText(alert)
                .setLeftButtonText("知道了")
                .setRightButtonText("去设置")
                .setRightButtonListener((view, dialog) -> openSettingsFromFailure(view, dialog))
                .build()
                .show(activity.getSupportFragmentManager(), PermissionResultListenerImp.class.getSimpleName());
    }

    private void openSettingsFromTip(View view, CommonGravityLeftTipsDialog dialog) {
        // The "package:" URI selects this app's own entry in the application details settings.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        activity.startActivity(intent);
    }

    private void openSettingsFromFailure(View view, CommonGravityLeftTipsDialog dialog) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        activity.startActivity(intent);
    }
}
