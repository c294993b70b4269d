/*
 * Drives the pay-result screen by sending one ContractModelApi request per public method and
 * routing each outcome either to the IOrderPaySuccess view or into a public MutableLiveData that
 * the screen observes. Contract detail and contract-to-sign results go through view callbacks.
 * Order info, pack/group-buy result and final order status are published through LiveData fields.
 * For order info and pack-buy, a second field carries the failure ResponseBean, so observers can
 * tell errors from data. The presenter keeps no request state, so the methods can be called in any
 * order, and a repeated call only overwrites the previous LiveData value.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.asurface.iview.IOrderPaySuccess;
import com.alraren.ruizhidian.bean.ContractDetailBean;
import com.alraren.ruizhidian.bean.ContractToSignBean;
import com.alraren.ruizhidian.bean.OrderInfoQueryBean;
import com.alraren.ruizhidian.bean.PackBuyGoodsResultBean;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.model.ContractModelApi;
import com.alraren.ruizhidian.utils.EmptyUtils;

/**
 * 支付结果页接口逻辑处理类
 * 包含获取合同、获取合同去签署、查询拼购、买课结果、查询订单详情
 */
public class OrderPaySuccessPresenter {

    // 查询拼购、买课结果
    public MutableLiveData<PackBuyGoodsResultBean> packBuyGoodsResult = new MutableLiveData<>();
    /**
     * Holds the failure ResponseBean of queryPackBuyGoods, kept apart from packBuyGoodsResult so
     * success and error are observed separately; it is only set when that bean is non-empty.
     */
    public MutableLiveData<ResponseBean<PackBuyGoodsResultBean>> packBuyGoodsResultResponse = new MutableLiveData<>();

    // 查询订单详情
    public MutableLiveData<OrderInfoQueryBean> orderInfo = new MutableLiveData<>();
    /**
     * Set from the onFailure of queryOrderInfo with the failure ResponseBean passed through
     * unchecked, unlike the pack-buy error field, which skips empty beans.
     */
    public MutableLiveData<ResponseBean<OrderInfoQueryBean>> orderInfoResponse = new MutableLiveData<>();

    // 查询订单状态
    public MutableLiveData<String> orderStatus = new MutableLiveData<>();

    /**
     * Built from the constructor's context; every request in this class goes through this one
     * instance.
     */
    private final ContractModelApi contractModelApi;
    private final IOrderPaySuccess view;

    public OrderPaySuccessPresenter(Context context, IOrderPaySuccess tView) {
        contractModelApi = new ContractModelApi(context);
        view = tView;
    }

    /**
     * 获取合同
     *
     * @param contractId 合同id
     */
    public void getContractDetail(long contractId) {
        contractModelApi.getContractDetailById(contractId, new BaseObserver<ContractDetailBean>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<ContractDetailBean> responseBean) {
                // Any failure of the detail request reaches the view as a URL error with an empty
                // message; the throwable and the response bean are not passed on.
                view.onUrlError("");
            }

            @Override
            public void onSuccess(ContractDetailBean bean) {
                // An empty detail bean produces no callback at all, so in that case the view gets
                // neither onContractLoaded nor onUrlError.
                if (EmptyUtils.isNotEmpty(bean)) {
                    view.onContractLoaded(bean);
                }
            }
        });

    }

    /**
     * 获取合同去签署
     *
     * @param orderNo 订单号
     */
    public void getContractToSign(String orderNo) {
        // Success hands the bean to onSignContract without the emptiness check used in
        // getContractDetail, so an empty bean still reaches the view.
        contractModelApi.getContractToSign(orderNo, new BaseObserver<ContractToSignBean>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<ContractToSignBean> responseBean) {
                // 支付成功后调用签约接口报错，跳入成功页面
                view.onPaySuccess();
            }

            @Override
            public void onSuccess(ContractToSignBean bean) {
                view.onSignContract(bean);
            }
        });

    }

    /**
     * 查询订单
     *
     * @param orderNo 订单号
     */
    public void queryOrderInfo(String orderNo) {
        contractModelApi.getOrderInfo(orderNo, new BaseObserver<OrderInfoQueryBean>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<OrderInfoQueryBean> bean) {
                // Failure publishes the raw response bean, even when it is null, so observers of
                // orderInfoResponse must handle null.
                orderInfoResponse.setValue(bean);
            }

            @Override
            public void onSuccess(OrderInfoQueryBean bean) {
                // The success value is published without an emptiness check.
                orderInfo.setValue(bean);
            }
        });
    }

    /**
     * 查询拼购、买课结果
     *
     * @param orderNo 订单号
     */
    public void queryPackBuyGoods(String orderNo) {
        contractModelApi.getPackBuyGoodsResult(orderNo, new BaseObserver<PackBuyGoodsResultBean>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<PackBuyGoodsResultBean> bean) {
                // A null or empty failure bean is dropped, so observers of
                // packBuyGoodsResultResponse see no update for such failures.
                if (EmptyUtils.isNotEmpty(bean)) {
                    packBuyGoodsResultResponse.setValue(bean);
                }
            }

            @Override
            public void onSuccess(PackBuyGoodsResultBean packBuyGoodsResultBean) {
                if (EmptyUtils.isNotEmpty(packBuyGoodsResultBean)) {
                    packBuyGoodsResult.setValue(packBuyGoodsResultBean);
                }
            }
        });

    }

    /**
     * 查询订单最终状态
     *
     * @param orderNo 订单号
     */
    public void queryOrderStatus(String orderNo) {
        contractModelApi.getOrderStatus(orderNo, new BaseObserver<String>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<String> bean) {

            }

            @Override
            public void onSuccess(String bean) {
                // The status string is published as received; a failed query leaves orderStatus at
                // its previous value.
                orderStatus.setValue(bean);
            }
        });
    }

}
