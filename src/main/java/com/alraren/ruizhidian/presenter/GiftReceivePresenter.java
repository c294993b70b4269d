/*
 * Requests the receive detail for a given gift record and passes the resulting GiftCourseBean to a
 * GiftReceiveView. receiveGift builds the request, applies the shared transformer, scheduler and
 * lifecycle chain, and routes results and errors to the two private handlers. The subscription is
 * stored in the inherited disposables collection.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.GiftReceiveModel;
import com.alraren.ruizhidian.asurface.iview.GiftReceiveView;
import com.alraren.ruizhidian.bean.GiftCourseBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class GiftReceivePresenter extends BasePresenter {
    private GiftReceiveView giftReceiveView;

    public GiftReceivePresenter(Context context, GiftReceiveView giftReceiveView) {
        super(context);
        this.giftReceiveView = giftReceiveView;
    }

    /**
     * giveRecordId is forwarded to getGiftReceiveDetail. Each call issues its own request.
     */
    public void receiveGift(String giveRecordId) {
        Disposable mDisposable = NetWorkManager.getInstance().getService(GiftReceiveModel.class).getGiftReceiveDetail(giveRecordId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(r -> handleResponse(r), t -> handleError(t));
        disposables.add(mDisposable);
    }

    /**
     * A successful response is cast to GiftCourseBean for onGiftReceived. A failed response passes
     * the server code and message to onReceiveError. A null response passes code 0 and an empty
     * message.
     */
    private void handleResponse(ResponseBean r) throws Exception {
        if (r != null) {
            if (r.isSuccess()) {
                giftReceiveView.onGiftReceived((GiftCourseBean) r.getData());
            } else {
                giftReceiveView.onReceiveError(r.getCode(), r.getMsg());
            }
        } else {
            giftReceiveView.onReceiveError(0, "");
        }
    }

    /**
     * The throwable is cast to ApiException, but only its code is forwarded. The message argument
     * is always empty for stream errors, so the view must rely on the code alone.
     */
    private void handleError(Throwable throwable) throws Exception {
        ApiException apiException = (ApiException) throwable;
        giftReceiveView.onReceiveError(apiException.getCode(), "");
    }
}
