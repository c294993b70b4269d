/*
 * Loads one page of the packages that a goods item belongs to and reports either the data or an
 * error message to CourseBelongingView. The request is composed with the response transformer, the
 * schedulers from BasePresenter and the host activity's lifecycle binding. Its Disposable is added
 * to the inherited disposables.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.iview.CourseBelongingView;
import com.alraren.ruizhidian.bean.CourseBelongingResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class CourseBelongingPresenter extends BasePresenter {
    private CourseBelongingView mView;

    public CourseBelongingPresenter(Context context, CourseBelongingView view) {
        super(context);
        mView = view;
    }

    public void loadBelonging(String goodsId, int pageNum) {
        // pageNum is passed straight through with the fixed IApiConfig.PAGE_SIZE, so the caller
        // owns page counting.
        Disposable disposable = NetWorkManager.getInstance().getService(ServerApi.class)
                .getPackageList(goodsId, pageNum, IApiConfig.PAGE_SIZE)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(bean -> handleBelongingResult(bean),
                        throwable -> handleBelongingError(throwable));
        disposables.add(disposable);
    }

    private void handleBelongingResult(ResponseBean bean) throws Exception {
        // A null bean and a non-success bean both end in onBelongingError. Only the non-success
        // case carries the server message.
        if (bean != null) {
            if (bean.isSuccess()) {
                mView.onBelongingLoaded((CourseBelongingResponse) bean.getData());
            } else {
                mView.onBelongingError(bean.getMsg());
            }
        } else {
            mView.onBelongingError("");
        }
    }

    private void handleBelongingError(Throwable throwable) throws Exception {
        // The throwable is not inspected, so every stream error reaches the view with an empty
        // message.
        mView.onBelongingError("");
    }


}
