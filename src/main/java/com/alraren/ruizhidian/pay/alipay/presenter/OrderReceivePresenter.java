/*
 * Sends a confirm-receipt request for one order and reports the outcome to an OrderReceiveView.
 * The request goes through the response transformer and the base schedulers, and its subscription
 * joins the base presenter's disposables. The view is held directly, and every failure path ends
 * in onAddError.
 */
package com.alraren.ruizhidian.pay.alipay.presenter;

import android.content.Context;

import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.pay.alipay.model.OrderModel;
import com.alraren.ruizhidian.pay.alipay.view.OrderReceiveView;

import io.reactivex.disposables.Disposable;

public class OrderReceivePresenter extends BasePresenter {

    private OrderReceiveView receiveView;

    public OrderReceivePresenter(Context activity, OrderReceiveView context) {
        super(activity);
        receiveView = context;
    }

    /**
     * On success the payload is cast to String and passed on with the order number. A failed
     * response forwards its message, and a null response sends an empty message.
     */
    private void onReceiveResult(String orderNo, ResponseBean result) throws Exception {
        if (result != null) {
            if (result.isSuccess()) {
                receiveView.onReceived((String) result.getData(), orderNo);
            }else {
                receiveView.onAddError(result.getMsg());
            }
        }else {
            receiveView.onAddError("");
        }
    }

    /**
     * The Throwable's details are dropped; the view receives an empty message.
     */
    private void onReceiveError(Throwable throwable) throws Exception{
        receiveView.onAddError("");
    }

    public void receiveOrder(String orderNo){
        Disposable disposable = NetWorkManager.getInstance().getService
                (OrderModel.class).confirmReceipt(orderNo)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(result->onReceiveResult(orderNo,result) , throwable -> onReceiveError(throwable));
        disposables.add(disposable);
    }
}
