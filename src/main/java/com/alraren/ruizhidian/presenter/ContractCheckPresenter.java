/*
 * Asks the server whether the contract for a grade is signed, reports the answer to an
 * IContractCheckView and caches each successful answer offline by grade id. This presenter skips
 * the response transformer and subscribes a BaseObserver, which splits results into onSuccess and
 * onFailure. The subscription is not added to disposables, so the lifecycle binding is the only
 * thing attached to it.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.iview.IContractCheckView;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.utils.EmptyUtils;

/**
 * 合同查询
 */
public class ContractCheckPresenter extends BasePresenter {

    private final IContractCheckView contractCheckView;

    public ContractCheckPresenter(Context context, IContractCheckView contractCheckView) {
        super(context);
        this.contractCheckView = contractCheckView;
    }

    /**
     * isItem and studyCenterBean are never sent to the server. Both callbacks hand them back
     * unchanged, so the caller can match the answer to the request that caused it.
     */
    public void checkContract(long gradeId, boolean isItem, StudyCenterBean studyCenterBean) {
        NetWorkManager.getInstance().getService(ServerApi.class)
                .checkSign(gradeId)
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseObserver<ContractCheckBean>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<ContractCheckBean> bean) {
                        // bean is dereferenced without a null check, so BaseObserver must supply a
                        // non-null response on failure.
                        if (EmptyUtils.isNotEmpty(contractCheckView))
                            contractCheckView.onCheckError(bean.getMsg(), isItem, studyCenterBean);
                    }

                    // The view is notified before the cache write, and the write still happens
                    // when no view is attached. The key is the grade id as a decimal string; for
                    // example, 42 is stored under "42".
                    @Override
                    public void onSuccess(ContractCheckBean contractCheckBean) {
                        if (EmptyUtils.isNotEmpty(contractCheckView))
                            contractCheckView.onCheckSuccess(contractCheckBean, isItem, studyCenterBean);
                        OfflineCacheManager.getInstance()
                                .saveContractCheck(String.valueOf(gradeId), contractCheckBean);
                    }
                });
    }
}
