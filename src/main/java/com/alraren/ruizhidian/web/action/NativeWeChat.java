/*
 * Connects a WebView page's JavaScript calls to native Android work: permission checks and
 * prompts, audio recording with upload, QR scanning, WeChat binding, sharing, opening shop and
 * landing pages, and exporting user info as JSON. Methods marked @JavascriptInterface run on the
 * WebView's background thread, so calls that touch views move to the main thread through
 * runOnUiThread or a main-looper Handler. Many calls cast the host Context to WebActivity,
 * BaseActivity or FragmentActivity. Recording and scanning go through
 * BaseActivity.checkAndRequestPermissions with a cached listener object whose onPermissionGranted
 * starts the work. Recording state and uploaded file URLs reach the page through the
 * IRecordStateListener given to setRecordStateListener.
 */
package com.alraren.ruizhidian.web.action;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity;
import com.alraren.ruizhidian.asurface.activity.HonorPosterShareActivity;
import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity;
import com.alraren.ruizhidian.asurface.activity.WebActivity;
import com.alraren.ruizhidian.asurface.iview.WeChatBindView;
import com.alraren.ruizhidian.bean.JumoToBuyBean;
import com.alraren.ruizhidian.bean.LandingPageBean;
import com.alraren.ruizhidian.bean.LandingPageBean2;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.WebSharedInfoBean;
import com.alraren.ruizhidian.bean.event.PkPunchEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.presenter.WeChatBindPresenter;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.AudioFocusManager;
import com.alraren.ruizhidian.utils.CopyUtil;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FileUtil;
import com.alraren.ruizhidian.utils.HomeLauncher;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.OSSClientUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp;
import com.alraren.ruizhidian.utils.share.ShareWXUtil;
import com.alraren.ruizhidian.utils.share.ShareWxNoPopHelper;
import com.alraren.ruizhidian.utils.share.ThirdLoginUtil;
import com.alraren.ruizhidian.view.widget.dialog.CommonGravityLeftTipsDialog;
import com.alraren.ruizhidian.zxing.activity.CaptureActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述:H5页面与原生交互的JS接口类
 */
public class NativeWeChat implements WeChatBindView {

    /**
     * Request code used when CaptureActivity is started for a result, so the scan result returns
     * to the host activity's onActivityResult under this value.
     */
    public static final int REQUEST_CODE_SCAN = 5000;
    /**
     * Host passed in by the creator; its runtime type decides which bridge calls do anything,
     * since most calls check or cast it.
     */
    private final Context context;
    /**
     * Created on the first WeChat auth that returns data, then reused; it reports back through
     * this object's WeChatBindView methods.
     */
    private WeChatBindPresenter bindPresenter;
    /**
     * Built on the first start-record request and kept, so later pause, resume and focus requests
     * reach the same recorder listeners and AudioFocusManager.
     */
    private RecordPermission recordPermission;
    /**
     * Read only when recordPermission is first built; that instance keeps a weak reference to
     * whatever listener was set at that moment.
     */
    private IRecordStateListener recordStateListener;
    /**
     * Built on the first scan request and reused for every later one.
     */
    private ScanQrCodePermission scanQrCodePermission;
    /**
     * May be null; appHeadphoneConnected checks it before posting the notification.
     */
    private IAppHeadphoneConnectedListener headphoneConnectedListener;

    /**
     * Stores the host only; listeners are attached later through the setters.
     */
    public NativeWeChat(Context context) {
        this.context = context;
    }

    /**
     * Returns false on the first ungranted permission, true when every entry is granted; an empty
     * array gives true.
     */
    private boolean hasPermissions(String[] permissions) {
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(context, perm)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the camera only, passing request code 7 and a rationale string to the BaseActivity
     * helper, which calls ScanQrCodePermission back with the result.
     */
    private void requestScanQrCodePermission(final BaseActivity activity) {
        String[] scanQrCodePerms = {Manifest.permission.CAMERA};
        if (EmptyUtils.isEmpty(scanQrCodePermission)) {
            scanQrCodePermission = new ScanQrCodePermission(activity);
        }
        activity.checkAndRequestPermissions(context.getResources().getString(R.string.permission_scan_qrcode_before),
                scanQrCodePerms, 7, scanQrCodePermission);
    }

    /**
     * Dereferences the listener without a check, relying on the non-empty test done in
     * appHeadphoneConnected just before it is posted.
     */
    private void notifyHeadphoneConnected() {
        headphoneConnectedListener.onHeadphoneConnected();
    }

    /**
     * Only the landing code and goods id come from the bean; the other four arguments to
     * HomeLauncher.launch are empty strings.
     */
    private void openLandingPage(LandingPageBean bean) {
        HomeLauncher.launch(context, "",
                "",
                bean.getLandingCode(),
                "",
                bean.getGoodsId(),
                "");
    }

    /**
     * Passes all six bean fields through, unlike openLandingPage which fills only two.
     */
    private void openLandingPage2(LandingPageBean2 bean) {
        HomeLauncher.launch(context, bean.getEntranceType(),
                bean.getEntranceId(),
                bean.getLandingCode(),
                bean.getTargetUrl(),
                bean.getGoodsId(),
                bean.getTitle());
    }

    /**
     * Called only from showTitleView after its instanceof WebActivity check, so the cast holds
     * there.
     */
    private void setTitleViewVisible(boolean isVisible) {
        ((WebActivity) context).setTitleBarVisible(isVisible);
    }

    /**
     * Reached from weakUpShare, which posts it to the main thread only for a WebActivity host.
     */
    private void weakUpShareInfo(WebSharedInfoBean bean) {
        ((WebActivity) context).showSharePopup(bean);
    }

    /**
     * Differs from weakUpSharePictureNew2 only in the false flag passed as sharePicture's second
     * argument.
     */
    private void weakUpSharePicture2(final String base64Str) {
        ((WebActivity) context).sharePicture(base64Str, false);
    }

    private void weakUpSharePictureNew2(final String base64Str) {
        ((WebActivity) context).sharePicture(base64Str, true);
    }

    /**
     * Wraps one permission into an array so the same prompt logic in requestPermissions applies.
     */
    private void requestSinglePermission(final String permission, String msg) {
        requestPermissions(new String[]{permission}, msg);
    }

    /**
     * Hosts that are not a BaseActivity get no dialog and no request, since the dialog needs its
     * fragment manager.
     */
    private void requestPermissions(final String[] permissions, String msg) {
        if (!(context instanceof BaseActivity)) return;
        final BaseActivity activity = (BaseActivity) context;

        // 过滤出真正需要申请的权限
        List<String> needRequestList = new ArrayList<>();
        // Keeps only ungranted permissions, so the system request and the stored "asked" flags
        // cover just what is still missing.
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestList.add(perm);
            }
        }

        // Nothing is shown when every permission is already granted.
        if (needRequestList.isEmpty()) {
            // 已经全部授权
            return;
        }

        String[] needRequestPermissions = needRequestList.toArray(new String[0]);

        // 检查是否之前申请过 & 用户选择了“不再询问”
        boolean wasDeniedBefore = true;
        // wasDeniedBefore starts true and stays true only if every needed permission has its
        // "has_asked_" flag; shouldShowRationaleBefore turns true if any one permission reports a
        // rationale.
        boolean shouldShowRationaleBefore = false;

        for (String perm : needRequestPermissions) {
            // SharedPreferences 记录每个权限是否申请过
            boolean asked = SharedPreferenceUtil.getBoolean("has_asked_" + perm, false);
            if (!asked) {
                wasDeniedBefore = false;
            }

            // Android returns false here both before a first request and after the user chose not
            // to be asked again; the stored flag tells the two apart. Example: CAMERA asked once
            // and blocked gives asked true and rationale false, so the settings dialog appears.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                shouldShowRationaleBefore = true;
            }
        }

        // 如果之前申请过并选择了“不再询问”，则弹出去设置页的对话框
        if (wasDeniedBefore && !shouldShowRationaleBefore) {
            // Settings branch: a system request would be refused silently, so the right button
            // opens the app's settings page with code 964 instead.
            new CommonGravityLeftTipsDialog.Builder()
                    .setTitleText("权限申请")
                    .setContentText("所需权限已被拒绝，请前往设置手动开启")
                    .setLeftButtonText("知道了")
                    .setRightButtonText("去设置")
                    .setRightButtonListener(new IOnDialogRightButtonListener<CommonGravityLeftTipsDialog>() {
                        @Override
                        public void onRightButtonClick(View view, CommonGravityLeftTipsDialog dialog) {
                            AppUtils.goToAppSettings(activity, 964);
                        }
                    })
                    .build()
                    .show(activity.getSupportFragmentManager(), "permission_dialog");
        } else {
            // 正常申请权限
            new CommonGravityLeftTipsDialog.Builder()
                    .setTitleText("权限申请")
                    .setContentText(msg)
                    .setLeftButtonText("取消")
                    .setRightButtonText("确定")
                    .setRightButtonListener(new IOnDialogRightButtonListener<CommonGravityLeftTipsDialog>() {
                        @Override
                        public void onRightButtonClick(View view, CommonGravityLeftTipsDialog dialog) {
                            // The flags are written only when the user confirms, right before the
                            // system request; cancelling leaves the permission counted as never
                            // asked.
                            for (String perm : needRequestPermissions) {
                                SharedPreferenceUtil.putBoolean("has_asked_" + perm, true);
                            }
                            // Request code 963 goes to the activity's onRequestPermissionsResult;
                            // this bridge does not see that result, so the page must query again
                            // to learn the outcome.
                            ActivityCompat.requestPermissions(
                                    activity,
                                    needRequestPermissions,// 只申请未授权的权限
                                    963);
                        }
                    })
                    .build()
                    .show(activity.getSupportFragmentManager(), "permission_dialog");
        }
    }


    // 获取权限结果：2 已授权，1 未授权
    @JavascriptInterface
    public int appDeviceAuthonBridge(int type) {
        // Answers synchronously with 2 for granted or 1 otherwise; a 1 may come with a prompt
        // shown at the same time. Type 1 returns 2 without any check, and types such as 3 fall to
        // the default and return 1 with no prompt.
        switch (type) {
            case 1:
                return 2;

            case 2: //2 存储（本地相册）
                // Both storage permissions must be granted for 2; if either is missing, only the
                // missing ones are requested.
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (hasPermissions(perms)) return 2;
                requestPermissions(perms,
                        "为了保障本地图片选择功能正常使用，需要申请以下权限：\n" +
                                "1、存储读写权限");
                return 1;

            case 4: //录音
                // Checked inline, unlike the other cases which go through hasPermissions; the
                // result is the same for one permission.
                boolean recordAudio = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED;
                if (recordAudio) return 2;
                requestSinglePermission(Manifest.permission.RECORD_AUDIO,
                        "为了保障录音功能正常使用，需要申请以下权限：\n" +
                                "1、录音（麦克风）权限");
                return 1;

            case 5: // 5 相机拍照
                String[] camera = {Manifest.permission.CAMERA};
                if (hasPermissions(camera)) return 2;
                requestPermissions(camera,
                        "为了保障拍照功能正常使用，需要申请以下权限：\n" +
                                "1、相机（摄像头）权限");
                return 1;

            // Any unhandled type, for example 3, reports not granted and asks for nothing.
            default:
                return 1;
        }
    }

    @JavascriptInterface
    public void appHeadphoneConnected() {
        // With no listener set the call is ignored; the cast assumes a BaseActivity host.
        if (EmptyUtils.isNotEmpty(headphoneConnectedListener)) {
            ((BaseActivity) context).runOnUiThread(this::notifyHeadphoneConnected);
        }
    }

    /**
     * 通知 APP 需要登录，跳转到登录页
     */
    @JavascriptInterface
    public void appNeedLogin(String msg) {
        // The message argument is unused; navigation goes to a fixed ARouter path.
        ARouter.getInstance().build("/dkzs/loginSelect")
                .navigation();
    }

    @JavascriptInterface
    public void appStartRecord(int recordType) {
        // recordType follows handleRecordState: 1 start, 2 pause, 3 resume, 4 stop; this variant
        // also requests audio focus on start and resume.
        if (EmptyUtils.isEmpty(context)) return;
        if (context instanceof BaseActivity) {
            handleRecordState(recordType, (BaseActivity) context, true);
        }
    }

    @JavascriptInterface
    public void appStartRecordNoFocus(int recordType) {
        // Same commands as appStartRecord but with focus disabled, so recording starts or resumes
        // without requesting audio focus.
        if (EmptyUtils.isEmpty(context)) return;
        if (context instanceof BaseActivity) {
            handleRecordState(recordType, (BaseActivity) context, false);
        }
    }

    @JavascriptInterface
    public void bindWeChat() {
        // A new helper is made on each call; the auth result arrives later on the listener below.
        ThirdLoginUtil thirdLoginUtil = new ThirdLoginUtil();
        thirdLoginUtil.loginWithWx(context, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A null map ends the flow silently; a missing key yields null for that value,
                // which is still passed to the presenter.
                if (map != null) {
                    String nickName = map.get("name");
                    String unionId = map.get("unionid");
                    String openId = map.get("openid");
                    String accessToken = map.get("accessToken");
                    String refreshToken = map.get("refreshToken");
                    if (bindPresenter == null) {
                        // The presenter answers through showMessage on failure and onWeChatBound
                        // on success, both of which cast the host to WebActivity.
                        bindPresenter = new WeChatBindPresenter(context, NativeWeChat.this);
                    }
                    bindPresenter.bindWeChat(nickName, unionId, openId, accessToken, refreshToken);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    @JavascriptInterface
    public void changStatusBarColor(final String color) {
        if (EmptyUtils.isEmpty(context)) return;
        if (context instanceof WebActivity) {
            ((WebActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Color.parseColor takes forms such as "#FF0000" (red) or "#80FF0000"; an
                    // unparsable or null string throws, the exception is dropped and the bar keeps
                    // its current color.
                    try {
                        ((WebActivity) context).setStatusBarColor(Color.parseColor(color));
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void closePage() {
        if (EmptyUtils.isEmpty(context)) return;
        // finish is posted to the UI thread because bridge calls arrive on the WebView's
        // background thread.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).runOnUiThread(((BaseActivity) context)::finish);
        }
    }

    @JavascriptInterface
    public void copyToClipboard(String content) {
        // Copies and confirms with a toast without checking the content; the host can be any
        // Context.
        CopyUtil.copy(context, content);
        ToastUtils.showToast("复制成功");
    }

    @JavascriptInterface
    public void customerService(String content) {
        // Stops with a toast when the share SDK reports that the WeChat app is not installed.
        if (!ShareWXUtil.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtils.showToast(context.getResources().getString(R.string.not_install_wx));
            return;
        }

        // The launch intent is used only for its component, which is put on a fresh MAIN/LAUNCHER
        // intent with NEW_TASK so WeChat opens as from the home screen; the content argument is
        // unused.
        Intent appIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(appIntent.getComponent());
        context.startActivity(intent);
    }

    /**
     * WeChatBindView callback from the presenter; the failure text is handed to the WebActivity
     * host to show.
     */
    @Override
    public void showMessage(String msg) {
        ((WebActivity) context).notifyWeChatBindFail(msg);
    }

    @JavascriptInterface
    public void dismissSmallDialog() {
        // Any exception, including a ClassCastException for a host that is not a WebActivity, is
        // ignored.
        try {
            ((WebActivity) context).dismissLoading();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 获取用户信息json数据
     */
    @JavascriptInterface
    public String getAPPDakaUserInfo() {
        // Without a logged-in user id the page gets an empty string, not a JSON object, and must
        // check for that before parsing.
        String userId = UserInformation.getInstance().getDkaUserId();
        if (EmptyUtils.isEmpty(userId)) {
            return "";
        }
        String token = SharedPreferenceUtil.getString("token");
        String phone = UserInformation.getInstance().getTelephone();
        // Both "ID" and "dkaUserId" carry the same user id; the token comes from shared
        // preferences and the rest from the UserInformation singleton and device helpers.
        Map map = new HashMap();
        map.put("ID", userId);
        map.put("dkaUserId", userId);
        map.put("token", token);
        map.put("phone", phone);
        map.put("nickName", UserInformation.getInstance().getNickName());
        map.put("guId", DeviceUtils.getGuId());
        map.put("registerTime", UserInformation.getInstance().getRegisterTime());
        map.put("headImg", UserInformation.getInstance().getHeadImg());
        map.put("childAge", UserInformation.getInstance().getChildAge());
        map.put("grade", UserInformation.getInstance().getGrade());
        map.put("versionName", AppUtils.getVersionName(context));
        map.put("recordId", CourseStudyDataManage.getInstance().getCoursePackageId());
        return JsonUtils.toJson(map);
    }


    @JavascriptInterface
    public String getAPPDakaUserInfoBridge() {
        // Builds the same keys from the same sources as getAPPDakaUserInfo, so both bridge names
        // return identical JSON.
        String userId = UserInformation.getInstance().getDkaUserId();
        if (EmptyUtils.isEmpty(userId)) {
            return "";
        }
        String token = SharedPreferenceUtil.getString("token");
        String phone = UserInformation.getInstance().getTelephone();
        Map map = new HashMap();
        map.put("ID", userId);
        map.put("dkaUserId", userId);
        map.put("token", token);
        map.put("phone", phone);
        map.put("nickName", UserInformation.getInstance().getNickName());
        map.put("guId", DeviceUtils.getGuId());
        map.put("registerTime", UserInformation.getInstance().getRegisterTime());
        map.put("headImg", UserInformation.getInstance().getHeadImg());
        map.put("childAge", UserInformation.getInstance().getChildAge());
        map.put("grade", UserInformation.getInstance().getGrade());
        map.put("versionName", AppUtils.getVersionName(context));
        map.put("recordId", CourseStudyDataManage.getInstance().getCoursePackageId());
        return JsonUtils.toJson(map);
    }

    @JavascriptInterface
    public void honorPosterShare(String msg) {
        // An empty message opens nothing; otherwise the raw string is handed over under the
        // "content" extra for HonorPosterShareActivity to read.
        if (EmptyUtils.isEmpty(msg)) {
            return;
        }
        Intent intent = new Intent(context, HonorPosterShareActivity.class);
        intent.putExtra("content", msg);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void jumpConfirmOrderPage(String msg) {
        // Malformed JSON throws JSONException, which is swallowed, so no page opens.
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // optString returns an empty string for a missing key, so taoKeId is "" when
            // "taoKeArray" is absent.
            String taoKeArray = jsonObject.optString("taoKeArray");
            String taoKeId = EmptyUtils.isEmpty(taoKeArray) ? "" : taoKeArray;
            String goodsId = jsonObject.optString("goodsIds");
            // No goods ids means no order page.
            if (EmptyUtils.isEmpty(goodsId)) return;

            // 是否需要购买物料（默认为0）
            int isPurchaseMaterial = jsonObject.optInt("isGiftPackBuyMaterial");

            // Ids are split on '|': "101|205" gives two ShopBusBean entries, "101" and "205". A
            // trailing '|' adds nothing because split drops trailing empty strings, but "101||205"
            // yields an empty id in the middle.
            String[] ids = goodsId.split("\\|");
            ArrayList<ShopBusBean> list = new ArrayList<>();
            for (String id : ids) {
                ShopBusBean shopBusBean = new ShopBusBean();
                shopBusBean.setGoodsId(id);
                list.add(shopBusBean);
            }

            // 解析加购物料ID字符串（格式如："id1|id2|id3"）
            String addPurchaseGoodsIdsStr = jsonObject.optString("addPurchaseIds");
            // Stays empty when "addPurchaseIds" is absent; "7|8" gives ["7", "8"].
            ArrayList<String> addPurchaseGoodsIds = new ArrayList<>();
            if (EmptyUtils.isNotEmpty(addPurchaseGoodsIdsStr)) {
                String[] purchaseIds = addPurchaseGoodsIdsStr.split("\\|");
                Collections.addAll(addPurchaseGoodsIds, purchaseIds);
            }

            // The first argument is a fixed empty string and the count argument a fixed 1L; only
            // the goods list, the material flag, taoKeId and the extra ids vary with the message.
            Intent intent = PayNotGiftActivity.buildTaoKeIntent(
                    "",
                    context,
                    list,
                    1L,
                    isPurchaseMaterial, // 是否加购物料
                    taoKeId,
                    addPurchaseGoodsIds  // 加购物料goodsIds 列表
            );

            context.startActivity(intent);
        } catch (JSONException ignored) {
        }
    }

    @JavascriptInterface
    public void jumpToBuy(String json) {
        // goodsType "1" opens a single course detail and "2" a course package detail; any other
        // type, or a bean that parses as empty, does nothing.
        if (EmptyUtils.isEmpty(json)) return;
        JumoToBuyBean jumoToBuyBean = JsonUtils.fromJson(json, JumoToBuyBean.class);
        if (EmptyUtils.isEmpty(jumoToBuyBean)) return;
        if (TextUtils.equals(jumoToBuyBean.getGoodsType(), "1")) {
            // 单课程
            context.startActivity(CourseDetailActivity.newIntent(context, jumoToBuyBean.getGoodsId(), "", false, ""));
        } else if (TextUtils.equals(jumoToBuyBean.getGoodsType(), "2")) {
            // 课程包
            context.startActivity(CoursePackageDetailActivity.newIntent(context, jumoToBuyBean.getGoodsId()));
        }
    }

    @JavascriptInterface
    public void jumpToLandingPage(String msg) {
        // A message that parses to an empty bean is ignored; otherwise the launch is posted to the
        // main looper because the call arrives off the UI thread.
        LandingPageBean bean = JsonUtils.fromJson(msg, LandingPageBean.class);
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> openLandingPage(bean));
    }

    @JavascriptInterface
    public void jumpToLandingPage2(String msg) {
        // Same flow as jumpToLandingPage but with the richer bean, whose six fields all reach
        // HomeLauncher.
        LandingPageBean2 bean = JsonUtils.fromJson(msg, LandingPageBean2.class);
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> openLandingPage2(bean));
    }

    /**
     * Public, so the host can drive recording directly too. Type 1 requests audio and storage
     * under code 6, and recording starts in RecordPermission.onPermissionGranted; 2 pauses, 3
     * resumes and 4 stops the RecordManager singleton; any other value is ignored.
     */
    public void handleRecordState(int recordType, BaseActivity activity, boolean isFocus) {
        if (recordType == 1) {
            String[] perms = {Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //开始录音
            if (EmptyUtils.isEmpty(recordPermission)) {
                // Built once with the activity and listener current at that time; later calls
                // reuse it and update only the focus flag.
                recordPermission = new RecordPermission(activity, recordStateListener);
            }
            // Set before the permission check because onPermissionGranted reads it when the grant
            // arrives.
            recordPermission.setFocusEnabled(isFocus);
            activity.checkAndRequestPermissions(context.getResources().getString(R.string.permission_h5_game_theatre_record_before),
                    perms,
                    6,
                    recordPermission);
        } else if (recordType == 2) {
            RecordManager.getInstance().pause();
        } else if (recordType == 3) {
            RecordManager.getInstance().resume();
            // Focus is requested again only when a manager exists, which happens only after an
            // earlier focused start was granted.
            if (isFocus) {
                //重新获取音频焦点
                if (EmptyUtils.isNotEmpty(recordPermission) && EmptyUtils.isNotEmpty(recordPermission.getAudioFocusManager())) {
                    recordPermission.getAudioFocusManager().requestFocus();
                }
            }
        } else if (recordType == 4) {
            RecordManager.getInstance().stop();
        }
    }

    @JavascriptInterface
    public void openSystemBrowser(String url) {
        // Null host or empty URL returns without a toast.
        if (EmptyUtils.isEmpty(context) || TextUtils.isEmpty(url)) return;

        // 校验URL格式（只处理http/https协议）
        String lowerUrl = url.toLowerCase();
        if (!lowerUrl.startsWith("http://") && !lowerUrl.startsWith("https://")) {
            ToastUtils.showToast("链接不合法");
            return;
        }

        // 构建系统浏览器Intent
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the start work when the host Context is not an Activity.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // ActivityNotFoundException falls back to a chooser, and if that also fails the URL is
        // copied; any other exception goes straight to the copy fallback.
        try {
            // 方案1：直接启动（优先使用系统默认浏览器）
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            // 方案2：无默认浏览器时，创建Intent Chooser让用户选择
            try {
                Intent chooser = Intent.createChooser(browserIntent, "选择浏览器");
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(chooser);
            } catch (Exception e1) {
                // 方案3：兜底方案（失败后复制链接）
                CopyUtil.copy(context, url);
                ToastUtils.showToast("打开浏览器失败，链接已复制，可粘贴到浏览器手动下载");
            }
        } catch (Exception e) {
            // 捕获其他异常
            CopyUtil.copy(context, url);
            ToastUtils.showToast("打开浏览器失败，链接已复制，可粘贴到浏览器手动下载");
        }
    }

    @JavascriptInterface
    public void pkPunchSuccess(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // Missing keys read as 0 through optLong and optInt; malformed or null JSON ends in
            // the silent catch and posts nothing.
            long goodsId = jsonObject.optLong("goodsId");
            int punchTemplateType = jsonObject.optInt("punchTemplateType");

            PkPunchEvent pkPunchEvent = new PkPunchEvent(goodsId, punchTemplateType);
            // Delivered to subscribers on the default EventBus; this bridge does not await any
            // reply.
            EventBus.getDefault().post(pkPunchEvent);
        } catch (Exception ignore) {
        }
    }

    @JavascriptInterface
    public void scanQrCode() {
        // Non-BaseActivity hosts get no scan, because the permission helper belongs to
        // BaseActivity.
        if (EmptyUtils.isEmpty(context)) return;
        if (context instanceof BaseActivity) {
            requestScanQrCodePermission((BaseActivity) context);
        }
    }

    @JavascriptInterface
    public void shareWx(String shareAppType, String jsonStr) {
        if (EmptyUtils.isEmpty(jsonStr)) return;
        if (context instanceof BaseActivity)
        {
            // A new ShareWxNoPopHelper is built on the main thread for each call, with both
            // arguments passed through unchanged.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    new ShareWxNoPopHelper((BaseActivity) context).handleShareJson(shareAppType,jsonStr);
                }
            });

        }
    }

    @JavascriptInterface
    public void showTitleView(boolean isVisible) {
        // Only a WebActivity host can show or hide its title bar; the change runs on its UI
        // thread.
        if (EmptyUtils.isEmpty(context)) return;
        if (context instanceof WebActivity) {
            ((WebActivity) context).runOnUiThread(() -> setTitleViewVisible(isVisible));
        }
    }

    /**
     * Passing null makes later appHeadphoneConnected calls do nothing.
     */
    public void setHeadphoneConnectedListener(IAppHeadphoneConnectedListener listener) {
        headphoneConnectedListener = listener;
    }

    @JavascriptInterface
    public void weakUpShare(String msg) {
        // A message that parses to an empty bean shows no popup, and a non-WebActivity host parses
        // the message but shows nothing.
        WebSharedInfoBean bean = JsonUtils.fromJson(msg, WebSharedInfoBean.class);
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }
        if (context instanceof WebActivity) {
            new Handler(Looper.getMainLooper()).post(() -> weakUpShareInfo(bean));
        }
    }

    @JavascriptInterface
    public void weakUpSharePicture(final String base64Str) {
        // An empty string is dropped; the share runs on the main thread with the false flag
        // through weakUpSharePicture2.
        if (EmptyUtils.isEmpty(base64Str)) {
            return;
        }
        if (context instanceof WebActivity) {
            new Handler(Looper.getMainLooper()).post(() -> weakUpSharePicture2(base64Str));
        }
    }

    @JavascriptInterface
    public void weakUpSharePictureNew(final String base64Str) {
        // Same checks as weakUpSharePicture but shares through weakUpSharePictureNew2 with the
        // true flag.
        if (EmptyUtils.isEmpty(base64Str)) {
            return;
        }
        if (context instanceof WebActivity) {
            new Handler(Looper.getMainLooper()).post(() -> weakUpSharePictureNew2(base64Str));
        }
    }

    /**
     * The message is unused; finish is called directly on the bridge thread, and the cast assumes
     * a FragmentActivity host.
     */
    @JavascriptInterface
    public void workbenchCallBackApp(String msg) {
        ((FragmentActivity) context).finish();
    }

    @Override
    public void onWeChatUnbound() {
        // The presenter sends this for an unbind, which this page never asks for.
    }

    @Override
    public void onWeChatBound(String weChatName) {
        // The presenter reports a bind that went through here, with the WeChat nickname.
        ((WebActivity) context).onWeChatBindSuccess(weChatName);
    }

    /**
     * Must be set before the first start-record call, because RecordPermission captures the
     * listener only when it is built.
     */
    public void setRecordStateListener(IRecordStateListener stateListener) {
        recordStateListener = stateListener;
    }

    /**
     * Implemented by the host; its callback runs on the UI thread through appHeadphoneConnected.
     */
    public interface IAppHeadphoneConnectedListener {
        void onHeadphoneConnected();
    }

    /**
     * Holds the activity and listener only weakly, since the listeners it registers on the
     * RecordManager singleton keep this object reachable; the constructor configures the recorder
     * once per instance.
     */
    private static class RecordPermission extends PermissionResultListenerImp {
        private final WeakReference<BaseActivity> activityRef;
        private final WeakReference<IRecordStateListener> listenerRef;
        /**
         * Static, computed once from the application's files path; every recording is written
         * here, and the whole directory is deleted after any successful upload.
         */
        private static final String recordDirectory = FileUtil.getFilesPath(EducationApplication.getInstance()) + "/h5/record/";
        /**
         * Null until a focused start is granted; then created once and reused for later focus
         * requests.
         */
        private AudioFocusManager audioFocusManager;
        /**
         * Defaults to true and is overwritten by handleRecordState before each start request.
         */
        private boolean focusEnabled = true;

        public RecordPermission(BaseActivity activity, IRecordStateListener listener) {
            super(activity);
            activityRef = new WeakReference<>(activity);
            listenerRef = new WeakReference<>(listener);

            // Configures the shared recorder: initialisation, MP3 output and the directory above,
            // before any listener is attached.
            RecordManager.getInstance().init(EducationApplication.getInstance(), true); //初始化
            RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3); //录音格式 -- mp3
            RecordManager.getInstance().changeRecordDir(recordDirectory);//文件存储路径
            // Maps recorder states to page codes: RECORDING to 1, PAUSE to 2, STOP or FINISH to 3,
            // errors to 4; other states are not forwarded, and nothing happens once the listener
            // is collected.
            RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
                @Override
                public void onStateChange(RecordHelper.RecordState state) {
                    IRecordStateListener stateListener = listenerRef.get();
                    if (EmptyUtils.isEmpty(stateListener)) return;
                    if (state == RecordHelper.RecordState.RECORDING) {
                        stateListener.onRecordStateChanged(1);
                    } else if (state == RecordHelper.RecordState.PAUSE) {
                        stateListener.onRecordStateChanged(2);
                    } else if (state == RecordHelper.RecordState.STOP ||
                            state == RecordHelper.RecordState.FINISH) {
                        stateListener.onRecordStateChanged(3);
                    }
                }

                @Override
                public void onError(String error) {
                    if (EmptyUtils.isNotEmpty(listenerRef.get())) {
                        listenerRef.get().onRecordStateChanged(4);
                    }
                }
            });

            //录音监听
            RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
                @Override
                public void onResult(File result) {
                    // Each finished recording file is uploaded; recorder result errors are
                    // ignored.
                    String filePath = result.getPath();
                    uploadRecord(filePath);
                }

                @Override
                public void onError(String error) {
                }
            });

        }

        /**
         * Static, so it cannot reach instance state; only a transient focus loss pauses recording,
         * while a permanent loss or regained focus changes nothing and recording is not resumed
         * automatically.
         */
        private static void handleAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                RecordManager.getInstance().pause();
            }
        }

        private void uploadRecord(String path) {
            // Skips the upload when the path is empty or the activity has already been collected.
            if (EmptyUtils.isEmpty(path)) return;
            if (EmptyUtils.isEmpty(activityRef.get())) return;
            Uri uri = Uri.fromFile(new File(path));
            OSSClientUtil
                    .getInstance(activityRef.get()).uploadFile(
                            uri,
                            2,
                            "",
                            new OSSClientUtil.OnUploadListener() {
                                @Override
                                public void onProgress(long currentSize, long totalSize) {

                                }

                                // On success the whole record directory is removed, not just this
                                // file, and the returned URL goes to the listener; on failure the
                                // page receives state 4, and progress is ignored.
                                @Override
                                public void onSuccess(PutObjectResult putObjectResult, String imgUrl) {
                                    //上传成功
                                    FileUtil.deleteDir(recordDirectory); //上传成功后，删除录音文件
                                    if (EmptyUtils.isNotEmpty(listenerRef.get())) {
                                        listenerRef.get().onRecordUploaded(imgUrl);
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    if (EmptyUtils.isNotEmpty(listenerRef.get())) {
                                        listenerRef.get().onRecordStateChanged(4);
                                    }
                                }
                            });
        }

        @Override
        public void showPermissionMissingDialog() {
            // On denial a failure dialog with the recording rationale is shown and the page
            // receives state 4, so it does not wait for a start.
            if (EmptyUtils.isEmpty(activityRef.get())) return;
            super.showPermissionFailedDialog(activityRef.get().getResources()
                    .getString(R.string.permission_h5_game_theatre_record));
            if (EmptyUtils.isNotEmpty(listenerRef.get())) {
                listenerRef.get().onRecordStateChanged(4);
            }
        }

        public AudioFocusManager getAudioFocusManager() {
            return audioFocusManager;
        }

        public void setFocusEnabled(boolean focusEnabled) {
            this.focusEnabled = focusEnabled;
        }

        @Override
        public void onPermissionGranted() {
            // When focus is enabled the manager is created once and focus is requested on every
            // grant; recording starts only while the app is in the foreground, otherwise it
            // returns with no state sent to the page.
            if (EmptyUtils.isEmpty(activityRef.get())) return;
            if (focusEnabled) {
                if (EmptyUtils.isEmpty(audioFocusManager)) {
                    audioFocusManager = new AudioFocusManager(activityRef.get());
                    audioFocusManager.setFocusChangeListener(focusChange -> handleAudioFocusChange(focusChange));
                }
                audioFocusManager.requestFocus();
            }
            if (!EducationApplication.getInstance().isInForeground) {
                return;
            }
            RecordManager.getInstance().start();
        }
    }

    /**
     * Camera counterpart of RecordPermission: denial shows the scan rationale dialog, and a grant
     * opens CaptureActivity.
     */
    private static class ScanQrCodePermission extends PermissionResultListenerImp {
        private final WeakReference<BaseActivity> activityRef;

        public ScanQrCodePermission(BaseActivity activity) {
            super(activity);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void showPermissionMissingDialog() {
            if (EmptyUtils.isEmpty(activityRef.get())) return;
            super.showPermissionFailedDialog(activityRef.get().getResources()
                    .getString(R.string.permission_scan_qrcode));
        }


        @Override
        public void onPermissionGranted() {
            // The activity must still exist and not be finishing before CaptureActivity is started
            // with REQUEST_CODE_SCAN.
            if (activityRef.get() == null) return;
            if (activityRef.get().isFinishing()) return;
            Intent intent = new Intent(activityRef.get(), CaptureActivity.class);
            activityRef.get().startActivityForResult(intent, REQUEST_CODE_SCAN);
        }
    }

    public interface IRecordStateListener {
        /**
         * @param recordState 1，录音中；2，暂停；3，停止；4，失败
         */
        void onRecordStateChanged(int recordState);

        /**
         * Receives the URL returned by a successful upload in RecordPermission.uploadRecord.
         */
        void onRecordUploaded(String url);
    }
}
