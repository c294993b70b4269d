/*
 * Drives one checkout from the activity side. createPayOrder stores the order and pay type and
 * asks the presenter for payment parameters. onThirdOrderNum then starts either a WeChat PayReq or
 * an Alipay payment on a worker thread, and that payment's result returns through the handler.
 * Status 9000 or 8000 triggers a server check after a delay, and only a paid value of 1 posts an
 * OrderPaySuccessEvent on the default EventBus. Every other outcome goes to the failure listener
 * or to a toast.
 */
package com.alraren.ruizhidian.pay.alipay.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;
import com.alraren.ruizhidian.bean.pay.CheckOrderPayResultResponse;
import com.alraren.ruizhidian.bean.pay.ThirdOrderNumResponse;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.pay.alipay.presenter.OrderNumCreatPresenter;
import com.alraren.ruizhidian.pay.alipay.view.OrderThirdNumView;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.greenrobot.eventbus.EventBus;

public class PayUtil implements OrderThirdNumView {

    /**
     * The handler acts only on messages with this what value; any other value is ignored.
     */
    private static final int MSG_PAY_RESULT = 1;
    private BaseActivity activity;
    private String orderNum;
    private String payType;
    private boolean isGift;
    private String goodsIds;
    private OnPayListener payListener;
    private OrderNumCreatPresenter presenter;
    private IWXAPI wxApi;

    /**
     * Created when the object is built, so it uses that thread's Looper. The Alipay result,
     * produced on a worker thread, is therefore handled back on that thread, where the toasts and
     * presenter calls run.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_PAY_RESULT:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 向服务端查询该笔订单是否真实支付成功
                        presenter.checkOrderPayResult(orderNum);
                    } else {
                        // Status 8000 takes the same path as 9000, so the server check decides the
                        // outcome.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // 向服务端查询该笔订单是否真实支付成功
                            presenter.checkOrderPayResult(orderNum);

                        } else {
                            // Status 6001 shows a cancel toast and any other status shows a
                            // failure toast. Both then report the stored orderNum to the listener,
                            // if one is set.
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtils.showToast("取消支付");
                                if (payListener!= null){
                                    payListener.onPayFailed(orderNum);
                                }
                            } else {
                                ToastUtils.showToast("支付失败");
                                if (payListener!= null){
                                    payListener.onPayFailed(orderNum);
                                }
                            }
                        }
                    }

                    break;

                default:
                    break;
            }
        };
    };

    /**
     * goodsIds and isGift are used only when building the success event. The presenter receives
     * this object as its view.
     */
    public PayUtil(BaseActivity activity, String goodsIds, boolean isGift, OnPayListener payListener){
        this.activity = activity;
        this.payListener = payListener;
        this.goodsIds = goodsIds;
        this.isGift = isGift;
        presenter = new OrderNumCreatPresenter(activity,this);
    }

    /**
     * payWithAlipay runs the SDK call synchronously, so it is started on a fresh thread. That
     * thread is not kept or joined.
     */
    private void payInBackground(String payInfo) {
        Runnable payRunnable = () ->  payWithAlipay(payInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server-signed fields into a PayReq with a fixed package value. A new WXAPI is
     * created on each call and kept in wxApi. A null bean sends nothing.
     */
    private void payWithWechat(Context context, ThirdOrderNumResponse dataBean) {
        if (dataBean != null) {
            PayReq req = new PayReq();
            req.appId = dataBean.getAppid();
            req.partnerId = dataBean.getPartnerid();
            req.prepayId = dataBean.getPrepayid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = dataBean.getNoncestr();
            req.timeStamp = dataBean.getTimestamp();
            req.sign = dataBean.getSign();
            wxApi = WXAPIFactory.createWXAPI(context, null);
            wxApi.sendReq(req);
        }
    }

    /**
     * Null input gives an empty string because of the loop guard. For bytes {10, -1} the output is
     * "0a" followed by "ff", which gives "0aff".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; bytes != null && i < bytes.length; i++) {
            // The mask stops sign extension: without it, byte -1 would become "ffffffff" instead
            // of "ff".
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if(hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString().toLowerCase();
    }

    /**
     * Runs on the worker thread. The result map travels back only as the obj of a message sent to
     * the handler.
     */
    private void payWithAlipay(String payInfo) {
        // 构造PayTask对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(payInfo, true);

        result.toString();

        Message msg = new Message();
        msg.what = MSG_PAY_RESULT;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /**
     * Returns the HMAC-SHA256 of message as 64 lowercase hex characters, since the digest is 32
     * bytes. If any step throws, the error is printed and an empty string is returned.
     */
    public static String hmacSha256(String message, String key) {
        String digest = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            // getBytes() uses the platform default charset for both key and message.
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            digest = bytesToHex(sha256_HMAC.doFinal(message.getBytes()));
        } catch (Exception e) {
            String errorMsg = "Error HmacSHA256 ===========" + e.getMessage();
            System.out.println(errorMsg);
        }
        return digest;
    }

    /**
     * Runs once createThirdOrder succeeds. Only payType "wechat" selects WeChat; any other value,
     * including null, goes to Alipay. A null bean just dismisses the loading dialog and notifies
     * no one.
     */
    @Override
    public void onThirdOrderNum(ThirdOrderNumResponse dataBean,String newOrderNum) {
        activity.dismissLoading();
        if (dataBean !=null){
            if ("wechat".equals(payType)){
                payWithWechat(activity,dataBean);
            }else {
                payInBackground(dataBean.getAlipayOrderString());
            }

        }
    }

    @Override
    public void onOrderPayChecked(CheckOrderPayResultResponse payBean, String orderNum) {
        activity.dismissLoading();
        if (payBean!= null && payBean.getPaid() == 1 ){
            OrderPaySuccessEvent event = new OrderPaySuccessEvent();
            event.setOrderNum(orderNum);
            event.setOrderGoodsIds(goodsIds);
            event.setOrderGift(isGift);
            event.setMustPay(true);
            if (activity.getComponentName() != null) {
                event.setSendFrom(activity.getComponentName().getClassName());
            }
            EventBus.getDefault().post(event);
        }else {
            if (payListener!= null){
                payListener.onPayFailed(orderNum);
            }
        }
    }

    @Override
    public void showError(String error) {
        activity.dismissLoading();
        ToastUtils.showToast(error);
    }

    /**
     * 查询订单支付结果
     * @param orderId
     */
    public void payInBackgroundWithOrder(String orderId){

        activity.showLoadingDialog();
        presenter.checkOrderPayResult(orderId);
    }

    /**
     * The order number must be stored here before any Alipay result arrives, because the handler
     * reads this field for its check and failure reports.
     */
    public void createPayOrder(String orderId, String payType){
        activity.showLoadingDialog();
        this.orderNum = orderId;
        this.payType = payType;
        presenter.createThirdOrder(orderId,payType);
    }

    /**
     * Cancels the presenter's subscriptions and any status checks still waiting on their delay.
     */
    public void destroy(){
        if (presenter != null){
            presenter.dispose();
        }
    }

   /**
    * Reports failure only; success is announced through EventBus.
    */
   public interface OnPayListener{
        void onPayFailed(String order);
    }
}
