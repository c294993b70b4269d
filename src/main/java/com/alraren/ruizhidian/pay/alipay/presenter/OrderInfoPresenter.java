/*
 * Loads one order's details for OrderInfoView. loadOrderDetail calls user/order/detail. Its
 * handlers pass a successful body to onOrderInfo and every other outcome to onInfoError with a
 * code and message: the server's for a rejection, the ApiException's for an error, and 0 with an
 * empty message for a null response.
 */
package com.alraren.ruizhidian.pay.alipay.presenter;

import android.content.Context;

import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.pay.alipay.model.OrderModel;
import com.alraren.ruizhidian.pay.alipay.view.OrderInfoView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrderInfoPresenter extends BasePresenter {
    private OrderInfoView view;

    public OrderInfoPresenter(Context context, OrderInfoView view) {
        super(context);
        this.view = view;
    }
    /**
     * The cast requires every error to be an ApiException, whose code and message go to
     * onInfoError unchanged.
     */
    private void handleOrderDetailError(Throwable throwable) throws Exception {
        ApiException apiException = (ApiException) throwable;
        this.view.onInfoError(apiException.getCode(), apiException.getMessage());
    }

    private void handleOrderDetailResult(ResponseBean responseBean) throws Exception {
        if (responseBean == null) {
            this.view.onInfoError(0, "");
        } else if (responseBean.isSuccess()) {
            this.view.onOrderInfo((OrderBean) responseBean.getData());
        } else {
            this.view.onInfoError(responseBean.getCode(), responseBean.getMsg());
        }
    }

    /**
     * Uses getUserOrderDetail, not getOrderDetail. The subscription is not bound to the lifecycle
     * provider and is held only in the disposables container.
     */
    public void loadOrderDetail(final String orderNo) {
        Disposable disposable = NetWorkManager.getInstance().getService(OrderModel.class).getUserOrderDetail(orderNo).compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).subscribe(new Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                OrderInfoPresenter.this.handleOrderDetailResult((ResponseBean) result);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) throws Exception {
                OrderInfoPresenter.this.handleOrderDetailError((Throwable) throwable);
            }
        });
        this.disposables.add(disposable);
    }
}
