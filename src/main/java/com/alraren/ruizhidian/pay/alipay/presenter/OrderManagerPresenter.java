/*
 * Runs actions on existing orders and reports each outcome to OrderManagerView: cancel, delete,
 * confirm receipt, reload one order, and generate its contract. Each action issues one request and
 * pairs it with a result handler and an error handler. These handlers carry the order number, plus
 * the OrderBean and manager value for cancel and the list position for detail, so each reply is
 * tied to its order. Failures go to onStatusChanged(message, code, orderNo), except receipt
 * confirmation, which uses onStatusError. Only generateContract goes through ServerApi and binds
 * to the lifecycle provider.
 */
package com.alraren.ruizhidian.pay.alipay.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.pay.alipay.model.OrderModel;
import com.alraren.ruizhidian.pay.alipay.view.OrderManagerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrderManagerPresenter extends BasePresenter {
    private OrderManagerView view;

    public OrderManagerPresenter(Context context, OrderManagerView view) {
        super(context);
        this.view = view;
    }

    /**
     * Any error while reloading reports an empty message with code 0 for that order. The list
     * position is not passed to the view.
     */
    private void handleDetailError(final String orderNo, Throwable throwable) throws Exception {
        this.view.onStatusChanged("", 0, orderNo);
    }

    /**
     * onStatusChanged takes message, code and order number in that order. A rejection passes the
     * server's values, and a null response passes an empty message and 0.
     */
    private void handleDeleteResult(String orderNo, ResponseBean response) throws Exception {
        if (response == null) {
            view.onStatusChanged("", 0, orderNo);
        } else if (response.isSuccess()) {
            view.onDeleted(orderNo);
        } else {
            view.onStatusChanged(response.getMsg(), response.getCode(), orderNo);
        }
    }

    private void handleDeleteError(final String orderNo, Throwable throwable) throws Exception {
        view.onStatusChanged("", 0, orderNo);
    }

    /**
     * Contract errors of any type report only the order number, with an empty message and code 0.
     */
    private void handleContractError(final String orderNo, Throwable throwable) throws Exception {
        this.view.onStatusChanged("", 0, orderNo);
    }

    /**
     * On success, onContractGenerated receives the server's message, not the data field.
     */
    private void handleContractResult(String orderNo, ResponseBean responseBean) throws Exception {
        if (responseBean == null) {
            this.view.onStatusChanged("", 0, orderNo);
        } else if (responseBean.isSuccess()) {
            this.view.onContractGenerated(responseBean.getMsg());
        } else {
            this.view.onStatusChanged(responseBean.getMsg(), responseBean.getCode(), orderNo);
        }
    }

    /**
     * position comes straight from loadOrderDetail and is handed back with the refreshed
     * OrderBean. It is not range-checked here.
     */
    private void handleDetailResult(int position, String orderNo, ResponseBean response) throws Exception {
        if (response == null) {
            this.view.onStatusChanged("", 0, orderNo);
        } else if (response.isSuccess()) {
            this.view.onOrderRefreshed((OrderBean) response.getData(), position);
        } else {
            this.view.onStatusChanged(response.getMsg(), response.getCode(), orderNo);
        }
    }
    /**
     * Unlike the other error handlers, a receipt error goes to onStatusError, still in message,
     * code, order-number order.
     */
    private void handleReceiptError(final String orderNo, Throwable throwable) throws Exception {
        this.view.onStatusError("", 0, orderNo);
    }


    /**
     * orderBean must not be null, because its order number is read to build the request and again
     * in every callback. manager is returned on success.
     */
    public void cancelOrder(final OrderBean orderBean, final int manager) {
        Disposable disposable = NetWorkManager.getInstance().getService(OrderModel.class)
                .cancelOrder(orderBean.getOrderNo())
                .compose(ResponseTransformer.transformer())
                .compose(this.schedulerProvider.applySchedulers())
                .subscribe(new Consumer() {
                               public final void accept(Object result) throws Exception {
                                   OrderManagerPresenter.this.handleCancelResult(orderBean, manager, (ResponseBean) result);
                               }
                           },

                        new Consumer() {
                            public final void accept(Object throwable) throws Exception {
                                OrderManagerPresenter.this.handleCancelError(orderBean, (Throwable) throwable);
                            }
                        });
        this.disposables.add(disposable);
    }

    /**
     * Errors of any type report an empty message and code 0. Neither the throwable nor manager
     * reaches the view.
     */
    private void handleCancelError(final OrderBean orderBean, Throwable throwable) throws Exception {
        this.view.onStatusChanged("", 0, orderBean.getOrderNo());
    }

    /**
     * On success, the returned string is sent with the original bean and the manager value. Failures
     * report only the order number.
     */
    private void handleCancelResult(OrderBean orderBean, int manager, ResponseBean responseBean) throws Exception {
        if (responseBean == null) {
            this.view.onStatusChanged("", 0, orderBean.getOrderNo());
        } else if (responseBean.isSuccess()) {
            this.view.onOrderCancelled((String) responseBean.getData(), orderBean, manager);
        } else {
            this.view.onStatusChanged(responseBean.getMsg(), responseBean.getCode(), orderBean.getOrderNo());
        }
    }


    /**
     * Calls ServerApi.generateContract rather than OrderModel.generateConfirmContract. It is the
     * only request in this class composed with lifecycleProvider.bindToLifecycle.
     */
    public void generateContract(final String orderNo) {
        Disposable disposable = NetWorkManager.getInstance().getService(ServerApi.class).generateContract(orderNo).compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).compose(lifecycleProvider.bindToLifecycle()).subscribe(new Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                OrderManagerPresenter.this.handleContractResult(orderNo, (ResponseBean) result);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) throws Exception {
                OrderManagerPresenter.this.handleContractError(orderNo, (Throwable) throwable);
            }
        });
        this.disposables.add(disposable);
    }

    /**
     * On success onDeleted receives only the order number. Failures report the server's message
     * and code, or empty text and 0.
     */
    public void deleteOrder(final String orderNo) {
        Disposable disposable = NetWorkManager.getInstance().getService(OrderModel.class).deleteOrder(orderNo).compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).subscribe(new Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                OrderManagerPresenter.this.handleDeleteResult(orderNo, (ResponseBean) result);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) throws Exception {
                OrderManagerPresenter.this.handleDeleteError(orderNo, (Throwable) throwable);
            }
        });
        this.disposables.add(disposable);
    }

    /**
     * Reads the order from order/detail through getOrderDetail. positon is captured for
     * handleDetailResult, which passes it to onOrderRefreshed.
     */
    public void loadOrderDetail(final String orderNo, final int positon) {
        Disposable disposable = NetWorkManager.getInstance().getService(OrderModel.class)
                .getOrderDetail(orderNo)
                .compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers())
                .subscribe(new Consumer() {
                               public final void accept(Object result) throws Exception {
                                   OrderManagerPresenter.this.handleDetailResult(positon, orderNo, (ResponseBean) result);
                               }
                           },
                        new Consumer() {
                            public final void accept(Object throwable) throws Exception {
                                OrderManagerPresenter.this.handleDetailError(orderNo, (Throwable) throwable);
                            }
                        });
        this.disposables.add(disposable);
    }

    /**
     * Results go through handleReceiptResult, and both null responses and errors report through
     * onStatusError.
     */
    public void confirmReceipt(final String orderNo) {
        Disposable disposable = NetWorkManager.getInstance().getService(OrderModel.class)
                .confirmReceipt(orderNo)
                .compose(ResponseTransformer.transformer())
                .compose(this.schedulerProvider.applySchedulers())
                .subscribe(new Consumer() {
                               public final void accept(Object result) throws Exception {
                                   OrderManagerPresenter.this.handleReceiptResult(orderNo, (ResponseBean) result);
                               }
                           },
                        new Consumer() {
                            public final void accept(Object throwable) throws Exception {
                                OrderManagerPresenter.this.handleReceiptError(orderNo, (Throwable) throwable);
                            }
                        });
        this.disposables.add(disposable);
    }

    /**
     * On success, onReceiptConfirmed receives the data string together with orderNo. A rejection passes
     * the server's message and code.
     */
    private void handleReceiptResult(String orderNo, ResponseBean responseBean) throws Exception {
        if (responseBean == null) {
            this.view.onStatusError("", 0, orderNo);
        } else if (responseBean.isSuccess()) {
            this.view.onReceiptConfirmed((String) responseBean.getData(), orderNo);
        } else {
            this.view.onStatusError(responseBean.getMsg(), responseBean.getCode(), orderNo);
        }
    }
}
