/*
 * Saves a message left on a gift record and reports the outcome to a GiftSaveMessageView.
 * saveGiftMessage sends the record id and message text through the shared transformer, scheduler
 * and lifecycle chain. It carries a caller-supplied viewId into both handlers, so every success or
 * error callback names the control that started the save.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.GiftSaveMessageModel;
import com.alraren.ruizhidian.asurface.iview.GiftSaveMessageView;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class GiftSaveMessagePresenter extends BasePresenter {
    private GiftSaveMessageView giftSaveMessageView;

    public GiftSaveMessagePresenter(Context context, GiftSaveMessageView giftSaveMessageView) {
        super(context);
        this.giftSaveMessageView = giftSaveMessageView;
    }

    /**
     * viewId is not sent to the server. It is captured by the two lambdas and only passed back to
     * the view. Two saves started with different ids therefore report separately.
     */
    public void saveGiftMessage(String giveRecordId, String leaveMessage, int viewId) {
        Disposable mDisposable = NetWorkManager.getInstance().getService(GiftSaveMessageModel.class).saveGiftAdvice(giveRecordId, leaveMessage)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(r -> handleSaveResponse(viewId, r), t -> handleSaveError(viewId, t));
        disposables.add(mDisposable);

    }

    /**
     * A success casts the data to SuccessResponse. A failure forwards the server message, and a
     * null response forwards an empty message, always paired with the original viewId.
     */
    private void handleSaveResponse(int viewId, ResponseBean r) throws Exception {
        if (r != null) {
            if (r.isSuccess()) {
                giftSaveMessageView.onSaveSuccess((SuccessResponse) r.getData(), viewId);
            } else {
                giftSaveMessageView.onSaveError(r.getMsg(), viewId);
            }
        } else {
            giftSaveMessageView.onSaveError("", viewId);
        }
    }

    /**
     * The throwable is ignored. Stream errors reach the view as an empty message with the same
     * viewId.
     */
    private void handleSaveError(int viewId, Throwable throwable) throws Exception {
        giftSaveMessageView.onSaveError("", viewId);
    }
}
