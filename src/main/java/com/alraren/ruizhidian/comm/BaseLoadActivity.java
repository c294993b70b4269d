/*
 * Base activity that adds a lazily built loading dialog, toast-based error reporting for
 * BaseInterFaceView, runtime permission requests and page timing for statistics. The error methods
 * funnel into showError, which closes the loading dialog and toasts the message, or the net_error
 * string when the message is empty. Permission requests share one pending code and listener:
 * checkAndRequestPermissions stores them and may show an explanation dialog first, and
 * onRequestPermissionsResult answers only the latest code. The requestXxxWithFinish methods go
 * through PermissionsUtil instead and end in onPermissionReady or, if asked, finish the activity.
 */
package com.alraren.ruizhidian.comm;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.permission.PermissionListener;
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp;
import com.alraren.ruizhidian.utils.permission.PermissionsResultListener;
import com.alraren.ruizhidian.utils.permission.PermissionsUtil;
import com.alraren.ruizhidian.view.widget.dialog.CommonGravityLeftTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.CusProSmallBgDialog;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 所有需要检测登录态或者需要加载数据dialog的Activity的基类
 */
public abstract class BaseLoadActivity extends RxAppCompatActivity implements BaseInterFaceView {


    /**
     * Created lazily only by showLoadingDialog; showLoadingMessage does nothing before that, and
     * isLoadingShowing reports false until it exists.
     */
    public CusProSmallBgDialog loadingDialog;



    /**
     * 以下两个字段用于 activity 生命周期内处理权限，勿乱用
     */
    private PermissionsResultListener permissionListener;
    /**
     * Only the most recent request is tracked. A second call before the result arrives overwrites
     * both fields, and results for the earlier code are then ignored. The location and phone-state
     * helpers both use code 1, so their results cannot be told apart here.
     */
    private int pendingRequestCode;

    /**
     * Forces a font scale of 1, so the system font-size setting does not resize this activity's
     * text. The configuration taken from the resources is changed in place before a context is
     * created from it.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration configuration = newBase.getResources().getConfiguration();
        configuration.fontScale = (float) 1;//1为标准字体
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    /**
     * 关闭加载对话框
     */
    public void dismissLoading() {
        // Does nothing before the dialog has been created or while it is hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId());
    }

    /**
     * 判断加载对话框是否在显示中
     */
    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }


    /**
     * Goes through showErrorRes, so the loading dialog is closed and the net_error text is
     * toasted.
     */
    @Override
    public void getNetFail() {
        showErrorRes(R.string.net_error);
    }

    /**
     * resumeTime and pauseTime are read as they are. After a pause the end time is later than the
     * start time, but while the page is resumed pauseTime still holds the previous pause, or 0.
     */
    public StatisticsDataBean getStatisticsData() {
        StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
        statisticsDataBean.setStartTime(resumeTime);
        statisticsDataBean.setEndTime(pauseTime);
        statisticsDataBean.setPageTag(getPageTag());
        return statisticsDataBean;
    }

    @Override
    public void showErrorText(String msg) {
        // Reports with code -1; showError does not use the code, so only the message matters.
        showError(-1, msg);
    }


    @Override
    public void showError(int errorCode, String msg) {
        // The loading dialog is closed first; a null or empty message falls back to the net_error
        // string.
        dismissLoading();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        } else {
            ToastUtils.showResToast(R.string.net_error);
        }
    }

    @Override
    public void showErrorRes(int msg) {
        // Resolves the resource id to text; an unknown id throws Resources.NotFoundException.
        showErrorText(getResources().getString(msg));
    }

    @Override
    public void showErrorWithRes(int code, int msg) {
        showError(code, getResources().getString(msg));
    }

    /**
     * 检测是否有权限申请并授权
     *
     * @param permissionStr  权限解释
     * @param needPermission 需要的权限数组
     * @param reqCode        权限申请requestCode，必须唯一（针对当前Activity），否则会使回调紊乱
     */
    public void checkAndRequestPermissions(String permissionStr, final String[] needPermission, final int reqCode, final PermissionsResultListener listener) {
        // A null or empty array returns without changing the pending code or calling the listener.
        if (needPermission == null || needPermission.length == 0) {
            return;
        }
        //临时回调执行权限结果位置的缓存
        pendingRequestCode = reqCode;
        permissionListener = listener;

        // 6.0以下，通过
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later, any missing permission leads to a request. If all permissions are
            // already held, the listener is called at once without a request.
            if (hasUngrantedPermission(needPermission)) {
                requestPermissionsWithRationale(permissionStr, needPermission, reqCode);
            } else if (permissionListener != null) {
                permissionListener.onPermissionGranted();
            }
        } else {
            if (listener != null) {
                listener.onPermissionGranted();
            }
        }
    }

    /**
     * Returns true at the first permission that is not granted and false when all are granted.
     */
    private boolean hasUngrantedPermission(String[] needPermission) {
        for (String perm : needPermission) {
            if (ContextCompat.checkSelfPermission(BaseLoadActivity.this, perm)
                    != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据情况进行对话框提醒、或者直接申请权限
     */
    private void requestPermissionsWithRationale(final String permissionStr, final String[] needPermission,
                                                 final int reqCode) {
        // With no explanation text the system prompt appears directly. Otherwise an explanation
        // dialog comes first, and the request is made only when its right button is pressed.
        // Cancelling that dialog makes no request, so the stored listener gets no callback.
        if (EmptyUtils.isEmpty(permissionStr)) {
            requestPermissionsNow(permissionStr, needPermission, reqCode);
        } else {
            // 进行提醒
            new CommonGravityLeftTipsDialog.Builder()
                    .setTitleText("权限申请")
                    .setContentText(permissionStr)
                    .setLeftButtonText("取消")
                    .setRightButtonText("确定")
                    .setRightButtonListener((view, dialog) -> requestPermissionsFromDialog(needPermission, reqCode, view, dialog))
                    .build().show(getSupportFragmentManager(), "PermissionResultListenerImpBeforeDialog");
        }
    }

    private void requestPermissionsFromDialog(String[] mNeedPermission, int mReqCode, View view, CommonGravityLeftTipsDialog dialog) {
        // Only the permissions and the code are used; the result comes back through
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, mNeedPermission, mReqCode);
    }

    private boolean shouldShowRationale(String[] needPermission) {
        for (String perm : needPermission) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 申请权限
     */
    private void requestPermissionsNow(String permissionStr, final String[] needPermission, final int reqCode) {
        ActivityCompat.requestPermissions(this,
                needPermission, reqCode);
    }


    /**
     * 显示加载对话框
     */
    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void showLoadingRes(int loadingMsgRes) {
        showLoadingMessage(getResources().getString(loadingMsgRes));
    }

    public void showLoadingMessage(String loadingMsg) {
        // Works only once the dialog exists, so before the first showLoadingDialog it does
        // nothing. Unlike showLoadingDialog, it calls show even when the dialog is already
        // visible.
        if (loadingDialog != null) {
            loadingDialog.setLoadingDesc(loadingMsg);
            loadingDialog.show();
        }
    }

    public void showLoadingDialog(boolean isCanceledOnTouchOutside) {
        // The cancel flag takes effect only when the dialog is first created; later calls reuse it
        // with its original flags. Each new show clears the description, and a dialog already on
        // screen is left as it is, text included.
        if (loadingDialog == null) {
            loadingDialog = new CusProSmallBgDialog(this);
            loadingDialog.setCanceledOnTouchOutside3(isCanceledOnTouchOutside);
            loadingDialog.setCancelable(isCanceledOnTouchOutside);
        }
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.setLoadingDesc("");
                loadingDialog.show();
            }
        }

    }

    /**
     * 带动画的Activity方式启动
     */
    public void startActivityWithAnim(Intent intent, boolean showAnimation) {
        // Calls super.startActivity because this class overrides startActivity to route through
        // here; calling this.startActivity would recurse.
        super.startActivity(intent);
        if (showAnimation) {
            // Slides the new page in from the right; this has to come right after the start call
            // to apply to that transition.
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }


    // onCreate，一般用于初始化数据
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stamped in onResume and onPause and read by getStatisticsData.
     */
    public long resumeTime;
    public long pauseTime;


    @Override
    protected void onDestroy() {
        // Closes the loading dialog before the activity's window goes away.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back callbacks and any fragment back stack are
        // bypassed.
        finish();
    }

    /**
     * 判断权限集合
     *
     * @param permissions 权限数组
     * @return 申请结果：true为通过，false为未通过
     */
    public boolean isAllGranted(int[] permissions) {
        // True when every result is PERMISSION_GRANTED; an empty array also counts as all granted.
        // i and x advance together, so i walks the array once; for example {0, -1} returns false
        // at the second entry.
        boolean result = true;
        for (int i = 0, j = permissions.length, x = 0; x < j; x++, i++) {
            if (permissions[i] != PackageManager.PERMISSION_GRANTED) {
                result = false;
                break;
            }
        }
        return result;
    }

    //请求监听
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other code are ignored. A full grant calls onPermissionGranted on the
        // stored listener, and any denial calls showPermissionMissingDialog.
        if (requestCode == pendingRequestCode) {
            if (isAllGranted(grantResults)) {
                if (permissionListener != null) {
                    permissionListener.onPermissionGranted();
                }
            } else {
                if (permissionListener != null) {
                    permissionListener.showPermissionMissingDialog();
                }
            }
        }
    }


    @Override
    public void onPause() {
        // Stamped before super, so the time marks when pausing began; the analytics agent is told
        // after super.
        pauseTime = System.currentTimeMillis();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Stamped after super and the analytics call, so it marks when the page was fully resumed.
        resumeTime = System.currentTimeMillis();
    }


    /**
     * 打开页面上报数据统计的tag
     */
    public String getPageTag() {
        return "";
    }


    @Override
    public void startActivity(Intent intent) {
        // Every startActivity call on this activity goes through startActivityWithAnim with no
        // animation.
        startActivityWithAnim(intent, false);
    }

    /**
     * 权限管理1
     *
     * @param permissionStr       权限说明
     * @param listener 权限回调
     */
    public void requestAudioPermission(String permissionStr, PermissionResultListenerImp listener) {
        // The helpers use fixed codes: 101 audio, 3 camera and storage, 10001 audio with camera, 1
        // location and phone state, 7 storage, 2 voice, 4 install.
        checkAndRequestPermissions(permissionStr, new String[]{Manifest.permission.RECORD_AUDIO}, 101, listener);
    }

    /**
     * 权限管理2
     */
    public void requestCameraAndStoragePermission(String permissionStr, PermissionResultListenerImp listener) {
        checkAndRequestPermissions(permissionStr, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 3, listener);
    }

    /**
     * 权限管理3
     */
    public void requestLianmaiPermission(PermissionResultListenerImp listener) {
        String[] needPermission = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        checkAndRequestPermissions(getResources().getString(R.string.permission_lianmai_before), needPermission, 10001, listener);
    }

    /**
     * 权限管理4
     */
    public void requestLocationPermission(PermissionResultListenerImp listener) {
        String[] needPermission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        checkAndRequestPermissions("获取位置需要您的允许", needPermission, 1, listener);
    }



    /**
     * 权限管理5
     *
     * @param permissionStr       权限说明
     */
    public void requestStoragePermission(String permissionStr, PermissionResultListenerImp listener) {
        String[] needPermission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        checkAndRequestPermissions(permissionStr, needPermission, 7, listener);
    }

    public void requestPhoneStatePermission(PermissionResultListenerImp listener) {
        checkAndRequestPermissions("获取手机权限需要您的允许", new String[]{Manifest.permission.READ_PHONE_STATE}, 1, listener);
    }

    /**
     * 权限管理6
     */
    public void requestVoiceSendPermission(PermissionResultListenerImp listener) {
        checkAndRequestPermissions("发送语音需要您的允许", new String[]{Manifest.permission.RECORD_AUDIO}, 2, listener);
    }


    /**
     * 权限管理10
     */
    public void requestInstallPermission(PermissionResultListenerImp listener) {
        checkAndRequestPermissions("更新App需要您的允许", new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 4, listener);
    }

    /**
     * 文件存储权限（已完成回调）
     */
    public void requestFileStorage(Context nullableContext) {
        // Finishes the activity when the permission is denied.
        requestFileStorageWithFinish(nullableContext, true);
    }

    /**
     * 文件存储权限（可决定回调）
     */
    public void requestFileStorageWithFinish(Context nullableContext, final boolean finishOnDenied) {
        // Uses PermissionsUtil rather than checkAndRequestPermissions, so pendingRequestCode and
        // permissionListener stay untouched. A grant calls onPermissionReady, and a denial
        // finishes the activity only when finishOnDenied is true.
        PermissionsUtil.requestPermissions(this, R.string.file_storage,
                PermissionsUtil.FILE_STORAGE_PERMISSIONS, new PermissionListener() {
                    @Override
                    public void onDenied(String[] deniedPermission) {
                        if (finishOnDenied) {
                            BaseLoadActivity.this.finish();
                        }
                    }

                    @Override
                    public void onGranted(String[] grantedPermission) {
                        onPermissionReady();
                    }
                });
    }

    /**
     * 请求短信接收权限（已完成回调）
     */
    public void requestSmsPermission(Context nullableContext) {
        requestSmsPermissionWithFinish(nullableContext, true);
    }

    /**
     * 请求短信接收权限（可决定回调）
     */
    public void requestSmsPermissionWithFinish(final Context context, final boolean finishOnDenied) {
        // Same flow as the file-storage request, with the SMS permissions and the receive_sms
        // explanation.
        PermissionsUtil.requestPermissions(this, R.string.receive_sms,
                PermissionsUtil.SMS_PERMISSIONS, new PermissionListener() {
                    @Override
                    public void onDenied(String[] deniedPermission) {
                        if (finishOnDenied) {
                            BaseLoadActivity.this.finish();
                        }
                    }

                    @Override
                    public void onGranted(String[] grantedPermission) {
                        onPermissionReady();
                    }
                });
    }

    /**
     * 相机权限（已完成回调）
     */
    public void requestCameraPermission(Context nullableContext) {
        requestCameraPermissionWithFinish(nullableContext, true);
    }

    /**
     * 相机权限（可决定回调）
     */
    public void requestCameraPermissionWithFinish(Context nullableContext, final boolean finishOnDenied) {
        // Works like the other PermissionsUtil requests, except that a grant is checked again with
        // DeviceUtils.hasCameraPermission. If that check fails, a reminder toast is shown, the
        // activity finishes when finishOnDenied is set, and onPermissionReady is not called.
        PermissionsUtil.requestPermissions(this, R.string.camera_storage,
                PermissionsUtil.CAMERA_PERMISSIONS, new PermissionListener() {
                    @Override
                    public void onDenied(String[] deniedPermission) {
                        if (finishOnDenied) {
                            BaseLoadActivity.this.finish();
                        }
                    }

                    @Override
                    public void onGranted(String[] grantedPermission) {
                        if (!DeviceUtils.hasCameraPermission()) {
                            ToastUtils.showResToast(R.string.open_camera_permission_remind);
                            if (finishOnDenied) {
                                BaseLoadActivity.this.finish();
                            }
                            return;
                        }
                        onPermissionReady();
                    }
                });
    }

    /**
     * 权限请求成功后回调方法（如需在允许 permission 后进行业务操作，需实现该方法）
     */
    public void onPermissionReady() {

    }

}
