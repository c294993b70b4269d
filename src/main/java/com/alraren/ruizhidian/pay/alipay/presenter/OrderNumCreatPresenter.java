/*
 * Runs the two server calls behind a payment: asking for third-party payment parameters for an
 * order, and asking 1.5 seconds later whether that order was paid. Each call goes through the
 * OrderModel service, the response transformer and the base presenter's schedulers. Its
 * subscription is added to the shared disposables so that dispose() can cancel it. Results go to
 * an OrderThirdNumView that is held only weakly, so once that view is collected every callback is
 * dropped.
 */
package com.alraren.ruizhidian.pay.alipay.presenter;

import android.content.Context;
import android.os.Handler;

import com.alraren.ruizhidian.bean.pay.CheckOrderPayResultResponse;
import com.alraren.ruizhidian.bean.pay.ThirdOrderNumResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.pay.alipay.model.OrderModel;
import com.alraren.ruizhidian.pay.alipay.view.OrderThirdNumView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class OrderNumCreatPresenter extends BasePresenter {

    private WeakReference<OrderThirdNumView> viewRef;

    /**
     * Holds the delayed status checks and is bound to the Looper of the thread that builds this
     * presenter, so construct the presenter on a thread that has one.
     */
    private PayHandler handler;

    public OrderNumCreatPresenter(Context activity, OrderThirdNumView context) {
        super(activity);
        viewRef = new WeakReference<>(context);
        handler = new PayHandler();
    }

    /**
     * On success the payload is cast to ThirdOrderNumResponse and passed on with the order number
     * the caller gave. A failed response shows its message, and a null response shows an empty
     * error.
     */
    private void onOrderNumResult(String orderNum, ResponseBean result) throws Exception {
        if (viewRef.get() != null) {
            OrderThirdNumView context = viewRef.get();
            if (result != null) {
                if (result.isSuccess()) {
                    context.onThirdOrderNum((ThirdOrderNumResponse) result.getData(),orderNum);
                } else {
                    context.showError(result.getMsg());
                }
            } else {
                context.showError("");
            }
        }
    }

    /**
     * Any stream error reaches the view as an empty message; the Throwable itself is not passed
     * on.
     */
    private void onOrderNumError(Throwable throwable) throws Exception {
        if (viewRef.get()!= null){
            viewRef.get().showError("");
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // A null token removes every pending callback, so a status check still inside its 1500 ms
        // delay never runs after disposal.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each call posts its own runnable, so two calls within the delay produce two checks. Unlike
     * createThirdOrder, this request is also bound to the activity lifecycle.
     */
    public void checkOrderPayResult(String orderId){
        // 延时1.5s 请求支付结果
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Disposable disposable = NetWorkManager.getInstance().getService
                        (OrderModel.class).checkPayStatus(orderId)
                        .compose(ResponseTransformer.transformer())
                        .compose(schedulerProvider.applySchedulers())
                        .compose(activity.bindToLifecycle())
                        .subscribe(result->onCheckResult(orderId,result),throwable -> onCheckError(throwable));
                // The subscription joins disposables only after the delay has passed; before that,
                // only the handler removal in dispose() stops it.
                disposables.add(disposable);
            }

            private void onCheckResult(String orderNum,ResponseBean result) throws Exception {
                if (viewRef.get() != null) {
                    OrderThirdNumView context = viewRef.get();
                    if (result != null) {
                        if (result.isSuccess()) {
                            context.onOrderPayChecked((CheckOrderPayResultResponse)result.getData(),orderNum);
                        } else {
                            context.showError(result.getMsg());
                        }
                    } else {
                        context.showError("");
                    }
                }
            }

            private void onCheckError(Throwable throwable) throws Exception {
                if (viewRef.get()!= null){
                    viewRef.get().showError("");
                }
            }
        }, 1500);
    }

    /**
     * payType is forwarded unchanged to prePay, and orderNum is echoed back to the view with the
     * result.
     */
    public void createThirdOrder(String orderNum, String payType){
        Disposable disposable = NetWorkManager.getInstance().getService
                (OrderModel.class).prePay(orderNum,payType)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(result->onOrderNumResult(orderNum,result),throwable -> onOrderNumError(throwable));
        disposables.add(disposable);
    }

    /**
     * Adds nothing to Handler; its no-argument constructor takes the current thread's Looper.
     */
    static class PayHandler extends Handler{}
}
