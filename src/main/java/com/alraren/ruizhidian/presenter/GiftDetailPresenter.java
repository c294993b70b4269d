/*
 * Loads the detail of one gift record through the ShortLinkModel service and passes it to a
 * GiftDetailView. loadGiftDetail runs the shared transformer, scheduler and lifecycle chain and
 * routes results to handleResponse and errors to handleError. The view's error callback takes only
 * a message, so no error code reaches the view from this presenter.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.ShortLinkModel;
import com.alraren.ruizhidian.asurface.iview.GiftDetailView;
import com.alraren.ruizhidian.bean.GiftDetailResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class GiftDetailPresenter extends BasePresenter {
    private GiftDetailView giftDetailView;


    public GiftDetailPresenter(Context context, GiftDetailView giftDetailView) {
        super(context);
        this.giftDetailView = giftDetailView;
    }

    /**
     * recordId is passed as is to getGiftDetail. The subscription is kept in the inherited
     * disposables collection.
     */
    public void loadGiftDetail(String recordId) {
        Disposable mDisposable = NetWorkManager.getInstance().getService(ShortLinkModel.class).getGiftDetail(recordId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(r -> handleResponse(r), t -> handleError(t));
        disposables.add(mDisposable);
    }

    /**
     * Only a successful response reaches onGiftDetailLoaded, cast to GiftDetailResponse. A failed
     * response passes the server message, and a null one passes an empty string.
     */
    private void handleResponse(ResponseBean r) throws Exception {
        if (r != null) {
            if (r.isSuccess()) {
                giftDetailView.onGiftDetailLoaded((GiftDetailResponse) r.getData());
            } else {
                giftDetailView.onGiftDetailError(r.getMsg());
            }
        } else {
            giftDetailView.onGiftDetailError("");
        }
    }

    /**
     * The throwable is not inspected. Every stream error shows up in the view as an empty message.
     */
    private void handleError(Throwable throwable) throws Exception {
        giftDetailView.onGiftDetailError("");
    }
}
