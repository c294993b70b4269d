/*
 * A web-page host screen: it loads a URL passed in the launching intent into a DakaWebView and
 * connects the page and the app through JavaScript bridge objects and evaluateJavascript calls.
 * The intent extras are read first and set the URL, title, title-bar visibility, page tag, share
 * parameters, long-press image saving and the audio bar. The page reaches native code through the
 * "injectedObject" and "popupObject" bridges, and native code answers by calling named page
 * functions such as bindWeChat, shareResult and appHeadphoneConnected. Fullscreen video is handled
 * by moving the custom view into a full-screen container, and an orientation watcher can rotate
 * the screen only while that view is shown. Link taps for goods details are intercepted, resolved
 * through a live-info request and opened as native detail screens.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.bean.LiveIdBean;
import com.alraren.ruizhidian.bean.LiveShareBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.WeChatBindSuccessEvent;
import com.alraren.ruizhidian.bean.WebSharedInfoBean;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.utils.AndroidBug5497Workaround;
import com.alraren.ruizhidian.utils.CopyUtil;
import com.alraren.ruizhidian.utils.DownloadImageUrlHelper;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.HeadphoneStateHelper;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.XLog;
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp;
import com.alraren.ruizhidian.utils.share.SharePictureHelper;
import com.alraren.ruizhidian.utils.share.SharePopu;
import com.alraren.ruizhidian.utils.share.ShareWXUtil;
import com.alraren.ruizhidian.view.media.OrientationWatchDog;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.web.DakaWebView;
import com.alraren.ruizhidian.web.IWebViewCallBack;
import com.alraren.ruizhidian.web.action.NativePopup;
import com.alraren.ruizhidian.web.action.NativeWeChat;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends BaseActivity implements IWebViewCallBack {

    private static final int PERMISSION_REQUEST_CODE = 10001;

    /**
     * One shared MATCH_PARENT layout-params instance, reused each time a fullscreen custom view is
     * added to fullscreenContainer.
     */
    private static final FrameLayout.LayoutParams FULL_SCREEN_LAYOUT_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * webView url
     */
    private String url;
    /**
     * webView 要显示的title
     */
    private String title;
    /**
     * webView
     */
    public DakaWebView webView;
    /**
     * 全屏 布局
     */
    public FrameLayout fullscreenContainer;

    /**
     * Tracks the orientation last requested through toggleOrientation; true means portrait is the
     * current target, so the next toggle goes to landscape.
     */
    private boolean isPortrait = true;
    /**
     * 是否显示标题栏
     */
    private boolean showTitleBar;
    /**
     * 页面 埋点 标签
     */
    private String pageBuryPointTag;

    // 方向感应器
    private OrientationWatchDog orientationWatchDog;

    /**
     * Raw json_params string from the intent, handed unchanged to SharePictureHelper when a
     * picture is shared.
     */
    private String jsonParams;
    //分享的popUp
    private SharePopu sharePopu;

    /**
     * The most recent WebView permission request and its chrome client, kept so the permission
     * callback can grant it later; a new request replaces both.
     */
    private PermissionRequest permissionRequest;

    private WebChromeClient chromeClient;

    /**
     * Created at the end of onCreate, so it is still null if the page asks for headphone state
     * before then.
     */
    private HeadphoneStateHelper headphoneStateHelper;

    /**
     * Read from the is_show_audio_control_view intent extra in checkAudioControlIntent; defaults
     * to false when the extra is absent.
     */
    private boolean isShowAudioControlView=false;


    //返回
    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            //有返回事件 就返回
            webView.goBack();
        } else {
            //否则 结束此 Activity
            finish();
        }
    }


    // 检查 当前的 url 是否是网络 链接
    private boolean isHttpUrl(String url) {
        // Both prefixes are tested, but any URL starting with https also starts with http, so the
        // first test already accepts it; null or empty gives false.
        return !TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"));
    }

    /**
     * The listener gets the activity through a weak reference, so a callback after the activity is
     * collected simply returns.
     */
    private void initOrientationWatchDog() {
        orientationWatchDog = new OrientationWatchDog(this);
        orientationWatchDog.setOnOrientationListener(new InnerOrientationListener(this));
    }

    // 屏幕转向监听器
    private static class InnerOrientationListener implements OrientationWatchDog.OnOrientationListener {

        /**
         * Weak reference, so the watchdog holding this listener does not keep the activity in
         * memory.
         */
        private final WeakReference<WebActivity> activityRef;

        public InnerOrientationListener(WebActivity playerView) {
            this.activityRef = new WeakReference<>(playerView);
        }

        @Override
        public void onChangedToLandscape(boolean fromPort) {
            WebActivity webActivity = activityRef.get();
            // Ignore the sensor unless the activity still exists, system auto-rotate is on and a
            // fullscreen custom view is showing.
            if (!EmptyUtils.isNotEmpty(webActivity) || !webActivity.canAutoRotate()) {
                return;
            }

            // Only a turn that starts from portrait rotates; with isPortrait true,
            // toggleOrientation(false) requests normal landscape.
            if (fromPort) {
                webActivity.toggleOrientation(false);
            }
        }

        @Override
        public void onChangedToPortrait(boolean fromLand) {
            WebActivity webActivity = activityRef.get();
            if (!EmptyUtils.isNotEmpty(webActivity) || !webActivity.canAutoRotate()) {
                return;
            }
            if (fromLand) {
                // isPortrait is forced to false first so that toggleOrientation takes its else
                // branch and always requests portrait, whatever state it held before.
                webActivity.isPortrait = false;
                webActivity.toggleOrientation(false);
            }
        }

        @Override
        public void onChangedToReverseLandscape(boolean fromPort) {
            WebActivity webActivity = activityRef.get();
            if (!EmptyUtils.isNotEmpty(webActivity) || !webActivity.canAutoRotate()) {
                return;
            }
            if (fromPort) {
                // Passing true makes toggleOrientation request reverse landscape when the activity
                // is currently portrait.
                webActivity.toggleOrientation(true);
            }
        }
    }

    private boolean canAutoRotate() {
        // Reads the system auto-rotate setting, where 1 means enabled and a missing setting counts
        // as 0; rotation also needs the WebView to have a custom view, so it only applies during
        // fullscreen video.
        int rotate = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        return (rotate == 1) && EmptyUtils.isNotEmpty(webView.getCustomView());
    }

    private void postUpdateShareButton(LiveShareBean liveShareBean) {
        // Posting through the title view's queue runs the button change on the UI thread,
        // whichever thread the listener was called on.
        titleLayout.post(() -> updateShareButton(liveShareBean));
    }

    private void notifyHeadphoneState() {
        // Skipped when the helper is not yet created; otherwise the queried state is passed to the
        // page as a quoted string.
        if (EmptyUtils.isNotEmpty(headphoneStateHelper)) {
            int state = headphoneStateHelper.queryHeadphoneStatus();
            webView.evaluateJavascript("javascript:appHeadphoneConnected('" + state + "')", null);
        }
    }

    private void onShareClick(View it) {
        // Asks the page for its share data by calling its findShareModel function; the result
        // comes back through the bridge objects.
        webView.evaluateJavascript("javascript:findShareModel()", null);
    }

    private void setShareButtonVisible(boolean visible) {
        if (visible) {
            titleLayout.setIvRightIconVisibility(View.VISIBLE);
            // The listener is set on each show, so the generic share call replaces any live or
            // subject share listener set earlier.
            titleLayout.setIvRightIconClickListener(this::onShareClick);
        } else {
            titleLayout.setIvRightIconVisibility(View.GONE);
        }
    }

    private void postShareButtonVisible(boolean visible) {
        titleLayout.post(() -> setShareButtonVisible(visible));
    }

    private void onLiveShareClick(View it) {
        webView.evaluateJavascript("javascript:findShareModelLive()", null);
    }

    private void onSubjectShareClick(View it) {
        webView.evaluateJavascript("javascript:findShareModelSubject()", null);
    }

    /**
     * When supershare is on, live takes priority over subject; if neither is set, the icon is
     * shown and keeps whatever click listener it already had.
     */
    private void updateShareButton(LiveShareBean liveShareBean) {
        if (liveShareBean.isSupershare()) {
            titleLayout.setIvRightIconVisibility(View.VISIBLE);
            if (liveShareBean.isIslive()) {
                titleLayout.setIvRightIconClickListener(this::onLiveShareClick);
            } else if (liveShareBean.isIssubject()) {
                titleLayout.setIvRightIconClickListener(this::onSubjectShareClick);
            }
        } else {
            titleLayout.setIvRightIconVisibility(View.GONE);
        }
    }

    /**
     * Used as the retry callback of the error view so a retry loads the same URL captured when the
     * error listener was set.
     */
    private void loadUrlInternal(String url) {
        loadUrl(url);
    }

    // titleLayout 的 左边 是 关闭 按钮
    private void onCloseClick(View it) {
        finish();
    }

    /**
     * Log text reads 链接 for state 0 and 断开 for anything else; the page receives the raw number,
     * for example appHeadphoneConnected('0').
     */
    private void notifyHeadphoneChanged(int state) {
        XLog.debug("1111111::" + (state == 0 ? "链接" : "断开"));
        webView.evaluateJavascript("javascript:appHeadphoneConnected('" + state + "')", null);
    }


    /**
     * Reloads from the url field read out of the intent, not from the WebView's current page, so
     * in-page navigation is not kept.
     */
    private void reloadCurrentUrl() {
        loadUrl(url);
    }


    private boolean onImageLongPress(View v) {
        // The hit test describes the element under the last touch, so only a long press on an
        // image or an image link opens the save dialog.
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        // 如果是图片类型或者是带有图片链接的类型
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // 弹出保存图片的对话框
            new CommonTipsDialog.Builder()
                    .setTitleText("保存图片")
                    .setLeftButtonText("取消")
                    .setRightButtonText("保存")
                    .setRightButtonListener(new IOnDialogRightButtonListener<CommonTipsDialog>() {
                        final DownloadImageUrlHelper downloadImageUrlHelper = new DownloadImageUrlHelper();

                        @Override
                        public void onRightButtonClick(View v, CommonTipsDialog dialog) {
                            // Storage permission is asked only when the user taps save; the image
                            // address comes from the hit test's extra value captured at long-press
                            // time.
                            requestStoragePermission(getResources().getString(R.string.permission_down_picture_before), new PermissionResultListenerImp(WebActivity.this) {
                                @Override
                                public void onPermissionGranted() {
                                    String url = hitTestResult.getExtra();

                                    downloadImageUrlHelper.downloadImage(v.getContext(), url, null);
                                    // The toast appears right after downloadImage is called, not
                                    // after a completion callback.
                                    ToastUtils.showToast("保存成功");
                                }
                            });

                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), WebActivity.class.getSimpleName());
        }
        // Always false, so the long click is never consumed and the WebView's own long-press
        // handling still runs after the dialog is shown.
        return false;
    }


    private void notifyShareResult(int shareResult) {
        // The share result number is sent to the page's shareResult function as a quoted string.
        webView.evaluateJavascript("javascript:shareResult('" + shareResult + "')", null);
    }


    //加载url
    private void loadUrl(String url) {
        // The content view is refreshed before the check, so an invalid URL still clears any
        // earlier error state before a retry listener is set.
        refreshContent();
        //判断是否合法 url
        if (isHttpUrl(url)) {
            webView.loadUrl(url);
        } else {
            // A null, empty or non-http URL is not loaded; instead the error view gets a retry
            // that tries the same URL again, which fails the same way unless the value changes.
            setNetErrorListener(() -> loadUrlInternal(url));
        }
    }


    // 检查 当前页面 是否需要 显示 音乐控制栏
    private void checkAudioControlIntent() {
        Intent intent = getIntent();
        if (EmptyUtils.isEmpty(intent)) {
            return;
        }
        // Missing extra defaults to false, and only a true flag enables the player and reserves 46
        // as bottom margin for the bar.
        isShowAudioControlView = intent.getBooleanExtra("is_show_audio_control_view", false);
        if (isShowAudioControlView) {
            enablePlayer();
            setBottomMargin(46);
        }
    }



    // 设置 webView 长按 监听事件
    private void setLongPressListener() {
        webView.setOnLongClickListener(this::onImageLongPress);
    }

    // 设置 全屏
    private void setFullscreenMode(boolean fullscreen) {
        // Fullscreen sets the window flag and immersive sticky system UI flags on the WebView;
        // leaving clears the flag and restores visible system UI, and the status bar view follows
        // in both cases.
        if (fullscreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            webView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            webView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // 隐藏 statusBar
        statusBarView.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
    }


    /**
     * 初始化 原生交互
     */
    protected void initJavascriptInterfaces() {
        // Bridge objects are added before the first loadUrl in onCreate, so the page sees them on
        // its first load.
        NativeWeChat nativeWeChat = new NativeWeChat(this);
        webView.addJavascriptInterface(nativeWeChat, "injectedObject");
        nativeWeChat.setRecordStateListener(new NativeWeChat.IRecordStateListener() {
            @Override
            public void onRecordStateChanged(int recordState) {
                // Recording state and the uploaded record URL are forwarded to the page as quoted
                // strings through appRecordState and appRecordFinishRecord.
                webView.evaluateJavascript("javascript:appRecordState('" + recordState + "')", null);
            }

            @Override
            public void onRecordUploaded(String recordUrl) {
                webView.evaluateJavascript("javascript:appRecordFinishRecord('" + recordUrl + "')", null);
            }
        });
        nativeWeChat.setHeadphoneConnectedListener(this::notifyHeadphoneState);

        NativePopup nativePopup = new NativePopup(this);
        webView.addJavascriptInterface(nativePopup, "popupObject");
        // Both popup listeners post their changes to the title view rather than touching it
        // directly.
        nativePopup.setSharedListener(this::postShareButtonVisible);
        nativePopup.setLiveSharedListener(this::postUpdateShareButton);
    }


    /**
     * Flips between portrait and landscape on each call; fromRight only matters when leaving
     * portrait, choosing reverse landscape over normal landscape.
     */
    public void toggleOrientation(boolean fromRight) {
        if (isPortrait) {
            if (fromRight) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            isPortrait = false;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isPortrait = true;
        }
    }

    //解析启动页面传递过来的数据
    protected void parseIntentExtras() {
        Intent intent = getIntent();
        url = intent.getStringExtra("PARAMETER_URL");
        // Only URLs containing one of these three path fragments get the AndroidBug5497Workaround;
        // a null URL skips it.
        if (EmptyUtils.isNotEmpty(url) && (url.contains("invoice") ||
                url.contains("feedback/feedPage") ||
                url.contains("togetherBuyPk/punchCard"))) {
            AndroidBug5497Workaround.assistActivity(this);
        }
        title = intent.getStringExtra("PARAMETER_TITLE");
        // The status extra asks to hide the title bar (LiveWebViewActivity reads it as titleBarHidden).
        showTitleBar = !intent.getBooleanExtra("PARAMETER_TITLE_BAR_STATUS", false);
        pageBuryPointTag = intent.getStringExtra("PAGE_BURY_POINT_TAG");
        jsonParams = intent.getStringExtra("json_params");
        // Title bar visibility and title text are set here from the extras; a null title leaves
        // room for the page title to be shown later by onReceivedTitle.
        titleLayout.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        titleLayout.setTvTitle(title);
        // The long-press save listener is installed only when the launcher sets
        // is_allow_long_press_save_picture to true.
        if (intent.getBooleanExtra("is_allow_long_press_save_picture", false)) {
            setLongPressListener();
        }
    }


    /**
     * 处理 商品详情 的 链接
     */
    public boolean handleGoodsDetailUri(WebView view, Uri uri) {
        // A null URI or empty string form means the link is not handled and the WebView may load
        // it normally.
        if (!EmptyUtils.isNotEmpty(uri) || !EmptyUtils.isNotEmpty(uri.toString())) {
            return false;
        }
        String fullUrl = uri.toString();
        // All four markers must appear in the full URL; goodsId and goodsType are read from the
        // fragment, channelId from the normal query.
        if (fullUrl.contains("#/detail") && fullUrl.contains("goodsId") && fullUrl.contains("goodsType") && fullUrl.contains("channelId")) {
            String channelId = uri.getQueryParameter("channelId");

            // goodsId 和 goodsType 在 Fragment 的 queryParam 里
            Uri uriEx = Uri.parse("http://www.baidu.com" + uri.getFragment());
            String goodsId = uriEx.getQueryParameter("goodsId");
            String goodsType = uriEx.getQueryParameter("goodsType");

            fetchLiveIdAndOpen(channelId, goodsId, goodsType);
            // Returning true tells shouldOverrideUrl the link was handled, so the WebView does not
            // navigate to it.
            return true;
        }
        return false;
    }


    public boolean isShowAudioControlView() {
        return isShowAudioControlView;
    }

    public void startGoodsDetail(LiveIdBean liveIdBean, String goodsId, String goodsType) {
        // Type 1 opens course details and type 2 opens course package details, both with the
        // fetched live id; any other type opens nothing.
        if (TextUtils.equals(goodsType, "1")) {
            // 课程 详情
            startActivity(CourseDetailActivity.newIntentWithChannel(liveIdBean.getLiveId(), this, goodsId, "", false, ""));
        } else if (TextUtils.equals(goodsType, "2")) {
            // 课程包 详情
            startActivity(CoursePackageDetailActivity.newIntentWithChannel(this, goodsId, liveIdBean.getLiveId()));
        }
    }

    @Override
    public String getPageTag() {
        return pageBuryPointTag;
    }

    @SuppressLint("CheckResult")
    public void fetchLiveIdAndOpen(String channelId, String goodsId, String goodsType) {
        // The request result is unwrapped, moved onto the configured schedulers and bound to the
        // activity lifecycle before subscribing.
        NetWorkManager.getInstance().getService(ServerApi.class).getLiveInfo(channelId)
                .compose(ResponseTransformer.transformer())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<LiveIdBean>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<LiveIdBean> liveIdBean) {
                        // On failure a toast shows the server message only when a response body
                        // exists; a failure without a response is silent.
                        if (EmptyUtils.isNotEmpty(liveIdBean)) {
                            ToastUtils.showToast(liveIdBean.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(LiveIdBean liveIdBean) {
                        if (EmptyUtils.isNotEmpty(liveIdBean)) {
                            startGoodsDetail(liveIdBean, goodsId, goodsType);
                        }
                    }
                });
    }

    @Override
    public void handlePermissionRequest(PermissionRequest request, WebChromeClient client) {
        this.permissionRequest = request;
        this.chromeClient = client;
        // When the permissions are granted, the stored request is granted all the resources it
        // asked for, but only if a chrome client was stored with it.
        requestLianmaiPermission(new PermissionResultListenerImp(this) {
            @Override
            public void showPermissionMissingDialog() {
                super.showPermissionMissingDialog();
            }

            @Override
            public void onPermissionGranted() {
                if (chromeClient != null) {
                    permissionRequest.grant(permissionRequest.getResources());
                }
            }
        });
    }

    @Override
    public void onPageStarted() {
        showLoadingDialog();
    }

    /**
     * 设置 标题 显隐
     */
    public void setTitleBarVisible(boolean isShowTitle) {
        // Keeping showTitleBar in sync lets onHideCustomView restore the bar only when it should
        // be visible.
        showTitleBar = isShowTitle;
        titleLayout.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
    }

    public void sharePicture(String base64Image, boolean hasCallback) {
        // A new helper is built per call; the JS shareResult callback is attached only when the
        // page asked for one.
        SharePictureHelper sharePictureHelper = new SharePictureHelper(this, jsonParams);
        sharePictureHelper.showSharePopuFromBase64(base64Image);
        if (hasCallback) {
            sharePictureHelper.setClickListener(this::notifyShareResult);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        dismissLoading();
    }


    public void showSharePopup(WebSharedInfoBean shareInfo) {
        // The popup copies the share URL to the clipboard or shares it as a WeChat web page in the
        // chosen mode, using the title, description and logo from shareInfo.
        sharePopu = new SharePopu(this, false, new SharePopu.IListener() {
            @Override
            public void onCopyLink() {
                CopyUtil.copyToClipboard(WebActivity.this, shareInfo.getShareUrl());
                ToastUtils.showToast("复制链接成功");
            }

            @Override
            public void onShareToWeixin(int mode) {
                ShareWXUtil.getInstance().shareWebpage(mode, shareInfo.getShareUrl(), shareInfo.getShareLogoUrl(), shareInfo.getShareTitle(), shareInfo.getShareDes());
            }
        });
        sharePopu.show();
    }


    public void notifyWeChatBindFail(@Nullable String message) {
        // A null message is sent as an empty string, so the page always receives two quoted
        // arguments.
        webView.evaluateJavascript("javascript:bindWeChat('fail','" + (message == null ? "" : message) + "')", null);
    }


    public void onWeChatBindSuccess(String weChatNickname) {
        // The user singleton is updated and written back as JSON under userInfo before other
        // screens are notified and the page is told of the success.
        UserInformation.getInstance().setWeChatNickName(weChatNickname);
        UserInformation.getInstance().setBindWechat(1);
        SharedPreferenceUtil.putString("userInfo", new Gson().toJson(UserInformation.getInstance()));
        EventBus.getDefault().post(new WeChatBindSuccessEvent());
        webView.evaluateJavascript("javascript:bindWeChat('success','绑定成功')", null);
    }


    @Override
    public boolean shouldOverrideUrl(WebView view, Uri url) {
        return handleGoodsDetailUri(view, url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results go to the page; the result extra is turned into a string, so a missing
        // value becomes null, and JSONObject.quote escapes it into a valid JS string literal.
        if (requestCode == NativeWeChat.REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // 扫码结果 作为 JS 字符串 转义后 传入
                    webView.evaluateJavascript("javascript:onScanQrCodeSuccess(" + JSONObject.quote(String.valueOf(data.getStringExtra("result"))) + ")", null);
                }
            }
        } else {
            // All other request codes are passed to the WebView's own result handling.
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        // Back handling is left to the WebView rather than the default activity behaviour.
        webView.handleBackPress();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the audio bar flag from the intent before the layout is set.
        checkAudioControlIntent();
        //检查是否需要显示 音乐 控制栏
        setContentView(R.layout.activity_web);
        fullscreenContainer = findViewById(R.id.fl_content);
        webView = findViewById(R.id.webView);
        // The WebView is initialised before the intent is parsed, since parsing may attach the
        // long-press listener to it.
        webView.initWebView(this);
        //解析intent 中的参数
        parseIntentExtras();
        //设置js 交互
        initJavascriptInterfaces();
        //初始化 方向 设置
        initOrientationWatchDog();
        //加载url
        loadUrl(url);

        titleLayout.setIvLeftDrawable(R.mipmap.icon_title_close);
        // The left title button is a close button that finishes the activity rather than going
        // back in page history.
        titleLayout.setFlBackClickListener(this::onCloseClick);

        //设置  webView 视频处理器
        webView.setShowHideCustomViewListener(new DakaWebView.IShowHideCustomViewListener() {
            @Override
            public void onShowCustomView(View view) {
                // The fullscreen view covers the container and the title bar is hidden while it is
                // shown.
                fullscreenContainer.addView(view, FULL_SCREEN_LAYOUT_PARAMS);
                titleLayout.setVisibility(View.GONE);
                setFullscreenMode(true);
            }

            @Override
            public void onReceivedTitle(String title) {
                // The page title is shown only when no title came from the intent.
                if (EmptyUtils.isEmpty(WebActivity.this.title)) {
                    titleLayout.setTvTitle(title);
                }
            }

            @Override
            public void onHideCustomView(View view) {
                fullscreenContainer.removeView(view);
                if (showTitleBar) {
                    titleLayout.setVisibility(View.VISIBLE);
                }
                setFullscreenMode(false);
                // After fullscreen video ends, isPortrait is forced false so toggleOrientation
                // always requests portrait again.
                isPortrait = false;
                toggleOrientation(false);
            }
        });
        // Registered after the layout is ready; subclasses with Subscribe methods rely on this
        // registration too.
        EventBus.getDefault().register(this);
        headphoneStateHelper = new HeadphoneStateHelper(this);
        headphoneStateHelper.setListener(this::notifyHeadphoneChanged);

    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Clients are cleared and child views removed before destroy so no callbacks reach the
            // finished activity.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
        // Unregistering after super.onDestroy still stops login and subclass events from reaching
        // this instance.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        if (TextUtils.equals(LoginEvent.LOGIN, loginEvent.getLoginState())) {
            String dkaUserId = UserInformation.getInstance().getDkaUserId();
            String userToken = SharedPreferenceUtil.getString("token");
            // Sends the current user id and stored token to the page's appLoginSuccess function,
            // only for a LOGIN state.
            webView.evaluateJavascript("javascript:appLoginSuccess('" + dkaUserId + "','" + userToken + "')", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The orientation watcher starts only when a protocolVersion has been stored; the default
        // -1 means none is saved.
        int protocolVersion = SharedPreferenceUtil.getIntWithDefault("protocolVersion", -1);
        if (protocolVersion != -1) {
            orientationWatchDog.startWatch();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        int protocolVersion = SharedPreferenceUtil.getIntWithDefault("protocolVersion", -1);
        if (protocolVersion != -1) {
            // Uses the same protocolVersion check as onResume, so starting and stopping the
            // watcher stay paired.
            orientationWatchDog.stopWatch();
        }
    }

    public void emptyHook() {

    }

    @Override
    public void onLoadError() {
        // A load error sets a retry that reloads the URL from the intent.
        setNetErrorListener(this::reloadCurrentUrl);
    }
}
