/*
 * Loads the refund details of one order and reports them to OrderRefundInfoView. The request goes
 * through the shared NetWorkManager service and ResponseTransformer, runs on the base presenter's
 * schedulers and is tied to the activity lifecycle. It is then split into a data handler and an
 * error handler, and the subscription is kept in the base presenter's disposables.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.iview.OrderRefundInfoView;
import com.alraren.ruizhidian.bean.OrderRefundInfoResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class OrderRefundInfoPresenter extends BasePresenter {

    private OrderRefundInfoView view;

    public OrderRefundInfoPresenter(Context context, OrderRefundInfoView view) {
        super(context);
        this.view = view;
    }

    public void requestRefundInfo(String orderNum) {
        // The response transform is applied first, then thread scheduling, then lifecycle binding,
        // so both handlers run with the schedulers and the lifecycle binding already in place.
        Disposable disposable = NetWorkManager.getInstance()
                .getService(ServerApi.class)
                .getRefundDetail(orderNum)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(responseBean -> handleRefundInfo(responseBean),
                        throwable -> handleRefundError(throwable));
        // Keeping the Disposable lets the base presenter cancel this request together with its
        // other subscriptions.
        disposables.add(disposable);
    }

    private void handleRefundInfo(ResponseBean response) throws Exception {
        if (response != null) {
            // A success flag with null data counts as a failure: the view gets onFail with the
            // server's code and an empty message.
            if (response.isSuccess() && response.getData() != null) {
                view.onRefundInfoLoaded((OrderRefundInfoResponse) response.getData());
            } else {
                view.onFail(response.getCode(), "");
            }
        } else {
            // A null response is reported with code 0 and an empty message.
            view.onFail(0, "");
        }
    }

    private void handleRefundError(Throwable throwable) throws Exception {
        // The error path treats the throwable as an ApiException and forwards its code and
        // message.
        ApiException apiException = (ApiException) throwable;
        view.onFail(apiException.getCode(), apiException.getMessage());
    }

}
