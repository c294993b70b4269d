/*
 * Starts a WeChat payment from order fields issued by the server and keeps the raw order JSON for
 * the caller to read back. The constructor registers the app with the SDK, and sendPayRequest
 * checks that the client is installed, fills a PayReq and sends it.
 */
package com.alraren.ruizhidian.weblive;

import android.content.Context;
import android.widget.Toast;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.bean.pay.ThirdOrderNumResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayUtil {
    private IWXAPI wxApi;
    private String orderNumber;

    public PayUtil() {
        //注册到微信
        wxApi = WXAPIFactory.createWXAPI(EducationApplication.getInstance(), "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    private boolean checkWeChatInstalled(){
        //是否安装微信客户端
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(EducationApplication.getInstance(), "未安装微信", Toast.LENGTH_SHORT).show();
            // A toast tells the user and the pay request is abandoned.
            return false;
        }
        return true;
    }

    //微信支付
    public void sendPayRequest(Context context, ThirdOrderNumResponse orderNumberJsong) {
        if (checkWeChatInstalled()==false){
            return;
        }
        //根据服务端返回的数据进行PayReq的赋值
        if (orderNumberJsong != null) {
            PayReq req = new PayReq();
            req.appId = orderNumberJsong.getAppid();  //微信appid
            req.partnerId = orderNumberJsong.getPartnerid();    //商户号
            req.prepayId = orderNumberJsong.getPrepayid();  //预支付交易会话ID
            // Unlike the other fields, this one is fixed rather than taken from the order.
            req.packageValue = "Sign=WXPay";   //扩展字段,这里固定填写Sign=WXPay
            req.nonceStr = orderNumberJsong.getNoncestr(); //随机字符串
            req.timeStamp = orderNumberJsong.getTimestamp();  //时间戳
            req.sign = orderNumberJsong.getSign();  //签名

            //不指定appId创建接口并发起支付
            wxApi = WXAPIFactory.createWXAPI(context, null);
            wxApi.sendReq(req);
        }
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        // Only stored here; the activity sets it before sendPayRequest and reads it back when the
        // result event arrives.
        this.orderNumber = orderNumber;
    }
}
