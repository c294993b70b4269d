/*
 * Fetches one page of the user's orders for OrderListView. loadOrderList sends the page number
 * with IApiConfig.retryCount as the page size. A successful body goes to onOrderList. A null
 * response, a rejection or an ApiException goes to onListError with the matching code and message,
 * which are 0 and empty text for the null case.
 */
package com.alraren.ruizhidian.pay.alipay.presenter;

import android.content.Context;

import com.alraren.ruizhidian.bean.OrderListResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.pay.alipay.model.OrderModel;
import com.alraren.ruizhidian.pay.alipay.view.OrderListView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrderListPresenter extends BasePresenter {
    private OrderListView view;

    public OrderListPresenter(Context context, OrderListView view) {
        super(context);
        this.view = view;
    }


    /**
     * Requires an ApiException; its code and message are forwarded unchanged to onListError.
     */
    private void handleOrderListError(Throwable throwable) throws Exception {
        ApiException apiException = (ApiException) throwable;
        this.view.onListError(apiException.getCode(), apiException.getMessage());
    }

    private void handleOrderListResult(ResponseBean responseBean) throws Exception {
        if (responseBean == null) {
            this.view.onListError(0, "");
        } else if (responseBean.isSuccess()) {
            this.view.onOrderList((OrderListResponse) responseBean.getData());
        } else {
            this.view.onListError(responseBean.getCode(), responseBean.getMsg());
        }
    }

    /**
     * pageNum is forwarded as given, with no check for zero or negative values. The presenter
     * keeps no paging state, so the caller supplies each page number.
     */
    public void loadOrderList(final int pageNum) {
        Disposable disposable = NetWorkManager.getInstance().getService(OrderModel.class).getOrderList(pageNum, IApiConfig.retryCount).compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).subscribe(new Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                OrderListPresenter.this.handleOrderListResult((ResponseBean) result);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) throws Exception {
                OrderListPresenter.this.handleOrderListError((Throwable) throwable);
            }
        });
        this.disposables.add(disposable);
    }
}
