/*
 * Loads the signing detail of one contract by id through ServerApi.getContractSign and reports it
 * to a single AgreementUrlView. Only a success flag together with non-null data reaches
 * onContractLoaded, and every other outcome ends in onUrlError.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.iview.AgreementUrlView;
import com.alraren.ruizhidian.bean.ContractDetailBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

public class AgreementUrlPresenter extends BasePresenter {

    private AgreementUrlView urlView;

    public AgreementUrlPresenter(Context context, AgreementUrlView view) {
        super(context);
        this.urlView = view;
    }

    public void loadContractDetail(long contractId){
        disposables.add(NetWorkManager.getInstance().getService(ServerApi.class)
                .getContractSign(contractId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(pojoResponseBean -> handleDetailResponse(pojoResponseBean), throwable -> handleDetailError(throwable)));
    }

    private void handleDetailResponse(ResponseBean<ContractDetailBean> pojoResponseBean) throws Exception{
        if(pojoResponseBean!=null){
            if(pojoResponseBean.isSuccess()&&pojoResponseBean.getData()!=null){
                urlView.onContractLoaded(pojoResponseBean.getData());
            }else{
                // A success response with null data also lands here, with whatever message the
                // body carries.
                urlView.onUrlError(pojoResponseBean.getMsg());
            }
        }else {
            urlView.onUrlError("");
        }
    }

    private void handleDetailError(Throwable throwable)throws Exception{
        // Stream errors pass no detail to the view; the message is always an empty string.
        urlView.onUrlError("");
    }

}
