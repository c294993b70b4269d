/*
 * Loads contract details and contract info through ContractModelApi and pushes them to an
 * IContractView. Each public method gives the api a BaseObserver whose onFailure reports the
 * response message and whose onSuccess forwards the bean with the request's own argument. The two
 * detail loaders differ only in the api method they call and the boolean they pass to the view.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.asurface.iview.IContractView;
import com.alraren.ruizhidian.bean.ContractDetailBean;
import com.alraren.ruizhidian.bean.ContractInfoBean;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.model.ContractModelApi;
import com.alraren.ruizhidian.utils.EmptyUtils;

public class ContractPresenter {

    private ContractModelApi contractModelApi;
    private IContractView contractView;

    public ContractPresenter(Context context, IContractView contractView) {
        this.contractModelApi = new ContractModelApi(context);
        this.contractView = contractView;
    }

    /**
     * The detail is shown only when both the bean and its url are non-empty. Otherwise success
     * ends quietly and no error reaches the view.
     */
    public void loadContractDetail(long id) {
        contractModelApi.getContractDetail(id, new BaseObserver<ContractDetailBean>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<ContractDetailBean> responseBean) {
                // responseBean is dereferenced without a null check, so BaseObserver must pass a
                // non-null bean on failure.
                contractView.onContractError(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ContractDetailBean contractDetailBean) {
                if (EmptyUtils.isNotEmpty(contractDetailBean) && EmptyUtils.isNotEmpty(contractDetailBean.getUrl()))
                    contractView.onContractDetailLoaded(contractDetailBean, id, false);
            }
        });
    }

    /**
     * Same as loadContractDetail, but it fetches by grade id and marks the result with true, so
     * the view can tell the two paths apart.
     */
    public void loadContractDetailFlagged(long gradeId) {
        contractModelApi.getContractDetailById(gradeId, new BaseObserver<ContractDetailBean>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<ContractDetailBean> responseBean) {
                contractView.onContractError(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ContractDetailBean contractDetailBean) {
                if (EmptyUtils.isNotEmpty(contractDetailBean) && EmptyUtils.isNotEmpty(contractDetailBean.getUrl()))
                    contractView.onContractDetailLoaded(contractDetailBean, gradeId, true);
            }
        });
    }

    /**
     * Success forwards the bean even when it is null, together with the contract status that was
     * asked for.
     */
    public void loadContractInfo(int status) {
        contractModelApi.getContractInfo(status, new BaseObserver<ContractInfoBean>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<ContractInfoBean> responseBean) {
                contractView.onContractError(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ContractInfoBean contractInfoBean) {
                contractView.onContractInfoLoaded(contractInfoBean, status);
            }
        });
    }
}
