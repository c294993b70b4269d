/*
 * Extends WebView for live pages. It configures settings and forwards page events to an
 * IWebViewCallBack, and it passes fullscreen video views and page titles to a listener. File
 * choosing goes through the host activity's result, and camera or microphone requests are allowed
 * only from the origin of the last URL the app loaded itself. The context must be an Activity, and
 * setupWebView must run before pages load. The host must forward onActivityResult to
 * handleActivityResult and back presses to handleBack. After destroy, later loadUrl calls are
 * ignored.
 */
package com.alraren.ruizhidian.weblive;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.web.WebUrlUtil;

public class LiveDakaWebView extends WebView {

    /**
     * handleActivityResult reacts only to this code, so the host must not reuse it for its own
     * requests.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 123;

    /**
     * Set by destroy so loadUrl becomes a no-op afterwards.
     */
    private boolean destroyed;

    /**
     * 应用自己加载的页面地址，只有与它同源或应用服务器的页面能得到摄像头、麦克风
     */
    private String appPageUrl;

    /**
     * 文件选择回调
     */
    private ValueCallback<Uri[]> filePathCallback;

    /*
    *  全屏播放配置
    */
    private View customView;
    /**
     * Cast from the constructor's context, so constructing with a non-Activity context throws
     * ClassCastException.
     */
    private final Activity activity;

    /**
     * Assigned in setupWebView; shouldOverrideUrlLoading and the permission path call it without a
     * null check, so a non-null callback must be passed there.
     */
    private IWebViewCallBack callBack;
    private IShowHideCustomViewListener showHideListener;
    private MyWebChromeClient chromeClient;
    /**
     * Set together with customView in showCustomView and told the view is hidden in
     * hideCustomView.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    public LiveDakaWebView(Context context) {
        this(context, null);
    }

    public LiveDakaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }

    /**
     * Non-null only while a fullscreen view from the page is showing.
     */
    public View getCustomView() {
        return customView;
    }

    /**
     * The listener gets the view to detach while it is still recorded. The field is then cleared,
     * and finally the stored callback tells WebView that fullscreen ended.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        if (EmptyUtils.isNotEmpty(showHideListener)) {
            showHideListener.onHideCustomView(customView);
        }
        customView = null;
        customViewCallback.onCustomViewHidden();
        setVisibility(VISIBLE);
    }

    /**
     * 页面返回键逻辑处理
     */
    public void handleBack() {
        // Back first leaves fullscreen, then steps back through page history, and only closes the
        // activity when there is no history left.
        if (customView != null) {
            hideCustomView();
            return;
        }
        if (canGoBack()) {
            goBack();
        } else {
            activity.finish();
        }
    }


    /**
     * 自定义WebView配置
     */
    public void setupWebView(IWebViewCallBack callBack) {
        // Stores the callback before creating the clients, so both clients see a callback once
        // they are installed.
        this.callBack = callBack;

        chromeClient = new MyWebChromeClient();

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true); //开启js
        settings.setSupportZoom(true);  //开启缩放
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口

        settings.setBlockNetworkImage(false);//不阻止加载网络图片

        settings.setUseWideViewPort(true);//设置图面加载入屏幕的方式。两个都设置为true
        settings.setLoadWithOverviewMode(true);//设置图面加载入屏幕的方式。

        settings.setDomStorageEnabled(true);//H5的缓存打开
        settings.setAllowFileAccess(true);  //设置可以访问文件
        // Lets https pages load http resources; the setting exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//设置加载的优先级，在较新版本已不用

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不允许缓存
        // Clients are installed last, after all settings are applied.
        setWebChromeClient(chromeClient);
        setWebViewClient(new MyWebViewClient());
    }

    @Override
    public void loadUrl(String url) {
        if (destroyed) return;
        if (url != null && !url.startsWith("javascript:")) {
            appPageUrl = url;
        }
        super.loadUrl(url);
    }


    /**
     * 文件选择
     */
    private void openFileChooser(boolean isAllowMutiple, String acceptType) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (isAllowMutiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        if (acceptType.contains(";")) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptType.split(";"));
        } else {
            intent.setType(acceptType);
        }
        activity.startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * 处理文件选择回调
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with other request codes are ignored. Multi-select arrives as clip data, and a
        // single pick arrives as the data string.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null && filePathCallback != null) {
                    Uri[] result = null;
                    try {
                        if (intent.getClipData() != null) {
                            final int numSelectedFiles = intent.getClipData().getItemCount();
                            result = new Uri[numSelectedFiles];
                            for (int i = 0; i < numSelectedFiles; i++) {
                                result[i] = intent.getClipData().getItemAt(i).getUri();
                            }
                        } else {
                            if (intent.getDataString() != null) {
                                result = new Uri[]{Uri.parse(intent.getDataString())};
                            }
                        }
                    } catch (Exception e) {

                    }
                    //回调intent data信息
                    filePathCallback.onReceiveValue(result);
                    // Clearing the callback after delivery keeps each chooser request answered
                    // once, so the next onShowFileChooser starts fresh.
                    filePathCallback = null;
                }
            } else {
                // A cancelled or failed pick still answers the page with null, so WebView does not
                // keep waiting.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Every navigation decision is delegated to the host; returning true keeps WebView
            // from loading the URL itself.
            return callBack.shouldOverrideUrl(webView, request.getUrl());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (EmptyUtils.isEmpty(callBack)) return;
            callBack.onPageStarted();
        }

        /**
         * 页面load完执行
         **/
        @Override
        public void onPageFinished(WebView view, String url) {
            if (EmptyUtils.isEmpty(callBack)) return;
            callBack.onPageFinished(view, url);
        }

        /**
         * 新的api回调
         **/
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            //过滤静态资源请求失败WebView回调
            if (!request.isForMainFrame()) return;
            if (EmptyUtils.isEmpty(callBack)) return;
            callBack.onReceivedError();
        }

        /**
         * 低版本的回调方法
         **/
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            //6.0及以上由新的api回调
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            if (EmptyUtils.isEmpty(callBack)) return;
            callBack.onReceivedError();
        }

    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (EmptyUtils.isEmpty(showHideListener)) {
                return;
            }
            showHideListener.onReceivedTitle(title);
        }

        @SuppressLint("ObsoleteSdkInt")
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            Log.e("webpermission", "requestpermission");
            // Requests from any origin other than the app-loaded page are denied before the device
            // permissions are checked.
            if (!WebUrlUtil.isAppOrigin(request.getOrigin(), appPageUrl)) {
                request.deny();
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // If either camera or audio is not granted to the app, the host is asked to handle
                // it; otherwise all requested resources are granted at once.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    callBack.onPermissionRequest(request, chromeClient);
                } else {
                    if (chromeClient != null) {
                        request.grant(request.getResources());
                    }
                }
            } else {
                super.onPermissionRequest(request);
            }
        }

        @SuppressLint("ObsoleteSdkInt")
        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            Log.e("webpermission", "cancelpermission");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (chromeClient != null) {
                    super.onPermissionRequestCanceled(request);
                }
            } else {
                super.onPermissionRequestCanceled(request);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // WebView's default is run first, then the view and its callback are recorded and
            // passed to the listener.
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            hideCustomView();
        }

        // for Android 5.0+
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Any still-pending earlier request is answered with null before being replaced, so it
            // is not left open.
            boolean isAllowMutiple = fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE;
            if (EmptyUtils.isNotEmpty(LiveDakaWebView.this.filePathCallback))
                LiveDakaWebView.this.filePathCallback.onReceiveValue(null);
            LiveDakaWebView.this.filePathCallback = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            StringBuilder sb = new StringBuilder();
            if (acceptTypes.length > 0) {
                for (String acceptTypeStr : acceptTypes
                ) {
                    sb.append(acceptTypeStr).append(';');
                }
            }

            String selectedAcceptType = sb.length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "image/*";

            if (EmptyUtils.isEmpty(selectedAcceptType) || EmptyUtils.isEmpty(selectedAcceptType.replace(";", ""))) {
                selectedAcceptType = "image/*";
            }
            LiveDakaWebView.this.openFileChooser(isAllowMutiple, selectedAcceptType);
            // Returning true tells WebView the chooser is handled and the answer will come through
            // filePathCallback.
            return true;
        }
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        if (EmptyUtils.isNotEmpty(showHideListener)) {
            showHideListener.onShowCustomView(view);
        }
        customView = view;
        customViewCallback = callback;
    }

    public void setShowHideCustomViewListener(IShowHideCustomViewListener showHideCustomViewListener) {
        this.showHideListener = showHideCustomViewListener;
    }

    /**
     * Implemented by the host to attach and detach the fullscreen view and to receive page titles.
     */
    public interface IShowHideCustomViewListener {

        void onShowCustomView(View view);

        void onReceivedTitle(String title);

        void onHideCustomView(View view);

    }
}
