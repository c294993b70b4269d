/*
 * Reloads the page when an order-paid event arrives on the main thread, using the base activity's
 * EventBus registration.
 */
package com.alraren.ruizhidian.asurface.activity;

import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebTaoKeAllpurchaseActivity extends WebActivity {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent event){
        webView.reload();
    }
}
