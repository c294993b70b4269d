/*
 * Shows a live or replay lecture as an H5 page in a WebView and bridges that page to native
 * features. onCreate reads the intent extras and exposes the "injectedObject" JS bridge. It then
 * loads a given URL directly, or fetches the lecture detail and picks the live or playback
 * address, and reports study progress. Camera and microphone requests from the page pass through a
 * tips dialog, a runtime permission request and possibly the app settings screen, all sharing
 * pendingPermissionRequest until it is granted or denied. A JS pay call starts a WeChat payment
 * through PayUtil, and the EventBus result is sent back to the page's wxPaySuccess function.
 */
package com.alraren.ruizhidian.weblive;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.api.StudyModel;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.event.WXPaySuccessEvent;
import com.alraren.ruizhidian.bean.pay.ThirdOrderNumResponse;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogLeftButtonListener;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.presenter.StudyRecordPresenter;
import com.alraren.ruizhidian.utils.AndroidBug5497Workaround;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp;
import com.alraren.ruizhidian.view.LiveStatusLayout;
import com.alraren.ruizhidian.view.widget.dialog.CommonGravityLeftTipsDialog;
import com.alraren.ruizhidian.web.WebUrlUtil;
import com.alraren.ruizhidian.weblive.action.NativeCommonAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/*
 *    描述：直播播放拉取的是直播的h5地址
 *  默认直播页面
 * */
public class LiveWebViewActivity extends BaseActivity implements IWebViewCallBack, NativeCommonAction.NaticeCommonListener {
    /**
     * One shared full-size layout is used each time the page's full-screen custom view is added to
     * videoContainer.
     */
    private static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    private LiveDakaWebView webView;
    private FrameLayout videoContainer;
    private String url;
    private String title;
    private boolean titleBarHidden;
    private String lectureId;
    private StudyRecordPresenter studyRecordPresenter;
    private String recordId;
    private String packageGoodsId;
    private String goodsId;
    private String courseId;
    private String jsonParams;
    /**
     * Saved in onPermissionRequest and answered later from the dialog, the runtime permission
     * result or the settings return; a newer page request overwrites it.
     */
    private PermissionRequest pendingPermissionRequest;
    /**
     * The two request codes tell the settings-screen return (onActivityResult) apart from the
     * runtime permission result (onRequestPermissionsResult).
     */
    private final int SETTINGS_REQUEST_CODE = 10010;
    private final int PERMISSION_REQUEST_CODE = 10001;
    /**
     * Kept from the same callback as the pending request; the grant paths only go ahead when it is
     * non-null.
     */
    private WebChromeClient chromeClient;

    //拉起播放
    private void toLiveUrl() {
        // A URL passed in the intent wins: the lecture ids are then not needed and no server
        // request or loading dialog happens.
        if (EmptyUtils.isNotEmpty(url)) {
            //不请求接口，直接拉流
            webView.loadUrl(url);
            return;
        }
        getNetStudyUrl();
    }


    private void getNetStudyUrl() {
        // All four ids are required, and the screen closes without them; packageGoodsId alone is
        // optional and is sent as an empty string when missing.
        if (EmptyUtils.isEmpty(lectureId) || EmptyUtils.isEmpty(recordId) || EmptyUtils.isEmpty(goodsId) || EmptyUtils.isEmpty(courseId)) {
            ToastUtils.showToast("直播地址获取失败");
            finish();
            return;
        }
        showLoadingDialog();
        NetWorkManager.getInstance().getService(StudyModel.class)
                .getLectureDetailV2(
                        lectureId,
                        recordId,
                        EmptyUtils.isEmpty(packageGoodsId) ? "" : packageGoodsId,
                        goodsId,
                        courseId
                )
                .compose(ResponseTransformer.transformer())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<StudyCatalogBean>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<StudyCatalogBean> bean) {
                        dismissLoading();
                        // The server's message is shown when it has one, otherwise a generic
                        // failure text, and the screen closes either way.
                        ToastUtils.showToast(bean != null && !EmptyUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "直播地址获取失败");
                        finish();
                    }

                    @Override
                    public void onSuccess(StudyCatalogBean bean) {
                        dismissLoading();
                        // A missing body or missing live result means there is nothing to play, so
                        // the screen closes.
                        if (bean == null || bean.getLiveLectureResult() == null) {
                            ToastUtils.showToast("该直播不存在");
                            finish();
                            return;
                        }
                        //保存课程
                        CourseStudyDataManage.getInstance().setCatalogBean(bean);
                        //回放状态webView加载playUrl
                        url = bean.getLiveLectureResult().getNewLiveStatus() != LiveStatusLayout.Status.WITH_PLAYBACK.getValue() ? bean.getLiveLectureResult().getLiveH5Url() : bean.getLiveLectureResult().getPlayUrl();
                        // A title from the intent is kept; the lecture name only fills an empty
                        // one.
                        if (EmptyUtils.isEmpty(title)) {
                            title = bean.getLectureName();
                            titleLayout.setTvTitle(title);
                        }
                        webView.loadUrl(url);
                    }
                });
    }


    @SuppressLint("JavascriptInterface")
    private void registerJsInterface() {
        //设置JS交互接口
        NativeCommonAction nativeCommonAction = new NativeCommonAction(this);
        nativeCommonAction.setNativeCommonListener(this);
        // A JS interface only becomes visible to pages loaded after it is added, so onCreate calls
        // this before toLiveUrl.
        webView.addJavascriptInterface(nativeCommonAction, "injectedObject");
    }

    private void reportStudyRecord() {
        //上报学习进度
        if (EmptyUtils.isNotEmpty(lectureId)) {
            if (studyRecordPresenter != null) {
                studyRecordPresenter.submitStudyProgress(
                        lectureId,
                        false
                );
            }
        }
    }

    private void onBackClicked(View v) {
        // The title bar's back button defers to the WebView, while the hardware back key in
        // onKeyDown closes the screen.
        webView.handleBack();
    }

    private void requestCameraAndMicPermission(View view, CommonGravityLeftTipsDialog dialog) {
        // Both permissions are asked for together; the answer arrives in
        // onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    private void openAppSettings(View view, CommonGravityLeftTipsDialog dialog) {
        // On return from settings, onActivityResult rechecks both permissions under
        // SETTINGS_REQUEST_CODE.
        AppUtils.startAppSettings(this, SETTINGS_REQUEST_CODE);
    }

    public void setTitleBarVisible(boolean isVisible) {
        // titleLayout comes from the base class, so the call does nothing when it is absent.
        if (titleLayout == null) {
            return;
        }
        titleLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request, WebChromeClient webChromeClient) {
        // The request is stored before the dialog opens. "确定" asks for runtime permissions, while
        // "取消" denies the page at once, and any exception from deny is ignored.
        pendingPermissionRequest = request;
        chromeClient = webChromeClient;
        new CommonGravityLeftTipsDialog.Builder()
                .setTitleText("权限申请")
                .setContentText(getResources().getString(R.string.permission_lianmai_before))
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setRightButtonListener((view, dialog) -> requestCameraAndMicPermission(view, dialog))
                .setLeftButtonListener(new IOnDialogLeftButtonListener<CommonGravityLeftTipsDialog>() {
                    @Override
                    public void onLeftButtonClick(View v, CommonGravityLeftTipsDialog dialog) {
                        try {
                            if (pendingPermissionRequest != null) {
                                pendingPermissionRequest.deny();
                            }
                        } catch (Exception exception) {
                        }
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "PermissionResultListenerImpBeforeDialog");
    }

    @Override
    public void onPageStarted() {
        // The loading dialog follows page loads, so each navigation shows it again until
        // onPageFinished.
        showLoadingDialog();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        dismissLoading();
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, Uri url) {
        // 带有原生接口的WebView只加载与直播页同源或应用服务器的页面，其他链接交给系统打开
        WebUrlUtil.loadOrOpenOutside(view, url, this.url);
        // Returning true means the WebView never follows a link by itself; the helper decides,
        // using the current live URL as the reference.
        return true;
    }

    @Override
    public void onReceivedError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the WebView first, whatever its code, before the settings
        // check below.
        webView.handleActivityResult(requestCode, resultCode, data);

        if (requestCode == SETTINGS_REQUEST_CODE) {

            // Both camera and microphone must be granted after the settings visit; if either is
            // missing, the page's request is denied.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.
                    checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (pendingPermissionRequest != null) {
                        if (chromeClient != null) {
                            //打开摄像头和麦克风
                            pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
                        }
                    }
                } catch (Exception exception) {
                }
            } else {
                try {
                    if (pendingPermissionRequest != null) {
                        pendingPermissionRequest.deny();
                    }
                } catch (Exception exception) {
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //禁止锁屏
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //不允许锁屏
        // The keep-screen-on flag is added to the window before the content is set, so it covers
        // the whole session.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_web);

        AndroidBug5497Workaround.assistActivity(this);  //解决虚拟按键挡住输入框问题

        videoContainer = findViewById(R.id.web_fl_parent);
        webView = findViewById(R.id.webView);
        webView.setupWebView(this);
        String ua = webView.getSettings().getUserAgentString();
        // The marker is appended after a slash, e.g. "<default UA>/ruizhidian_Android" on a phone
        // or "<default UA>/ruizhidian_Android_pad" on a tablet.
        webView.getSettings().setUserAgentString(ua + "/" + (DeviceUtils.isTablet(this) ? "ruizhidian_Android_pad" : "ruizhidian_Android"));
        // This must run before toLiveUrl and reportStudyRecord, which use the url, the ids and the
        // presenter it sets up.
        readIntentParams();
        registerJsInterface();
        titleLayout.setTvTitle(title);
        //加载地址
        toLiveUrl();
        //上报学习数据
        reportStudyRecord();
        titleLayout.setFlBackClickListener(this::onBackClicked);

        //全屏自定义View的显示与隐藏
        webView.setShowHideCustomViewListener(new LiveDakaWebView.IShowHideCustomViewListener() {
            @Override
            public void onShowCustomView(View view) {
                // The full-screen video sits in the parent container; INVISIBLE hides the WebView
                // but keeps its layout, so it returns unchanged in onHideCustomView.
                videoContainer.addView(view, FULL_SCREEN_PARAMS);
                webView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedTitle(String title) {
                // The page's own title is used only when neither the intent nor the server gave
                // one.
                if (EmptyUtils.isEmpty(LiveWebViewActivity.this.title)) {
                    titleLayout.setTvTitle(title);
                }
            }

            @Override
            public void onHideCustomView(View view) {
                videoContainer.removeView(view);
                webView.setVisibility(View.VISIBLE);
            }
        });
        // Registered here and unregistered in onDestroy, so pay result events reach
        // onPayResultEvent only while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Clients are cleared before destroy so the WebView stops calling back into this
            // activity during teardown.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen directly instead of stepping back through web history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回键
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(WXPaySuccessEvent wxPaySuccessEvent) {
        try {
            if (payUtil != null) {
                // payUtil holds the raw order JSON from onWxPay. For example, {"prepayid":"p1"} on
                // success becomes {"prepayid":"p1","code":0}, and on failure "code" is -2. Nothing
                // is sent before any pay call, and a parse failure is swallowed.
                JSONObject orderNumber = new JSONObject(payUtil.getOrderNumber());
                if (wxPaySuccessEvent.isSuccess()) {
                    orderNumber.put("code", 0);
                } else {
                    orderNumber.put("code", -2);
                }
                String ressultorderNumber = orderNumber.toString();
                // 以转义后的JS字符串字面量传入，避免引号破坏脚本
                webView.evaluateJavascript("javascript:wxPaySuccess(" + JSONObject.quote(ressultorderNumber) + ")", null);
            }

        } catch (Exception ignored) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only a full grant answers the page; camera and microphone are granted together with
            // the resources the page asked for.
            if (isAllGranted(grantResults)) {
                if (chromeClient != null) {

                    if (pendingPermissionRequest != null) {
                        try {
                            //打开摄像头，麦克风
                            Log.e("permissionresult1", pendingPermissionRequest.getResources().toString());
                            pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
                        } catch (Exception e) {
                            Log.e("permissionresult1", e.toString());
                        }
                    }
                }
            } else {
                // A refusal offers "去设置", which continues in onActivityResult, or "知道了", which
                // denies the page's request.
                new CommonGravityLeftTipsDialog.Builder()
                        .setTitleText("权限申请失败")
                        .setContentText(getString(R.string.permission_lianmai))
                        .setLeftButtonText("知道了")
                        .setRightButtonText("去设置")
                        .setRightButtonListener((view, dialog) -> openAppSettings(view, dialog))
                        .setLeftButtonListener(new IOnDialogLeftButtonListener<CommonGravityLeftTipsDialog>() {
                            @Override
                            public void onLeftButtonClick(View v, CommonGravityLeftTipsDialog dialog) {
                                try {
                                    if (pendingPermissionRequest != null) {
                                        pendingPermissionRequest.deny();
                                    }
                                } catch (Exception exception) {
                                }
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(), PermissionResultListenerImp.class.getSimpleName());
            }

        }
    }

    /**
     * Null until the page first calls onWxPay; onPayResultEvent reads its stored order JSON.
     */
    PayUtil payUtil;

    @Override
    public void onWxPay(String params) {
        // Empty or unparseable params are dropped silently. Each valid call makes a new PayUtil,
        // so a result event always reports the most recent order.
        if (EmptyUtils.isEmpty(params)) {
            return;
        }
        ThirdOrderNumResponse orderNumberJsong = JsonUtils.fromJson(params, ThirdOrderNumResponse.class);
        if (orderNumberJsong == null) {
            return;
        }
        payUtil = new PayUtil();
        payUtil.setOrderNumber(params);
        payUtil.sendPayRequest(this, orderNumberJsong);
    }

    //读取页面数据用于操作-----------------------------------------------------------------------------
    protected void readIntentParams() {
        // Every field read here may be null when its extra is absent; the ids only matter when no
        // PARAMETER_URL is given.
        Intent intent = getIntent();
        //基本参数
        url = intent.getStringExtra("PARAMETER_URL");
        title = intent.getStringExtra("PARAMETER_TITLE");
        titleBarHidden = intent.getBooleanExtra("PARAMETER_TITLE_BAR_STATUS", false);
        jsonParams = intent.getStringExtra("json_params");

        lectureId = intent.getStringExtra("lectureId");
        recordId = intent.getStringExtra("record_id");
        packageGoodsId = intent.getStringExtra("COURSE_PACKAGE_GOODS_ID");
        goodsId = intent.getStringExtra("goods_id");
        courseId = intent.getStringExtra("course_id");

        // The title bar is hidden only when PARAMETER_TITLE_BAR_STATUS is true, and it stays shown
        // when the extra is missing.
        titleLayout.setVisibility(titleBarHidden ? View.GONE : View.VISIBLE);
        titleLayout.setTvTitle(title);
        studyRecordPresenter = new StudyRecordPresenter(this,
                null, null);
    }
}
