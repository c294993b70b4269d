/*
 * Issues contract and order queries through ServerApi. Each method takes the request Observable,
 * applies the shared schedulers and binds it to the lifecycle of the inherited activity field. It
 * then subscribes the caller's BaseObserver, which receives the result, and returns nothing. The
 * field is used directly with no null check, so the model must be built with a BaseActivity
 * context.
 */
package com.alraren.ruizhidian.model;

import android.content.Context;

import com.alraren.ruizhidian.bean.ContractDetailBean;
import com.alraren.ruizhidian.bean.ContractInfoBean;
import com.alraren.ruizhidian.bean.ContractToSignBean;
import com.alraren.ruizhidian.bean.OrderInfoQueryBean;
import com.alraren.ruizhidian.bean.PackBuyGoodsResultBean;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.presenter.BaseObserver;

public class ContractModelApi extends BaseModel{

    /**
     * Constructor of ContractModelApi.
     *
     * @param context One context.
     */
    public ContractModelApi(Context context) {
        super(context);
    }

    /**
     * 查询合同详情
     */
    public void getContractDetail(long contractId, BaseObserver<ContractDetailBean> observer) {
        // bindToLifecycle lets RxLifecycle end the subscription at the activity's matching
        // lifecycle event, so the observer gets no further callbacks after that.
        serverApi.getContractPreview(contractId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * 合同签约
     */
    public void getContractDetailById(long contractId, BaseObserver<ContractDetailBean> observer) {
        // Calls getContractSign with the contract id and delivers the same ContractDetailBean type
        // as the preview query above.
        serverApi.getContractSign(contractId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * 查询合同的签约状态
     */
    public void getContractInfo(int status, BaseObserver<ContractInfoBean> observer) {
        // Always asks for page 1 with IApiConfig.CONTRACT_PAGE_SIZE entries, so only the first
        // page for the given status is fetched.
        serverApi.getContractList(1, IApiConfig.CONTRACT_PAGE_SIZE, status)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * 待签约合同数量
     */
    public void getContractToSign(String orderNo, BaseObserver<ContractToSignBean> observer) {
        // Asks for the number of contracts not yet signed for the given order number.
        serverApi.getNotSignContractNum(orderNo)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * Looks up the goods type of an order by its merchandise number.
     */
    public void getOrderInfo(String merchandiseNo, BaseObserver<OrderInfoQueryBean> observer) {
        serverApi.getOrderGoodsType(merchandiseNo)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * Fetches the later-purchase discount result for the given order.
     */
    public void getPackBuyGoodsResult(String orderNo, BaseObserver<PackBuyGoodsResultBean> observer) {
        serverApi.getOrderLaterMoreDiscount(orderNo)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * Calls getPkGoodsDiscount for the order and delivers its response as a plain String, which
     * the caller must interpret.
     */
    public void getOrderStatus(String orderNo, BaseObserver<String> observer) {
        serverApi.getPkGoodsDiscount(orderNo)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

}
