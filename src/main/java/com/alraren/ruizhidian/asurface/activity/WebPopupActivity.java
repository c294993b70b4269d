/*
 * Handles page load completion by only dismissing the loading dialog.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.webkit.WebView;

public class WebPopupActivity extends WebActivity {
    @Override
    public void onPageFinished(WebView view, String url) {
        dismissLoading();
    }
}
