/*
 * Adds a NativeWorkBench object, exposed to page scripts as "workbench", after the base activity's
 * bridge objects.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alraren.ruizhidian.web.action.NativeWorkBench;

public class WebDistributionActivity extends WebActivity {
    @Override
    protected void initJavascriptInterfaces() {
        super.initJavascriptInterfaces();

        NativeWorkBench workBench = new NativeWorkBench(this);
        webView.addJavascriptInterface(workBench, "workbench");
    }
}
