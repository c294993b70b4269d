/*
 * Loads adverts for a module code, entrance type and entrance id through
 * ServerApi.getAdvertByModule and passes the result to one AdvertView. A success response is
 * forwarded as it is, even when its data is null. A non-success body passes the server message,
 * and null bodies or stream errors pass an empty one.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.iview.AdvertView;
import com.alraren.ruizhidian.bean.AdvertResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

public class BannerPresenter extends BasePresenter {

    private AdvertView bannerView;

    public BannerPresenter(Context context, AdvertView bannerView) {
        super(context);
        this.bannerView = bannerView;
    }

    /**
     * All three arguments go straight into the request, and the presenter keeps none of them. The
     * view therefore gets only the response data, not the module or entrance it asked for.
     */
    public void loadAdverts(String moduleCode,String entranceType,String entranceId){
        disposables.add(NetWorkManager.getInstance().getService(ServerApi.class)
                .getAdvertByModule(moduleCode,entranceType,entranceId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(pojoResponseBean -> handleAdvertResponse(pojoResponseBean), throwable -> handleAdvertError(throwable)));
    }

    private void handleAdvertResponse(ResponseBean<AdvertResponse> pojoResponseBean) throws Exception{
        if(pojoResponseBean!=null){
            if(pojoResponseBean.isSuccess()){
                bannerView.onAdvertLoaded(pojoResponseBean.getData());
            }else{
                bannerView.onAdvertError(pojoResponseBean.getMsg());
            }
        }else{
            bannerView.onAdvertError("");
        }
    }

    private void handleAdvertError(Throwable throwable)throws Exception{
        bannerView.onAdvertError("");
    }

}
