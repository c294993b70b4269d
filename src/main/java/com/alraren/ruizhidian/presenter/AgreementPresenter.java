/*
 * Fetches agreement data for two uses. queryAgreement loads an agreement list for a position and a
 * set of goods ids and hands it to the info view. querySwitch reads the agreement config and
 * stores its contract switch in shared preferences under AGREEMENT_SWITCH. The switch flow stores
 * a value on every outcome, and it reports to a view passed in with each call rather than to a
 * field.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.iview.AgreementInfoView;
import com.alraren.ruizhidian.asurface.iview.AgreementSwitchView;
import com.alraren.ruizhidian.bean.AgreementResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

public class AgreementPresenter extends BasePresenter {
    private AgreementInfoView infoView;

    public AgreementPresenter(Context context, AgreementInfoView infoView) {
        super(context);
        this.infoView = infoView;
    }

    /**
     * This constructor leaves infoView null. querySwitch still works with it because it takes its
     * view per call and null-checks it, while every queryAgreement handler calls infoView.
     */
    public AgreementPresenter(Context context) {
        super(context);
    }

    public void queryAgreement(int agreementPosition,String goodsIds){
        disposables.add(NetWorkManager.getInstance().getService(ServerApi.class)
                .getAgreementList(agreementPosition,goodsIds)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(pojoResponseBean -> handleInfoResponse(pojoResponseBean), throwable -> handleInfoError(throwable)));
    }

    /**
     * The view may be null: the switch is still fetched and stored, and only the callback is
     * skipped.
     */
    public void querySwitch(AgreementSwitchView view){
        disposables.add(NetWorkManager.getInstance().getService(ServerApi.class)
                .getAgreementConfig()
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(pojoResponseBean -> handleSwitchResponse(view,pojoResponseBean), throwable -> handleSwitchError(view,throwable)));
    }

    /**
     * Only a success with non-null data reaches onAgreementLoaded. A non-success body, null data,
     * a null body and stream errors all end in onRequestFinished with no message.
     */
    private void handleInfoResponse(ResponseBean<AgreementResponse> agreementResponseResponseBean) throws Exception{
        if(agreementResponseResponseBean!=null){
            if(agreementResponseResponseBean.isSuccess()&&agreementResponseResponseBean.getData()!=null){
                infoView.onAgreementLoaded(agreementResponseResponseBean.getData());
            }else{
                infoView.onRequestFinished();
            }
        }else{
            infoView.onRequestFinished();
        }
    }

    private void handleInfoError(Throwable throwable)throws Exception{
        infoView.onRequestFinished();
    }

    /**
     * Static, so it touches no presenter state and works only from its arguments. On success, the
     * server's contractSwitch is written to the preference first and then passed to
     * onSwitchResult.
     */
    private static void handleSwitchResponse(AgreementSwitchView switchView,ResponseBean<AgreementResponse> agreementResponseResponseBean) throws Exception{
        if(agreementResponseResponseBean!=null&&agreementResponseResponseBean.isSuccess()&&agreementResponseResponseBean.getData()!=null){
            int contractSwitch = agreementResponseResponseBean.getData().getContractSwitch();
            SharedPreferenceUtil.putInt("AGREEMENT_SWITCH", contractSwitch);
            if(switchView!=null){
                switchView.onSwitchResult(contractSwitch);
            }
        }else{
            // On failure, a null response or missing data, the stored switch falls back to 1. The
            // view gets onSwitchFailed, not onSwitchResult.
            SharedPreferenceUtil.putInt("AGREEMENT_SWITCH", 1);
            if(switchView!=null){
                switchView.onSwitchFailed();
            }
        }
    }

    /**
     * Stream errors use the same fallback: store 1 and call onSwitchFailed.
     */
    private static void handleSwitchError(AgreementSwitchView switchView, Throwable throwable)throws Exception{
        SharedPreferenceUtil.putInt("AGREEMENT_SWITCH", 1);
        if(switchView!=null){
            switchView.onSwitchFailed();
        }
    }
}
