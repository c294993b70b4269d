/*
 * Drives order confirmation. It checks contracts, small-pack goods and order validity, loads
 * per-goods questions, posts question feedback, and creates the order through one of two
 * OrderModel endpoints. Each public method issues one request, composes the response and scheduler
 * transformers, and routes the result and the error to a private handler pair. The handlers map
 * success, a null response and a server rejection onto OrderCreateView callbacks. Both
 * order-creation paths report the same way: onOrderCreated on success, otherwise onShopBusList
 * with a code, a message and, when the body has data, its goods status list.
 */
package com.alraren.ruizhidian.pay.alipay.presenter;

import android.content.Context;

import com.alraren.ruizhidian.bean.ContractValidBean;
import com.alraren.ruizhidian.bean.OrderCreateResponse;
import com.alraren.ruizhidian.bean.OrderQuestionBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.pay.alipay.model.OrderModel;
import com.alraren.ruizhidian.pay.alipay.view.OrderCreateView;
import com.alraren.ruizhidian.utils.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class OrderCreatePresenter extends BasePresenter {
    private OrderCreateView view;

    public OrderCreatePresenter(Context context, OrderCreateView view) {
        super(context);
        this.view = view;
    }
    /**
     * A transport or API error during createOrder is reported exactly like a null response: code
     * 0, an empty message and no goods list.
     */
    private void handleCreateError(Throwable throwable) throws Exception {
        this.view.onShopBusList(0, "", null);
    }

    /**
     * A successful validation only hides the loading indicator; there is no dedicated success
     * callback. A null response maps to code 0 with an empty message, and a rejection passes the
     * server's code and message to onOrderCreateError.
     */
    private void handleValidOrderResult(ResponseBean responseBean) throws Exception {
        if (responseBean == null) {
            this.view.onOrderCreateError(0, "");
        } else if (responseBean.isSuccess()) {
            this.view.hideLoading();
        } else {
            this.view.onOrderCreateError(responseBean.getCode(), responseBean.getMsg());
        }
    }

    /**
     * The cast requires the error to be an ApiException, whose code and message are forwarded. The
     * issues-info and contract-valid error handlers below rely on the same cast.
     */
    private void handleValidOrderError(Throwable throwable) throws Exception {
        ApiException apiException = (ApiException) throwable;
        this.view.onOrderCreateError(apiException.getCode(), apiException.getMessage());
    }

    /**
     * Questions and their failures use onQuestion and onContractError. The data is cast to
     * OrderQuestionBean, which matches getIssuesInfo's declared type.
     */
    private void handleIssuesInfoResult(ResponseBean responseBean) throws Exception {
        if (responseBean == null) {
            this.view.onContractError(0, "");
        } else if (responseBean.isSuccess()) {
            this.view.onQuestion((OrderQuestionBean) responseBean.getData());
        } else {
            this.view.onContractError(responseBean.getCode(), responseBean.getMsg());
        }
    }

    private void handleIssuesInfoError(Throwable throwable) throws Exception {
        ApiException apiException = (ApiException) throwable;
        this.view.onContractError(apiException.getCode(), apiException.getMessage());
    }

    private static void handleFeedbackError(Throwable throwable) throws Exception {
    }

    private static void handleFeedbackResult(ResponseBean response) throws Exception {
        if (response != null) {
            response.isSuccess();
        }
    }

    /**
     * Same mapping as handleCreateResult, used for createOrderWithIssue. For example, a rejection
     * whose body has data passes getGoodsStatusResultList() to onShopBusList, and one with null
     * data passes null.
     */
    private void handleCreateIssueResult(ResponseBean response) throws Exception {
        List list = null;
        if (response == null) {
            this.view.onShopBusList(0, "", null);
        } else if (response.isSuccess()) {
            this.view.onOrderCreated((OrderCreateResponse) response.getData());
        } else {

            if (response.getData() != null) {
                list = ((OrderCreateResponse) response.getData()).getGoodsStatusResultList();
            }
            this.view.onShopBusList(response.getCode(), response.getMsg(), list);
        }
    }

    private void handleCreateIssueError(Throwable throwable) throws Exception {
        this.view.onShopBusList(0, "", null);
    }

    /**
     * isPayRequest is never sent to the server. checkContractValid's consumer captures it and it
     * comes back unchanged in onContractChecked.
     */
    private void handleContractValidResult(boolean isPayRequest, ResponseBean responseBean) throws Exception {
        if (responseBean == null) {
            this.view.onError(0, "");
        } else if (responseBean.isSuccess()) {
            this.view.onContractChecked((ContractValidBean) responseBean.getData(), isPayRequest);
        } else {
            this.view.onError(responseBean.getCode(), responseBean.getMsg());
        }
    }

    private void handleContractValidError(Throwable throwable) throws Exception {
        ApiException apiException = (ApiException) throwable;
        this.view.onError(apiException.getCode(), apiException.getMessage());
    }

    /**
     * Neither outcome produces a view callback: the result handler only reads isSuccess, and the
     * error handler has an empty body.
     */
    public void submitIssuesFeedback(final String issueListStr, final int optionType) {
        NetWorkManager.getInstance().getService(OrderModel.class).saveIssuesFeedback(issueListStr, optionType).compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).subscribe(bean -> handleFeedbackResult(bean), e -> handleFeedbackError(e));
    }

    /**
     * goodsIds is posted as goodsIdStr to contract/v1/contract/valid. The flag rides along in the
     * closure for the result handler.
     */
    public void checkContractValid(final String goodsIds, final boolean isPayRequest) {
        Disposable subscribe = NetWorkManager.getInstance().getService(OrderModel.class).validateContract(goodsIds).compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).subscribe(new Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                OrderCreatePresenter.this.handleContractValidResult(isPayRequest, (ResponseBean) result);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) throws Exception {
                OrderCreatePresenter.this.handleContractValidError((Throwable) throwable);
            }
        });
        this.disposables.add(subscribe);
    }

    /**
     * Results go through handleGenerateContractResult. Only non-empty text in a successful
     * response reaches onMessage, and every other outcome calls showLoading.
     */
    public void checkSmallPackGoods(String goodsIdStr) {
        Disposable subscribe = NetWorkManager.getInstance().getService(OrderModel.class).checkHasSmallPackGoods(goodsIdStr).compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).subscribe(new Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                OrderCreatePresenter.this.handleGenerateContractResult((ResponseBean) result);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) throws Exception {
                OrderCreatePresenter.this.handleGenerateContractError((Throwable) throwable);
            }
        });
        this.disposables.add(subscribe);
    }


    /**
     * A null response, a failure and an empty data string all fall through to showLoading. The
     * data is cast to String, which matches the ResponseBean<String> declared for the calls routed
     * here.
     */
    private void handleGenerateContractResult(ResponseBean responseBean) throws Exception {
        if (responseBean != null && responseBean.isSuccess() && !StringUtils.isEmpty((CharSequence) responseBean.getData())) {
            this.view.onMessage((String) responseBean.getData());
        } else {
            this.view.showLoading();
        }
    }

    /**
     * Errors of any type land here, so no cast is made and no message reaches the view.
     */
    private void handleGenerateContractError(Throwable throwable) throws Exception {
        this.view.showLoading();
    }

    /**
     * Every argument goes to createOrderWithPackBuy. goodsIds is sent as goodsIdsAndBuyCount,
     * couponIds as couponRecordIds and addPkPurchaseIds as pkOptionalGoodsIds; the other arguments
     * keep their own names as field names.
     */
    public void createOrder(String goodsIds, String shippingAddressId, String couponIds, String orderType, long orderChannelId, String sourceLater, String packBuyBonusIds, String issueListStr, int isGiftPackBuyMaterial, String addPkPurchaseIds, int gradeId, String orderGoodsRelatItemStr, int packBuyId) {
        Disposable subscribe = NetWorkManager.getInstance().getService(OrderModel.class).createOrderWithPackBuy(goodsIds, shippingAddressId, couponIds, orderType, orderChannelId, sourceLater, packBuyBonusIds, issueListStr, isGiftPackBuyMaterial, addPkPurchaseIds, gradeId, orderGoodsRelatItemStr, packBuyId).compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).subscribe(new Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                OrderCreatePresenter.this.handleCreateResult((ResponseBean) result);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) throws Exception {
                OrderCreatePresenter.this.handleCreateError((Throwable) throwable);
            }
        });
        this.disposables.add(subscribe);
    }

    /**
     * On success the data is cast to OrderCreateResponse for onOrderCreated. On a rejection the
     * same type is read only for its goods status list, which stays null when the body has no
     * data.
     */
    private void handleCreateResult(ResponseBean responseBean) throws Exception {
        List list = null;
        if (responseBean == null) {
            this.view.onShopBusList(0, "", null);
        } else if (responseBean.isSuccess()) {
            this.view.onOrderCreated((OrderCreateResponse) responseBean.getData());
        } else {

            if (responseBean.getData() != null) {
                list = ((OrderCreateResponse) responseBean.getData()).getGoodsStatusResultList();
            }
            this.view.onShopBusList(responseBean.getCode(), responseBean.getMsg(), list);
        }
    }

    /**
     * couponId is sent as the singular couponRecordId field and goodsIds as goodsIdsAndBuyCount.
     * The result goes through handleCreateIssueResult rather than handleCreateResult.
     */
    public void createOrderWithIssue(String goodsIds, String shippingAddressId, String couponId, String orderType, long orderChannelId, String sourceLater, String issueListStr) {
        Disposable subscribe = NetWorkManager.getInstance()
                .getService(OrderModel.class).createOrderWithIssue(goodsIds, shippingAddressId, couponId, orderType, orderChannelId, sourceLater, issueListStr)
                .compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers())
                .subscribe(new Consumer() {
                               @Override
                               public final void accept(Object result) throws Exception {
                                   OrderCreatePresenter.this.handleCreateIssueResult((ResponseBean) result);
                               }
                           },
                        new Consumer() {

                            @Override
                            public final void accept(Object throwable) throws Exception {
                                OrderCreatePresenter.this.handleCreateIssueError((Throwable) throwable);
                            }
                        });
        this.disposables.add(subscribe);
    }

    /**
     * orderType is an int here and is posted as decimal text, whereas the create methods take it
     * as a String.
     */
    public void validateOrder(final String goodsIds, int orderType) {
        Disposable subscribe = NetWorkManager.getInstance().getService(OrderModel.class).validateOrder(goodsIds, orderType).compose(ResponseTransformer.transformer()).compose(this.schedulerProvider.applySchedulers()).subscribe(new Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                OrderCreatePresenter.this.handleValidOrderResult((ResponseBean) result);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) throws Exception {
                OrderCreatePresenter.this.handleValidOrderError((Throwable) throwable);
            }
        });
        this.disposables.add(subscribe);
    }

    /**
     * goodsIds is sent as goodsIdStr, and the outcome reaches either onQuestion or
     * onContractError.
     */
    public void loadIssuesInfo(final String goodsIds) {
        Disposable subscribe = NetWorkManager.getInstance().getService(OrderModel.class).getIssuesInfo(goodsIds)
                .compose(ResponseTransformer.transformer())
                .compose(this.schedulerProvider.applySchedulers())
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object result) throws Exception {
                        OrderCreatePresenter.this.handleIssuesInfoResult((ResponseBean) result);
                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object throwable) throws Exception {
                        OrderCreatePresenter.this.handleIssuesInfoError((Throwable) throwable);
                    }
                });
        this.disposables.add(subscribe);
    }
}
