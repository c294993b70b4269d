/*
 * Receives WeChat's callbacks: the intent that starts or reaches this activity is passed to the
 * SDK, which calls onReq or onResp. A pay response posts its result on the default EventBus, and
 * any response closes the activity.
 */
package com.alraren.ruizhidian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alraren.ruizhidian.bean.event.WXPaySuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页：微信支付完成后回到这里，把是否支付成功（errCode 为 0）通过 WXPaySuccessEvent 交给支付页，
 * 由支付页再向服务端确认
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent matches it, then hands it to the same api instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPaySuccessEvent event = new WXPaySuccessEvent();
            // Any other code, including a user cancel, is reported as unsuccessful.
            event.setSuccess(resp.errCode == BaseResp.ErrCode.ERR_OK);
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
