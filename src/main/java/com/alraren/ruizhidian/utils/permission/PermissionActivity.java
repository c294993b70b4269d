/*
 * Runs a runtime permission request in its own activity and reports the result to a listener that
 * PermissionsUtil holds under the intent's "key" extra. onCreate reads the permissions, key, tip
 * flag and tip texts from the intent. onResume either reports success at once or asks the system.
 * onRequestPermissionsResult then routes the answer to notifyGranted, notifyDenied or a tip
 * dialog. Each notify path takes the listener and finishes the activity.
 */
package com.alraren.ruizhidian.utils.permission;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseLoadActivity;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;

import java.io.Serializable;

public class PermissionActivity extends BaseLoadActivity {

    /**
     * Request code passed to ActivityCompat; a result carrying any other code is handled as a
     * denial.
     */
    private static final int REQUEST_CODE = 0x40;
    private String[] permissions;
    private String key;
    private PermissionsUtil.TipInfo tipInfo;
    private boolean showTip;

    /**
     * Whether the next onResume should check permissions; it alternates so that the resume after
     * the system prompt is skipped.
     */
    private boolean needCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "permission" extra there is nothing to request, so the activity closes before
        // any field is set.
        if (getIntent() == null || !getIntent().hasExtra("permission")) {
            finish();
            return;
        }
        needCheck = true;
        permissions = getIntent().getStringArrayExtra("permission");
        key = getIntent().getStringExtra("key");
        showTip = getIntent().getBooleanExtra("showTip", true);// 默认true
        Serializable info = getIntent().getSerializableExtra("tip");
        // When the caller passed no tip info, all four dialog texts come from string resources.
        if (info == null) {
            tipInfo = new PermissionsUtil.TipInfo(getResources().getString(R.string.help),
                    getResources().getString(R.string.permission_help_content),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.go_settings));
        } else {
            tipInfo = (PermissionsUtil.TipInfo) info;
        }
    }

    @Override
    protected void onDestroy() {
        // Also takes the listener when the activity ends before notifyGranted or notifyDenied ran;
        // an activity re-created after a configuration change keeps it for its new instance.
        if (isFinishing()) {
            PermissionsUtil.takeListener(key);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The system prompt pauses the activity, so the resume that follows it only sets the flag
        // again and leaves the outcome to onRequestPermissionsResult. A later resume, such as
        // after returning from settings, checks again.
        if (needCheck) {
            if (PermissionsUtil.hasPermission(this, permissions)) {
                notifyGranted();
            } else {
                requestPermissions(permissions);
                needCheck = false;
            }
        } else {
            needCheck = true;
        }
    }

    /**
     * Request the permissions at runtime.
     *
     * @param permissions The requested permissions.
     */
    private void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Success needs the matching request code, granted results and a fresh hasPermission
        // check; any other outcome counts as a denial.
        if (requestCode == REQUEST_CODE && PermissionsUtil.isGranted(grantResults)
                && PermissionsUtil.hasPermission(this, permissions)) {
            notifyGranted();
        } else {
            if (showTip) {
                showTipDialog();
            } else {
                notifyDenied();
            }
        }
    }

    /**
     * 权限被授予
     */
    private void notifyGranted() {
        // The listener is looked up by the intent's key; when none is found nobody is notified,
        // but the activity still finishes.
        PermissionListener listener = PermissionsUtil.takeListener(key);
        if (null != listener) {
            listener.onGranted(permissions);
        }
        finish();
    }

    /**
     * 权限被拒绝
     */
    private void notifyDenied() {
        PermissionListener listener = PermissionsUtil.takeListener(key);
        if (null != listener) {
            listener.onDenied(permissions);
        }
        finish();
    }

    /**
     * 展示提示弹窗
     */
    private void showTipDialog() {
        // Each empty field of tipInfo falls back to the resource used for the default tip. The
        // left button reports the denial; the right one opens settings without finishing, so the
        // next onResume checks again.
        new CommonTipsDialog.Builder()
                .setTitleText(TextUtils.isEmpty(tipInfo.title) ?
                        getResources().getString(R.string.help) : tipInfo.title)
                .setContentText(TextUtils.isEmpty(tipInfo.content) ?
                        getResources().getString(R.string.permission_help_content) : tipInfo.content)
                .setLeftButtonText(TextUtils.isEmpty(tipInfo.cancel) ?
                        getResources().getString(R.string.cancel) : tipInfo.cancel)
                .setRightButtonText(TextUtils.isEmpty(tipInfo.ensure) ?
                        getResources().getString(R.string.go_settings) : tipInfo.ensure)
                .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                    @Override
                    public void onLeftButtonClick(View view, CommonTipsDialog dialog) {
                        notifyDenied();
                    }

                    @Override
                    public void onRightButtonClick(View view, CommonTipsDialog dialog) {
                        PermissionsUtil.gotoSetting(PermissionActivity.this);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), PermissionActivity.class.getSimpleName());
    }
}
