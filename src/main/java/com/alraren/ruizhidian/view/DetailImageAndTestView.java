/*
 * Shows an HTML fragment in an embedded WebView with JavaScript on, sizing images to fit and
 * making them tappable. After each page load, a script gives each kept img its index and a click
 * handler that calls back into Java through the "interactions" bridge. The bridge opens
 * BigImageActivity at that index with the list of image URLs. Requests whose URL starts with http
 * are answered by AntiTheftChain.loadResource with the request headers instead of the default
 * loader.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.BigImageActivity;
import com.alraren.ruizhidian.utils.AntiTheftChain;
import com.alraren.ruizhidian.utils.EmptyUtils;

public class DetailImageAndTestView extends LinearLayout {

    private WebView webView;

    public DetailImageAndTestView(Context context) {
        this(context, null);
    }

    public DetailImageAndTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailImageAndTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView(context);
    }

    private void initWebView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.course_detail_image_and_test, this);
        webView = rootView.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Skips images whose src contains the listed host and stores each remaining
                // image's list position as its className, so the first gets "0". On click it
                // passes the URL, that index and the URL list to openImage.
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
                        "filterObjs[i].onclick=function()  {   " +
                        "window.interactions.openImage(this.src,this.className,imgs);  " +
                        "} " +
                        "}" +
                        "})()");
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Any URL starting with http, which includes https, goes through
                // AntiTheftChain.loadResource; other schemes fall back to default handling.
                if (request.getUrl().toString().startsWith("https") || request.getUrl().toString().startsWith("http")) {
                    return AntiTheftChain.loadResource(request.getUrl().toString(), request.getRequestHeaders());
                }
                return super.shouldInterceptRequest(view, request);
            }
        });

        InteractionModule interactionModule = new InteractionModule();

        webView.addJavascriptInterface(interactionModule, "interactions");
    }

    public void scrollToTop() {
        webView.scrollTo(0, 0);
    }

    /**
     * Wraps the fragment in a head whose style caps images at the view width and a body that may
     * break words anywhere, then loads it with no base URL.
     */
    public void setData(String data){
        data = "<head>" +
                "<style>img{max-width:100% !important; width:auto !important; height:auto !important;}" +
                "</style></head>" +
                "<body style=\"word-break:break-all; \">" +
                data + "</body>";
        webView.loadDataWithBaseURL (null, data, "text/html" , "utf-8", null);

        // 屏蔽长按
        webView.setOnLongClickListener(view -> true);
    }

    class InteractionModule {

        @JavascriptInterface
        public void openImage(String imgUrl, String className, String[] imgs) {
            // className carries the image index as a string. An empty value means no index and the
            // tap is ignored; otherwise it is parsed as the start position within imgs.
            if (EmptyUtils.isEmpty(className)) {
                return;
            }

            BigImageActivity.Companion.start(getContext(), imgUrl, Integer.parseInt(className), imgs, false, true);
        }
    }
}
