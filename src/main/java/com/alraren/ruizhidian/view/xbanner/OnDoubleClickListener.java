/*
 * Lets a click through to onThrottledClick only when more than throttleTime milliseconds (1500 by
 * default) have passed since the last click let through; blocked clicks do not restart that wait.
 */
package com.alraren.ruizhidian.view.xbanner;

import android.view.View;

public abstract class OnDoubleClickListener implements View.OnClickListener {
    private int throttleTime = 1500;
    private long lastClickTime = 0;

    public OnDoubleClickListener() {
    }

    public OnDoubleClickListener(int throttleTime) {
        this.throttleTime = throttleTime;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > throttleTime) {
            lastClickTime = now;
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(View v);
}
