/*
 * Opens the intent's URL in a WebView with JavaScript and DOM storage enabled, beneath
 * BaseActivity's titleLayout. The bar uses the intent's title, or the page title when that is null
 * or empty. A NativeAgree built from the intent's JSON params is bound as injectedObject, and back
 * steps through web history before finishing.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.databinding.ActivityWebRealnameverifyBinding;
import com.alraren.ruizhidian.web.WebUrlUtil;
import com.alraren.ruizhidian.web.action.NativeAgree;

/**
 * 实名认证页
 */
public class WebRealNameActivity extends BaseActivity {

    private ActivityWebRealnameverifyBinding binding;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebRealnameverifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        title = getIntent().getStringExtra(WebUrlUtil.KEY_TITLE);
        titleLayout.setTvTitle(title);
        titleLayout.setFlBackClickListener(v -> onBackPressed());

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String receivedTitle) {
                // Only applied when the intent gave no title, so a title from the intent is never
                // overwritten.
                if (TextUtils.isEmpty(title)) {
                    titleLayout.setTvTitle(receivedTitle);
                }
            }
        });
        // If the JSON params extra is absent, getStringExtra hands NativeAgree null.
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
        // Frees the WebView's resources when the activity ends.
        binding.webView.destroy();
        super.onDestroy();
    }
}
