/*
 * WebView wrapper that passes page events to a weakly held IWebViewCallBack and handles fullscreen
 * custom views, HTML file inputs and media permission requests. initWebView must run before pages
 * load, because it stores the callback, builds the chrome client and applies the settings. A file
 * chooser stores the page's ValueCallback in filePathCallback and launches a picker through the
 * hosting Activity. That Activity must pass its results to onActivityResult so the page gets an
 * answer. loadUrl records the app-loaded address, which onPermissionRequest uses to deny media
 * access to other origins.
 */
package com.alraren.ruizhidian.web;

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
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.asurface.activity.CourseAudioPlayActivity;
import com.alraren.ruizhidian.asurface.activity.CourseVideoActivity;
import com.alraren.ruizhidian.asurface.activity.WebActivity;
import com.alraren.ruizhidian.bigChinese.BigChineseActivity;
import com.alraren.ruizhidian.math.AiMathPreviewActivity;
import com.alraren.ruizhidian.utils.CameraUtil;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 可以全屏播放视频的WebView
 *
 */
public class DakaWebView extends WebView {

    /**
     * Fullscreen view supplied by the page; non-null means fullscreen is active, and a back press
     * leaves fullscreen first.
     */
    private View customView;
    /**
     * Must be called when fullscreen ends so the page knows its view is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private MyWebChromeClient chromeClient;
    private final Activity activity;
    /**
     * Weak so the WebView does not keep the host alive; callers check the result of get() for
     * null.
     */
    private WeakReference<IWebViewCallBack> callBack;
    /**
     * Set by destroy so that later loadUrl calls are ignored.
     */
    private boolean destroyed;
    /**
     * 应用自己加载的页面地址（页面内的跳转不算），只有与它同源或应用服务器的页面能得到摄像头、麦克风
     */
    private String appPageUrl;


    public View getCustomView() {
        return customView;
    }

    /**
     * Passes load events to the host callback and skips them once the callback has been collected.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (EmptyUtils.isEmpty(callBack)) {
                return;
            }

            IWebViewCallBack iWebViewCallBack = callBack.get();
            if (iWebViewCallBack == null) {
                return;
            }

            iWebViewCallBack.onPageStarted();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (EmptyUtils.isEmpty(callBack)) {
                return;
            }

            IWebViewCallBack iWebViewCallBack = callBack.get();
            if (iWebViewCallBack == null) {
                return;
            }

            iWebViewCallBack.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning the host's answer lets it take over links; when the host is gone, false
            // lets WebView load the URL itself.
            IWebViewCallBack iWebViewCallBack = callBack.get();
            if (iWebViewCallBack == null) {
                return false;
            }

            return iWebViewCallBack.shouldOverrideUrl(view, request.getUrl());

        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Failures of sub-resources such as images or scripts are ignored; only the main
            // document reports a load error.
            if (!request.isForMainFrame()) {
                return;
            }

            if (EmptyUtils.isEmpty(callBack)) {
                return;
            }

            IWebViewCallBack iWebViewCallBack = callBack.get();
            if (iWebViewCallBack == null) {
                return;
            }

            iWebViewCallBack.onLoadError();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // On M and above the request-based overload already reports the error, and its super
            // call reaches this method for main-frame errors, so returning here avoids reporting
            // twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }

            if (EmptyUtils.isEmpty(callBack)) {
                return;
            }

            IWebViewCallBack iWebViewCallBack = callBack.get();
            if (iWebViewCallBack == null) {
                return;
            }

            iWebViewCallBack.onLoadError();
        }
    }

    public DakaWebView(Context context) {
        this(context, null);
    }

    public DakaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A non-Activity context, such as the application context, makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }

    @Override
    public void loadUrl(String url) {
        if (destroyed) {
            return;
        }

        // javascript: URLs run script in the current page instead of navigating, so they must not
        // replace the origin used for permission checks.
        if (url != null && !url.startsWith("javascript:")) {
            appPageUrl = url;
        }
        super.loadUrl(url);
    }

    /**
     * Back order: leave fullscreen first, then step back in history, and close the hosting
     * Activity only when there is no history.
     */
    public void handleBackPress() {
        if (customView != null) {
            hideCustomView();
        } else if (this.canGoBack()) {
            this.goBack();
        } else {
            activity.finish();
        }
    }

    /**
     * Asks the OS for microphone and camera together; the Activity gets the result in
     * onRequestPermissionsResult under request code 1001.
     */
    public void requestMediaPermissions() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 1001);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(IWebViewCallBack callBack) {
        // Replaces any earlier callback; the caller must keep its own strong reference, or events
        // stop once it is collected.
        this.callBack = new WeakReference<>(callBack);

        chromeClient = new MyWebChromeClient();

        WebSettings webSettings = getSettings();
        //允许JS执行
        webSettings.setJavaScriptEnabled(true);
        //允许缩放
        webSettings.setSupportZoom(true);
        //允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        //支持viewport
        webSettings.setUseWideViewPort(true);
        //页面缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //允许DOM存储
        webSettings.setDomStorageEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许混合内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置加载优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //客户端UA标示
        webSettings.setUserAgentString(DeviceUtils.isTablet(activity) ? "ruizhidian_Android_pad" : "ruizhidian_Android");
        setWebChromeClient(chromeClient);
        setWebViewClient(new MyWebViewClient());
    }

    /**
     * Request codes the Activity must send back through onActivityResult; the camera uses
     * CameraUtil's own code.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 123;
    private static final int REQUEST_CODE_PICK_FILE = 124;

    /**
     * Pending answer for the page's file input, held until a result arrives and then cleared,
     * because WebView expects one reply per chooser.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private Uri cameraImageUri;


    /**
     * Handles title, file input, media permission and fullscreen events; titles and fullscreen
     * changes go to the show/hide listener when one is set.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (EmptyUtils.isEmpty(showHideCustomViewListener)) {
                return;
            }

            showHideCustomViewListener.onReceivedTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            boolean isMultiple = fileChooserParams.getMode()
                    == FileChooserParams.MODE_OPEN_MULTIPLE;

            // A chooser that is still waiting gets null first, so the earlier request is cancelled
            // instead of left hanging.
            if (EmptyUtils.isNotEmpty(DakaWebView.this.filePathCallback)) {
                DakaWebView.this.filePathCallback.onReceiveValue(null);
            }

            DakaWebView.this.filePathCallback = filePathCallback;

            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            StringBuilder sb = new StringBuilder();
            for (String i : acceptTypes) {
                sb.append(i).append(';');
            }

            String accept = "image/*";
            if (sb.length() > 0) {
                accept = sb.toString();
                accept = accept.substring(0, accept.length() - 1);
            }

            if(EmptyUtils.isEmpty(accept) || EmptyUtils.isEmpty(accept.replace(";", ""))) {
                accept = "image/*";
            }

            // Only the listed Activities get camera capture and the generic file chooser;
            // elsewhere, even non-image types go through the image picker.
            if (isSpecialActivity()) {
                if (fileChooserParams.isCaptureEnabled()) {
                    // openCamera only stores the URI from CameraUtil; the page gets its answer
                    // when a result with CameraUtil.REQUEST_CODE_CAMERA reaches onActivityResult.
                    openCamera();
                } else {
                    // Any accept string containing "image", even mixed with other types, goes to
                    // the image picker.
                    if (!accept.contains("image")) {
                        DakaWebView.this.openFileChooser(isMultiple, accept);//打开文件
                    } else {
                        openImagePicker(isMultiple, accept);
                    }
                }
            } else {
                openImagePicker(isMultiple, accept);
            }

            // Always true because the chooser is taken over, so filePathCallback must be answered
            // later.
            return true;
        }

        @SuppressLint("ObsoleteSdkInt")
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Requests from a page that matches neither the app-loaded URL nor the environment
            // servers are denied before any other check.
            if (!WebUrlUtil.isAppOrigin(request.getOrigin(), appPageUrl)) {
                request.deny();
                return;
            }

            // These Activities grant every requested resource at once, without checking the OS
            // camera or microphone permissions here.
            if (activity instanceof BigChineseActivity) {
                request.grant(request.getResources());
                return;
            }

            if (activity instanceof CourseVideoActivity) {
                request.grant(request.getResources());
                return;
            }

            if (activity instanceof CourseAudioPlayActivity) {
                request.grant(request.getResources());
                return;
            }

            if (activity instanceof AiMathPreviewActivity) {
                request.grant(request.getResources());
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int permCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);//摄像头权限
                int permRecord = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);//麦克风权限
                //申请权限
                if (permCamera != PackageManager.PERMISSION_GRANTED || permRecord != PackageManager.PERMISSION_GRANTED) {
                    IWebViewCallBack callBack = DakaWebView.this.callBack.get();
                    if (callBack == null) {
                        return;
                    }

                    callBack.handlePermissionRequest(request, chromeClient);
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
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            hideCustomView();
        }
    }

    //这些界面支持拍照和选择文件
    private boolean isSpecialActivity() {
        return activity instanceof AiMathPreviewActivity || activity instanceof CourseVideoActivity
                || activity instanceof CourseAudioPlayActivity || activity instanceof WebActivity
                || activity instanceof BigChineseActivity;
    }

    private void openCamera() {
        // The URI is kept so onActivityResult can return it to the page on success.
        cameraImageUri = CameraUtil.getCameraImageUri(activity, false);
    }

    private void openFileChooser(boolean isMultiple, String accept) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (isMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        setAcceptType(intent, accept);
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_PICK_FILE);
    }

    private void setAcceptType(Intent intent, String accept) {
        List<String> types = new ArrayList<>();
        for (String type : accept.split("[;,]")) {
            String t = type.trim();
            if (t.startsWith(".")) {
                t = MimeTypeMap.getSingleton().getMimeTypeFromExtension(t.substring(1).toLowerCase(Locale.ROOT));
            }
            if (!TextUtils.isEmpty(t) && !types.contains(t)) {
                types.add(t);
            }
        }
        if (types.size() == 1) {
            intent.setType(types.get(0));
        } else {
            intent.setType("*/*");
            if (!types.isEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
            }
        }
    }

    private void openImagePicker(boolean isMultiple, String accept) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        if (isMultiple) {
            pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        setAcceptType(pickIntent, accept);

        activity.startActivityForResult(pickIntent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Must be called from the hosting Activity's onActivityResult, and other request codes are
     * ignored. Each branch answers the pending filePathCallback, if there is one, and then clears
     * it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case CameraUtil.REQUEST_CODE_CAMERA:
                if (filePathCallback != null) {
                    // Success needs both RESULT_OK and a URI prepared by openCamera; otherwise the
                    // page gets null, which cancels its file input.
                    if (resultCode == Activity.RESULT_OK && cameraImageUri != null) {
                        filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
                    } else {
                        filePathCallback.onReceiveValue(null);
                    }

                    filePathCallback = null;
                }

                cameraImageUri = null;

                break;
            case REQUEST_CODE_PICK_FILE:
            case REQUEST_CODE_PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null && filePathCallback != null) {
                        Uri[] uris = null;
                        try {
                            // A multiple selection comes back as ClipData, and a single pick comes
                            // back in the data field; two picked files give a two-element array.
                            if (intent.getClipData() != null) {
                                final int numSelectedFiles = intent.getClipData().getItemCount();
                                uris = new Uri[numSelectedFiles];
                                for (int i = 0; i < numSelectedFiles; i++) {
                                    uris[i] = intent.getClipData().getItemAt(i).getUri();
                                }
                            } else {
                                if (intent.getDataString() != null) {
                                    uris = new Uri[]{Uri.parse(intent.getDataString())};
                                }
                            }
                        } catch (Exception ignored) {
                        }

                        // If reading the result fails, uris stays null, and the page receives that
                        // as a cancelled selection.
                        filePathCallback.onReceiveValue(uris);
                        filePathCallback = null;
                    }
                } else {
                    // Cancel or failure: null tells the page that no file was chosen.
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                }

                break;
        }
    }


    /**
     * A second fullscreen request while a view is shown is refused by telling the page at once
     * that it is hidden. Otherwise the listener shows the view, and the view and its callback are
     * stored for hideCustomView.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback cb) {
        if (customView != null) {
            cb.onCustomViewHidden();
            return;
        }

        if (EmptyUtils.isNotEmpty(showHideCustomViewListener)) {
            showHideCustomViewListener.onShowCustomView(view);
        }

        customView = view;
        customViewCallback = cb;
    }

    /**
     * Does nothing outside fullscreen. Otherwise the listener removes the view, the page is told
     * through the stored callback, and the WebView is made visible again.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        if (EmptyUtils.isNotEmpty(showHideCustomViewListener)) {
            showHideCustomViewListener.onHideCustomView(customView);
        }

        customView = null;
        customViewCallback.onCustomViewHidden();
        setVisibility(VISIBLE);
    }

    /**
     * Optional host for fullscreen views and page titles; while it is null, those events are
     * dropped.
     */
    private IShowHideCustomViewListener showHideCustomViewListener;

    public interface IShowHideCustomViewListener {
        void onShowCustomView(View view);

        void onHideCustomView(View view);

        void onReceivedTitle(String title);
    }

    public void setShowHideCustomViewListener(IShowHideCustomViewListener showHideCustomViewListener) {
        this.showHideCustomViewListener = showHideCustomViewListener;
    }
}
