/*
 * Renders course detail HTML much like the non-numbered detail fragment, but uses the _v2 layout.
 * When the detail argument is empty, it shows a net_error_container in place of the WebView. After
 * each page loads, a script tags the images so that tapping one opens BigImageActivity at that
 * image's index through the "interactions" bridge. Requests for URLs starting with "http" are
 * served by AntiTheftChain using the request's own headers.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.BigImageActivity;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.utils.AntiTheftChain;
import com.alraren.ruizhidian.utils.EmptyUtils;

public class CourseDetailFragment2 extends BaseLoadFragment {
    // 课程详情wv容器
    private WebView webView;

    public static CourseDetailFragment2 newInstance(String detail) {
        CourseDetailFragment2 fragment = new CourseDetailFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("course_detail_data", detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        webView = view.findViewById(R.id.wv_content);
        LinearLayout errorContainer = view.findViewById(R.id.net_error_container);
        WebSettings mWebSettings = webView.getSettings();
        // The injected image-tap script depends on JavaScript being enabled.
        mWebSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The kept images and their URLs are pushed in the same order, and each element's
                // className holds its index; so if the first image is skipped, the next one gets
                // className "0" and maps to imgs[0].
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "var imgs = [];" +
                        "var filterObjs = [];" +
                        "for(var i=0;i<objs.length;i++) { " +
                        "if(objs[i].src.indexOf(\"img.baidu.com\") == -1){" +
                        "filterObjs.push(objs[i]);" +
                        "imgs.push(objs[i].src); " +
                        "}" +
                        "}" +
                        "for(var i=0;i<filterObjs.length;i++) {" +
                        "filterObjs[i].className = i; " +
                        "filterObjs[i].onclick=function()  { " +
                        "  window.interactions.openImage(this.src,this.className,imgs);  " +
                        "} }" +
                        "})()");
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Because "https" also starts with "http", one prefix check routes both schemes;
                // anything else falls back to the default.
                if (request.getUrl().toString().startsWith("https") || request.getUrl().toString().startsWith("http")) {
                    return AntiTheftChain.loadResource(request.getUrl().toString(), request.getRequestHeaders());
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
        // The script reaches this object as window.interactions, so the two names must stay the
        // same.
        webView.addJavascriptInterface(new InteractionModule(), "interactions");

        Bundle bundle = getArguments();
        if (EmptyUtils.isNotEmpty(bundle)) {
            String detail = bundle.getString("course_detail_data");

            // With an empty detail, the WebView is hidden and the error container is shown; with
            // content, the reverse is true before loading. A missing bundle changes neither view.
            if (EmptyUtils.isEmpty(detail)) {
                webView.setVisibility(View.GONE);
                errorContainer.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.VISIBLE);
                errorContainer.setVisibility(View.GONE);
            // 课程详情html
                loadContentIfPresent(detail);
            }
        }
    }

    /**
     * 加载课程详情
     *
     * @param content html
     */
    public void loadContent(String content) {
        String html;
        // The inline style keeps images within the screen width, keeps their aspect ratio, and
        // wraps long words.
        html = "<head><style>img{max-width:100% !important; width:auto !important; height:auto !important;}</style></head>"
                + "<body style=\"word-break:break-all; \">" + content + "</body>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // Long presses are always consumed, which stops the WebView's default long-press
        // behaviour.
        webView.setOnLongClickListener(v -> onWebViewLongClick(v));
    }

    /**
     * 如果存在，则加载课程详情
     * @param data html
     */
    public void loadContentIfPresent(String data) {
        // initView has already checked for emptiness, so this check matters only for outside
        // callers.
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        loadContent(data);
    }

    private static boolean onWebViewLongClick(View v) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_v2;
    }

    class InteractionModule {
        @JavascriptInterface
        public void openImage(String src, String pos, String[] allPics) {
            // Ignores a tap whose index text is empty; otherwise the index is parsed to open the
            // viewer at that image.
            if (EmptyUtils.isEmpty(pos)) {
                return;
            }
            BigImageActivity.Companion.start(getContext(), src, Integer.parseInt(pos), allPics, true, false);
        }
    }
}
