/*
 * Loads the intent's URL into a WebView with JavaScript and DOM storage on, under the layout's own
 * title bar while BaseActivity's titleLayout is hidden. The intent's title is shown, and the
 * page's document title fills the bar when that title is empty. A NativeAgree built from the
 * intent's JSON params is exposed to page scripts, and back first walks the WebView history.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.databinding.ActivityWebAgreementBinding;
import com.alraren.ruizhidian.web.WebUrlUtil;
import com.alraren.ruizhidian.web.action.NativeAgree;

/**
 * 协议页: 协议链接在自带标题栏的 WebView 中打开, 页面通过 injectedObject 通知阅读完成
 */
public class WebAgreementActivity extends BaseActivity {

    private ActivityWebAgreementBinding binding;

    /**
     * Kept as a field so onReceivedTitle can check later whether the intent supplied a title.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 页面自带标题栏
        titleLayout.setVisibility(View.GONE);
        title = getIntent().getStringExtra(WebUrlUtil.KEY_TITLE);
        binding.titleLayout.setTvTitle(title);
        binding.titleLayout.setFlBackClickListener(v -> onBackPressed());

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A WebViewClient is set so that links open inside this WebView instead of an external
        // browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String receivedTitle) {
                if (TextUtils.isEmpty(title)) {
                    binding.titleLayout.setTvTitle(receivedTitle);
                }
            }
        });
        binding.webView.addJavascriptInterface(new NativeAgree(this, getIntent().getStringExtra(WebUrlUtil.KEY_JSON_PARAMS)), "injectedObject");
        String url = getIntent().getStringExtra(WebUrlUtil.KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity itself is torn down.
        binding.webView.destroy();
        super.onDestroy();
    }
}
