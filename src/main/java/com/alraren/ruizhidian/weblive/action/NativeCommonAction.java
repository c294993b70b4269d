/*
 * Bridges a WebView page to native app features: each @JavascriptInterface method is called from
 * page JavaScript on the WebView's bridge thread, checks the host Context's runtime type and,
 * where it touches UI, hops to the main thread through runOnUiThread or a main-looper Handler.
 * Getter methods answer synchronously with a JSON string, or an empty string when the host or data
 * is unavailable. Two listener fields let the host handle WeChat pay and the AI share page itself.
 * The permission path runs appDeviceAuthonBridge, then allPermissionsGranted, then
 * requestPermissions, which stores "has_asked_" flags in shared preferences to tell a first
 * request from a permanent denial.
 */
package com.alraren.ruizhidian.weblive.action;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.asurface.activity.CourseAudioPlayActivity;
import com.alraren.ruizhidian.asurface.activity.CourseVideoActivity;
import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity;
import com.alraren.ruizhidian.bean.LandingPageBean;
import com.alraren.ruizhidian.bean.LandingPageBean2;
import com.alraren.ruizhidian.bean.ShareEntity;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.VirtualUserResult;
import com.alraren.ruizhidian.bigChinese.BigChineseActivity;
import com.alraren.ruizhidian.bigChinese.NickNameDialog;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.math.dialog.AiMathSettingsDialog;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.CopyUtil;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.HomeLauncher;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.share.ShareWXUtil;
import com.alraren.ruizhidian.utils.share.ShareWxNoPopHelper;
import com.alraren.ruizhidian.view.widget.dialog.CommonGravityLeftTipsDialog;
import com.alraren.ruizhidian.weblive.LiveWebViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * - 描述:应用通用
 */
public class NativeCommonAction {
    private final String TAG = "tag_h5";
    /**
     * Host passed at construction and never replaced; most bridge methods act only when it is a
     * BaseActivity, LiveWebViewActivity, BigChineseActivity or one of the course play activities,
     * and otherwise return without doing anything.
     */
    private final Context mContext;

    public NativeCommonAction(Context context) {
        this.mContext = context;
    }

    /**
     * - 微信支付：参数
     */
    @JavascriptInterface
    public void wxPay(String jsonString) {
        // The raw JSON is forwarded unparsed and still on the bridge thread, so a listener that
        // touches views must switch threads itself; with no listener registered the call is
        // dropped.
        if (mNativeCommonListener != null) {
            mNativeCommonListener.onWxPay(jsonString);
        }
    }

    /**
     * Null until the host calls setNativeCommonListener, so payment requests that arrive before
     * registration are lost.
     */
    NaticeCommonListener mNativeCommonListener = null;

    public void setNativeCommonListener(NaticeCommonListener listener) {
        mNativeCommonListener = listener;
    }

    public interface NaticeCommonListener {
        void onWxPay(String jsonString);
    }

    /**
     * - 微信分享
     */
    @JavascriptInterface
    public void shareWx(String jsonString) {
        if (EmptyUtils.isEmpty(jsonString))
            return;
        if (EmptyUtils.isEmpty(mContext))
            return;
        // Parsing and sharing both run inside the UI-thread runnable; a host that is not a
        // BaseActivity ignores the request.
        if (mContext instanceof BaseActivity)
            ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShareEntity entity = JsonUtils.fromJson(jsonString,
                            ShareEntity.class);
                    ShareWXUtil.getInstance().shareEntity(entity);
                }
            });
    }

    /**
     * Two-argument form: here only share_web_h5 is required, and jsonString goes to
     * ShareWxNoPopHelper unchecked, which handles the share without the path of the one-argument
     * form.
     */
    @JavascriptInterface
    public void shareWx(String jsonString, String share_web_h5) {
        if (EmptyUtils.isEmpty(share_web_h5))
            return;

        if (mContext instanceof BaseActivity) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    new ShareWxNoPopHelper((BaseActivity) mContext)
                            .handleShareJson(jsonString, share_web_h5);
                }
            });
        }
    }

    /**
     * - 隐藏关闭栏
     */
    @JavascriptInterface
    public void showTitleView(boolean isShowTitle) {
        if (EmptyUtils.isEmpty(mContext))
            return;

        // Only LiveWebViewActivity has a title bar to toggle; on other hosts the call has no
        // effect.
        if (mContext instanceof LiveWebViewActivity) {
            ((LiveWebViewActivity) mContext).runOnUiThread(() -> {
                ((LiveWebViewActivity) mContext).setTitleBarVisible(isShowTitle);
            });
        }
    }

    /**
     * - 关闭webview页面
     */
    @JavascriptInterface
    public void closePage() {
        if (EmptyUtils.isEmpty(mContext))
            return;

        // finish() is posted to the UI thread because the bridge call arrives on a background
        // thread.
        if (mContext instanceof BaseActivity)
            ((BaseActivity) mContext)
                    .runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) mContext).finish();
                        }
                    });

    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void workbenchCallBackApp(String jsonString) {
        if (EmptyUtils.isEmpty(mContext))
            return;

        // Ends the host page in the same way as closePage.
        if (mContext instanceof BaseActivity)
            ((BaseActivity) mContext)
                    .runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) mContext).finish();
                        }
                    });

    }


    @JavascriptInterface
    public void dismissSmallDialog() {
        // Both try blocks discard any exception, so a failure while hiding the loading view never
        // reaches the page.
        try {
            if (EmptyUtils.isEmpty(mContext))
                return;
            if (mContext instanceof BaseActivity)
                ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ((BaseActivity) mContext).dismissLoading();
                        } catch (Exception e) {
                        }
                    }
                });
        } catch (Exception e) {
        }
    }



    /**
     * - 应用授权
     *
     * @param appDeviceType 授权类型（1: 直接返回已授权 2: 文件照片-存储
     *                      4: 麦克风 5: 摄像头）
     * @return 2 已授权，1 未授权或未知类型
     */
    @JavascriptInterface
    public int appDeviceAuthonBridge(int appDeviceType) {
        // Returns 2 when granted and 1 otherwise; when a permission is missing it only opens the
        // explanation dialog and returns 1 at once, without waiting for the user, so the page has
        // to call again to learn the outcome. Example: type 5 without camera permission shows the
        // camera dialog and returns 1.
        switch (appDeviceType) {
            case 2: // 文件照片-存储
                String[] storagePermissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                if (allPermissionsGranted(storagePermissions)) {
                    return 2;  // 已授权
                }
                requestPermissions(storagePermissions,
                        "为了保障本地图片选择功能正常使用，需要申请以下权限：\n1、存储读写权限");
                return 1;  // 需要申请

            // Type 1 reports granted without checking any permission.
            case 1:
                return 2;

            case 4: // 麦克风
                // Same check as allPermissionsGranted for a single permission, with the request
                // sent through the one-permission wrapper.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    return 2;
                }
                requestPermission(Manifest.permission.RECORD_AUDIO,
                        "为了保障录音功能正常使用，需要申请以下权限：\n1、录音（麦克风）权限");
                return 1;  // 需要申请

            case 5: // 摄像头
                String[] cameraPermissions = {Manifest.permission.CAMERA};
                if (allPermissionsGranted(cameraPermissions)) {
                    return 2;  // 已授权
                }
                requestPermissions(cameraPermissions,
                        "为了保障拍照功能正常使用，需要申请以下权限：\n1、相机（摄像头）权限");
                return 1;  // 需要申请

            // Any other type, such as 3, falls through to 1 without requesting anything.
            default:
                break;
        }
        return 1;
    }

    // 判断所有权限是否已授予
    private boolean allPermissionsGranted(String[] permissions) {
        // An empty array passes the loop and counts as granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestPermission(String permission, String content) {
        // 调用多权限申请方法，仅传入一个权限
        requestPermissions(new String[]{permission}, content);
    }

    private void requestPermissions(String[] permissions, String content) {
        // A host that is not a BaseActivity cannot show the dialog or request permissions, so
        // nothing happens, although the caller still returns 1.
        if (!(mContext instanceof BaseActivity)) return;

        BaseActivity activity = (BaseActivity) mContext;

        // 收集真正未授权的权限
        List<String> unauthorizedPermissions = new ArrayList<>();
        // Only still-missing permissions are requested and flagged. Example: for storage with read
        // granted and write denied, deniedPermissions holds just the write permission.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                unauthorizedPermissions.add(permission);
            }
        }

        // 所有权限都已授权，直接返回
        if (unauthorizedPermissions.isEmpty()) return;

        String[] deniedPermissions = unauthorizedPermissions.toArray(new String[0]);


        // 判断用户是否永久拒绝授权
        boolean hasRequested = true;
        boolean shouldShowRationale = false;
        for (String permission : deniedPermissions) {
            if (!SharedPreferenceUtil.getBoolean("has_asked_" + permission, false)) {
                hasRequested = false;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                shouldShowRationale = true;
            }
        }

        // 用户永久拒绝授权 → 引导去设置
        if (hasRequested && !shouldShowRationale) {
            // With a permanent denial the system dialog would not appear, so the user is sent to
            // the app settings screen with request code 964 instead.
            new CommonGravityLeftTipsDialog.Builder()
                    .setTitleText("权限申请")
                    .setContentText("所需权限已被拒绝，请前往设置手动开启")
                    .setLeftButtonText("知道了")
                    .setRightButtonText("去设置")
                    .setRightButtonListener(new IOnDialogRightButtonListener<CommonGravityLeftTipsDialog>() {
                        @Override
                        public void onRightButtonClick(View view, CommonGravityLeftTipsDialog dialog) {
                            AppUtils.openAppSettings(activity, 964);
                        }
                    })
                    .build()
                    .show(activity.getSupportFragmentManager(), "permission_dialog");
            // Return here so the explanation dialog below is not shown as well.
            return;
        }

        // 首次请求或可继续触发 → 引导说明 + 申请
        new CommonGravityLeftTipsDialog.Builder()
                .setTitleText("权限申请")
                .setContentText(content)
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setRightButtonListener(new IOnDialogRightButtonListener<CommonGravityLeftTipsDialog>() {
                    @Override
                    public void onRightButtonClick(View view, CommonGravityLeftTipsDialog dialog) {
                        // 标记已请求所有未授权权限
                        for (String permission : deniedPermissions) {
                            // Flags are written only when the user presses confirm; cancelling
                            // leaves a first-request state, so the next call explains again
                            // instead of sending the user to settings.
                            SharedPreferenceUtil.putBoolean("has_asked_" + permission, Boolean.TRUE);
                        }
                        // Code 963 marks this request; the grant result goes to the activity's
                        // onRequestPermissionsResult, not back to this class or the page.
                        ActivityCompat.requestPermissions(activity, deniedPermissions, 963);
                    }
                })
                .build()
                .show(activity.getSupportFragmentManager(), "permission_dialog");
    }

    /**
     * - 复制功能
     */
    @JavascriptInterface
    public void copyToClipboard(String message) {
        CopyUtil.copyToClipboard(mContext, message);
        // The success toast follows the copy call without checking any result.
        ToastUtils.showToast("复制成功");
    }

    /**
     * - 获取大模型声音配置
     */
    @JavascriptInterface
    public String getDayuwenConfigBridge() {
        // Empty string means no config: no host, a host other than BigChineseActivity, or a JSON
        // error.
        if (mContext == null) return "";
        if (mContext instanceof BigChineseActivity) {
            try {
                JSONObject output = new JSONObject();

                String aiNickName = NickNameDialog.Companion.getNickName();
                // Falls back to the account's own nickname when no AI nickname is set in
                // NickNameDialog.
                String nickName = EmptyUtils.isEmpty(aiNickName) ? UserInformation.getInstance().getNickName() : aiNickName;
                output.put("aiNickName", nickName);
                output.put("speakOpen", AiMathSettingsDialog.isReadAloudEnabled());
                // speakSpeed is the stored speed position, not a raw playback rate.
                output.put("speakSpeed", AiMathSettingsDialog.getCurrentSpeedPosition());

                return output.toString();
            } catch (JSONException e) {
                return "";
            }
        }
        return "";
    }

    /**
     * - 设置大模型声音配置
     */
    @JavascriptInterface
    public void setDayuwenConfigBridge(String jsonData) {
        // Settings are static on AiMathSettingsDialog, so any host may change them; malformed JSON
        // throws before anything is saved.
        if (mContext == null) return;
        try {
            JSONObject input = new JSONObject(jsonData);
            // A missing "speakOpen" key reads as false and turns read-aloud off.
            boolean speakOpen = input.optBoolean("speakOpen");
            AiMathSettingsDialog.setReadAloudEnabled(speakOpen);

            // A missing "speakSpeed" reads as 0; it is compared with the position of each speed
            // value.
            int speakSpeed = input.optInt("speakSpeed");
            int index = 0;
            List<Float> floats = AiMathSettingsDialog.Companion.getSpeedValues();
            for (int i = 0; i < floats.size(); i++) {
                int position = AiMathSettingsDialog.speedValueToPosition(floats.get(i));
                if (position == speakSpeed) {
                    // Saves the 1-based index of the matching speed value. Example: if the third
                    // value maps to speakSpeed, index 3 is saved. With no match, speakOpen is
                    // still saved but the speed position stays as it was; with several matches the
                    // last one wins.
                    index = i + 1;
                    AiMathSettingsDialog.saveSpeedPosition(index);
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * - 获取本人学生列表
     */
    @JavascriptInterface
    public String getDayuwenStudentListBridge() {
        if (mContext == null) return "";
        if (mContext instanceof BigChineseActivity) {
            List<VirtualUserResult> virtualUsers = ((BigChineseActivity) mContext).getVirtualUsers();
            // A null or empty list gives an empty string rather than "[]".
            if (virtualUsers == null || virtualUsers.isEmpty()) {
                return "";
            }
            return JsonUtils.toJson(virtualUsers);
        }
        return "";
    }

    /**
     * - 获取APP用户信息方法
     */
    @JavascriptInterface
    public String getAPPDakaUserInfoBridge() {
        // Without a dkaUserId the page gets an empty string and no other fields are read.
        String dkaUserId = UserInformation.getInstance().getDkaUserId();
        if (EmptyUtils.isEmpty(dkaUserId)) return "";
        // The token comes from shared preferences, not from UserInformation.
        String token = SharedPreferenceUtil.getString("token");
        String phone = UserInformation.getInstance().getTelephone();
        // Device id is read, or created on first use, by DeviceUtils.
        String guid = DeviceUtils.getOrCreateDeviceId();

        Map<String, Object> map = new HashMap<>();
        // "ID" and "dkaUserId" carry the same value.
        map.put("ID", dkaUserId);
        map.put("dkaUserId", dkaUserId);
        map.put("token", token);
        map.put("phone", phone);
        map.put("nickName", UserInformation.getInstance().getNickName());
        map.put("guId", guid);
        map.put("registerTime", UserInformation.getInstance().getRegisterTime());
        map.put("headImg", UserInformation.getInstance().getHeadImg());
        map.put("childAge", UserInformation.getInstance().getChildAge());
        map.put("grade", UserInformation.getInstance().getGrade());
        map.put("versionName", AppUtils.getVersionName(mContext));
        //记录ID
        map.put("recordId", CourseStudyDataManage.getInstance().getCoursePackageId());
        return JsonUtils.toJson(map);
    }

    @JavascriptInterface
    public String getAPPDakaUserInfo() {
        String dkaUserId = UserInformation.getInstance().getDkaUserId();
        if (EmptyUtils.isEmpty(dkaUserId)) return "";
        String token = SharedPreferenceUtil.getString("token");
        String phone = UserInformation.getInstance().getTelephone();
        String guid = DeviceUtils.getOrCreateDeviceId();

        Map<String, Object> map = new HashMap<>();
        map.put("ID", dkaUserId);
        map.put("dkaUserId", dkaUserId);
        map.put("token", token);
        map.put("phone", phone);
        map.put("nickName", UserInformation.getInstance().getNickName());
        map.put("guId", guid);
        map.put("registerTime", UserInformation.getInstance().getRegisterTime());
        map.put("headImg", UserInformation.getInstance().getHeadImg());
        map.put("childAge", UserInformation.getInstance().getChildAge());
        map.put("grade", UserInformation.getInstance().getGrade());
        map.put("versionName", AppUtils.getVersionName(mContext));
        map.put("recordId", CourseStudyDataManage.getInstance().getCoursePackageId());
        return JsonUtils.toJson(map);
    }


    /**
     * - 跳转到落地页
     */
    @JavascriptInterface
    public void jumpToLandingPage2(String jsonString) {
        // Parsing happens on the bridge thread; a null or empty bean drops the call before
        // anything is posted.
        LandingPageBean2 landingPageBean2 = JsonUtils.fromJson(jsonString,
                LandingPageBean2.class);
        if (EmptyUtils.isEmpty(landingPageBean2))
            return;

        // Navigation is posted to the main looper because HomeLauncher.launch starts UI work.
        new Handler(Looper.getMainLooper()).post(() -> {
            HomeLauncher.launch(mContext,
                    landingPageBean2.getEntranceType(), //跳转首页tab所携带参数
                    landingPageBean2.getEntranceId(),
                    landingPageBean2.getLandingCode(),
                    landingPageBean2.getTargetUrl(),
                    landingPageBean2.getGoodsId(),
                    landingPageBean2.getTitle());
        });
    }

    /**
     * - 跳转到落地页
     */
    @JavascriptInterface
    public void jumpToLandingPage(String jsonString) {
        LandingPageBean landingPageBean = JsonUtils.fromJson(jsonString,
                LandingPageBean.class);
        if (EmptyUtils.isEmpty(landingPageBean))
            return;

        new Handler(Looper.getMainLooper()).post(() -> {
            // Only landingCode and goodsId are carried; the tab, entrance, URL and title arguments
            // are passed as empty strings.
            HomeLauncher.launch(mContext,
                    "", //跳转首页tab所携带参数
                    "",
                    landingPageBean.getLandingCode(),
                    "",
                    landingPageBean.getGoodsId(),
                    "");
        });
    }

    /**
     * 跳转至AI班学分享提示页
     */
    @JavascriptInterface
    public void jumpToAiSharePage(String json) {
        if (EmptyUtils.isEmpty(mContext)) return;
        // The listener is read when the runnable runs on the main thread, not when the call
        // arrives; with no listener the JSON is never parsed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (nativeCommonPageListener != null) {
                    try {
                        JSONObject object = new JSONObject(json);
                        // Missing keys give empty strings from optString.
                        String goodsId = object.optString("goodsId");
                        String lectureId = object.optString("lectureId");
                        nativeCommonPageListener.jumpToAiSharePage(goodsId, lectureId);
                    } catch (JSONException e) {
                        // Malformed JSON is printed and the jump is dropped.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void jumpConfirmOrderPage(String jsonString) {
        // Expects "goodsIds" (required), "taoKeArray", "isGiftPackBuyMaterial" (default 0),
        // "addPurchaseIds" and "landingCode". Any JSONException ends the call quietly without
        // starting a page.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String jsString = jsonObject.optString("taoKeArray");
            if (EmptyUtils.isEmpty(jsString)) {
                jsString = "";
            }
            String leadObjectId = "";
            String goodsIdsString = jsonObject.optString("goodsIds");
            if (EmptyUtils.isEmpty(goodsIdsString)) return;
            int isGiftPackBuyMaterial = jsonObject.optInt("isGiftPackBuyMaterial", 0);
            // The pipe is escaped because split takes a regex. Example: "12|34" gives two
            // ShopBusBean entries, "12||34" gives an empty id between them, and trailing empty
            // parts are dropped.
            String[] goodsIdsArray = goodsIdsString.split("\\|");
            ArrayList<ShopBusBean> goodsList = new ArrayList<>();
            for (String goodsId : goodsIdsArray) {
                ShopBusBean bean = new ShopBusBean();
                bean.setGoodsId(goodsId);
                goodsList.add(bean);
            }
            ArrayList<String> addPurchaseList = new ArrayList<>();
            String addPurchaseIds = jsonObject.optString("addPurchaseIds");
            // Without "addPurchaseIds" an empty list is passed on.
            if (EmptyUtils.isNotEmpty(addPurchaseIds)) {
                Collections.addAll(addPurchaseList, addPurchaseIds.split("\\|"));
            }

            String landingCode = jsonObject.optString("landingCode");
            Intent intent;
            // The pk landing code builds the pk intent, which takes neither the taoKe string nor
            // the gift flag; any other code builds the taoKe intent.
            if (HomeLauncher.packBuyPk.equals(landingCode)) {
                intent = PayNotGiftActivity.buildPkIntent(mContext, leadObjectId, 3L, goodsList, addPurchaseList);
                // startActivity is called straight from the bridge thread with the host Context,
                // with no main-thread hop.
                mContext.startActivity(intent);
            } else {
                intent = PayNotGiftActivity.buildTaoKeIntent(leadObjectId, mContext, goodsList, 3L, isGiftPackBuyMaterial, jsString, addPurchaseList);
                mContext.startActivity(intent);
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Receiver for jumpToAiSharePage; with no listener set, that request is ignored.
     */
    NativeCommonPageListener nativeCommonPageListener = null;

    public interface NativeCommonPageListener {
        void jumpToAiSharePage(String goodsId, String lectureId);
    }

    public void setNativeCommonPageListener(NativeCommonPageListener listener) {
        nativeCommonPageListener = listener;
    }

    @JavascriptInterface
    public void changStatusBarColor(final String color) {
        if (EmptyUtils.isEmpty(mContext))
            return;
        if (mContext instanceof LiveWebViewActivity) {
            ((LiveWebViewActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Color.parseColor throws on strings it cannot parse, such as a colour without
                    // "#"; the exception is discarded and the status bar keeps its colour.
                    try {
                        ((LiveWebViewActivity) mContext).setStatusBarColor(Color.parseColor(color));
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void getAiBanxueInfoBridge(String json) {
        if (mContext == null) {
            return;
        }
        if (EmptyUtils.isEmpty(json)) return;
        // The same JSON goes to whichever course player hosts the page: the video activity shows
        // it as an AI message and the audio activity as tip text.
        if (mContext instanceof CourseVideoActivity) {
            CourseVideoActivity activity = (CourseVideoActivity) mContext;
            // A finishing or destroyed activity is skipped so nothing is posted to a closing
            // screen.
            if (activity.isFinishing() || activity.isDestroyed()) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showAiMessage(json);
                }
            });
        } else if (mContext instanceof CourseAudioPlayActivity) {
            CourseAudioPlayActivity activity = (CourseAudioPlayActivity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showTipText(json);
                }
            });
        }
    }

    @JavascriptInterface
    public void closeAiBanxueBridge() {
        if (mContext == null) {
            return;
        }
        // Same dispatch as getAiBanxueInfoBridge: the video host closes its AI chat view, the
        // audio host hides its AI chat.
        if (mContext instanceof CourseVideoActivity) {
            CourseVideoActivity activity = (CourseVideoActivity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.closeAiChatView();
                }
            });
        } else if (mContext instanceof CourseAudioPlayActivity) {
            CourseAudioPlayActivity activity = (CourseAudioPlayActivity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.hideAiChat();
                }
            });
        }
    }

    @JavascriptInterface
    public void pauseMediaBridge() {
        if (mContext == null) {
            return;
        }
        // The video host pauses through postPauseVideo and the audio host through pauseMedia;
        // other hosts ignore the call.
        if (mContext instanceof CourseVideoActivity) {
            CourseVideoActivity activity = (CourseVideoActivity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.postPauseVideo();
                }
            });
        } else if (mContext instanceof CourseAudioPlayActivity) {
            CourseAudioPlayActivity activity = (CourseAudioPlayActivity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.pauseMedia();
                }
            });
        }
    }

    @JavascriptInterface
    public void resumeMediaBridge() {
        if (mContext == null) {
            return;
        }
        // Counterpart of pauseMediaBridge, routed to postResumeVideo or resumeMedia with the same
        // finishing and destroyed checks.
        if (mContext instanceof CourseVideoActivity) {
            CourseVideoActivity activity = (CourseVideoActivity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.postResumeVideo();
                }
            });
        } else if (mContext instanceof CourseAudioPlayActivity) {
            CourseAudioPlayActivity activity = (CourseAudioPlayActivity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.resumeMedia();
                }
            });
        }
    }
}
