/*
 * Validates the contract for some goods and reads the user's auto-sign contract status from the
 * order service, reporting to two views. The constructor requires the ContractValidView, while the
 * UserContractStatusView is set later through setUserContractStatusView, and status results are
 * dropped while it is null. checkContractValid and loadUserContractStatus use the response
 * transformer and inherited schedulers without lifecycle binding, and keep their Disposables.
 * fetchContractOrder and queryOrderStatus skip the transformer and hand raw results to a
 * BaseObserver the caller supplies, storing no Disposable.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.asurface.iview.UserContractStatusView;
import com.alraren.ruizhidian.bean.ContractValidBean;
import com.alraren.ruizhidian.bean.ContractValidOrderBean;
import com.alraren.ruizhidian.bean.UserContractStatusBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.pay.alipay.model.OrderModel;
import com.alraren.ruizhidian.pay.alipay.view.ContractValidView;

import io.reactivex.disposables.Disposable;

//校验合同有效性Presenter
public class ContractValidPresenter extends BasePresenter {


    private ContractValidView contractValidView;

    /**
     * This stays null until setUserContractStatusView is called, and each status handler checks it
     * before use.
     */
    private UserContractStatusView userContractStatusView;

    public ContractValidPresenter(Context context, ContractValidView contractValidView) {
        super(context);
        this.contractValidView = contractValidView;
    }

    /**
     * A failure keeps the server's code next to its message, and a null bean reports code 0 with
     * an empty message.
     */
    private void onContractValidResult(ResponseBean<ContractValidBean> responseBean) throws Exception {
        if (responseBean != null) {
            if (responseBean.isSuccess()) {
                contractValidView.onContractValid(responseBean.getData());
            } else {
                contractValidView.onError(responseBean.getCode(), responseBean.getMsg());
            }
        } else {
            contractValidView.onError(0, "");
        }
    }

    /**
     * The error must be an ApiException so that its code and message can be forwarded. Any other
     * Throwable makes the cast throw.
     */
    private void onContractValidError(Throwable throwable) throws Exception {
        ApiException exception = (ApiException) throwable;
        contractValidView.onError(exception.getCode(), exception.getMessage());
    }


    /**
     * Returns early when no status view is set, so a status that arrives before
     * setUserContractStatusView is lost, not queued.
     */
    private void onUserContractStatusResult(ResponseBean<UserContractStatusBean> responseBean) throws Exception {
        if (responseBean != null) {
            if (responseBean.isSuccess()) {
                if (userContractStatusView == null) {
                    return;
                }
                userContractStatusView.showContractStatus(responseBean.getData());
            } else {
                if (userContractStatusView == null) {
                    return;
                }
                userContractStatusView.showContractStatusError(responseBean.getCode(), responseBean.getMsg());
            }
        } else {
            if (userContractStatusView == null) {
                return;
            }
            userContractStatusView.showContractStatusError(0, "");
        }
    }

    /**
     * The cast runs before the null check, so an error that is not an ApiException throws here
     * even when no view is set.
     */
    private void onUserContractStatusError(Throwable throwable) throws Exception {
        ApiException exception = (ApiException) throwable;
        if (userContractStatusView == null) {
            return;
        }
        userContractStatusView.showContractStatusError(exception.getCode(), exception.getMessage());
    }

    public void checkContractValid(String goodsId) {

        Disposable disposable = NetWorkManager.getInstance()
                .getService(OrderModel.class)
                .validateContract(goodsId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(this::onContractValidResult, this::onContractValidError);

        disposables.add(disposable);
    }

    public void loadUserContractStatus() {
        Disposable disposable = NetWorkManager.getInstance()
                .getService(OrderModel.class)
                .getAutoSignStatus()
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(this::onUserContractStatusResult, this::onUserContractStatusError);

        disposables.add(disposable);
    }

    /**
     * The caller's observer gets the raw response and must handle success and failure itself. The
     * subscription is not kept, so this presenter can't cancel it.
     */
    public void fetchContractOrder(String goodsIdStr, BaseObserver<ContractValidOrderBean> compatObserver) {
        NetWorkManager.getInstance()
                .getService(OrderModel.class)
                .validateOrderContract(goodsIdStr)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(compatObserver);
    }

    /**
     * Sends the order number to generateConfirmContract and passes the String result straight to
     * the given observer.
     */
    public void queryOrderStatus(String orderNo, BaseObserver<String> baseObserver) {
        NetWorkManager.getInstance()
                .getService(OrderModel.class)
                .generateConfirmContract(orderNo)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(baseObserver);
    }

    public void setUserContractStatusView(UserContractStatusView userContractStatusView) {
        this.userContractStatusView = userContractStatusView;
    }
}
