/*
 * Sends an order's newly chosen shipping address to the server and reports the outcome to
 * BindOrderAddressView. Each bindOrderAddress call makes one request, tied to the lifecycle
 * provider and held in the inherited disposables container. On success the view gets back the same
 * orderNo and AddressBean that were passed in.
 */
package com.alraren.ruizhidian.pay.alipay.presenter;

import android.content.Context;

import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.pay.alipay.model.OrderModel;
import com.alraren.ruizhidian.pay.alipay.view.BindOrderAddressView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BindOrderAddressPresenter extends BasePresenter {
    private BindOrderAddressView view;

    public BindOrderAddressPresenter(Context context, BindOrderAddressView view) {
        super(context);
        this.view = view;
    }

    /**
     * shippingAddress must not be null, because its id is read while the request is built, before
     * anything is sent.
     */
    public void bindOrderAddress(final String orderNo, final AddressBean shippingAddress) {
        Disposable disposable = NetWorkManager.getInstance().getService(OrderModel.class).updateOrderAddress(orderNo, shippingAddress.getShippingAddressId()).compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).compose(lifecycleProvider.bindToLifecycle()).subscribe(new Consumer() {
            @Override
            public void accept(Object result) {
                // The raw Consumer receives an Object, so any value that is not a ResponseBean
                // counts as a failure and is reported with an empty message.
                if (result instanceof ResponseBean) {
                    ResponseBean bean = (ResponseBean) result;
                    if (bean.isSuccess()) {
                        BindOrderAddressPresenter.this.view.onAddressBound(orderNo, shippingAddress);
                    } else {
                        BindOrderAddressPresenter.this.view.onAddError(bean.getMsg());
                    }
                } else {
                    BindOrderAddressPresenter.this.view.onAddError("");
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) {
                // Errors of every type report an empty message. No code or text is taken from the
                // throwable.
                BindOrderAddressPresenter.this.view.onAddError("");
            }
        });
        this.disposables.add(disposable);
    }
}
