/*
 * Loads the top-level list of feedback menus and passes it to a FeedBackMenuView. loadMenu takes
 * no arguments, sends the request through the shared transformer, scheduler and lifecycle chain,
 * and routes results to handleResponse and errors to handleError. The subscription is stored in
 * the inherited disposables collection.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.FeedBackModel;
import com.alraren.ruizhidian.asurface.iview.FeedBackMenuView;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FeedBackMenuPresenter extends BasePresenter {
    private FeedBackMenuView menuView;

    public FeedBackMenuPresenter(Context context, FeedBackMenuView menuView) {
        super(context);
        this.menuView = menuView;
    }

    /**
     * Every call starts a fresh request. An earlier request still in flight is not cancelled by
     * this method.
     */
    public void loadMenu() {
        Disposable mDisposable = NetWorkManager.getInstance().getService(FeedBackModel.class).getFeedBackMenuList()
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(rb -> handleResponse(rb), t -> handleError(t));
        disposables.add(mDisposable);
    }

    /**
     * On success the data is cast to a raw List, so element types are not checked here. A null
     * response gives onMenuError(0, ""), and a failed one forwards the server code and message.
     */
    private void handleResponse(ResponseBean rb) throws Exception {
        if (rb != null) {
            if (rb.isSuccess()) {
                menuView.onMenusLoaded((List) rb.getData());
            } else {
                menuView.onMenuError(rb.getCode(), rb.getMsg());
            }
        } else {
            menuView.onMenuError(0, "");
        }
    }

    /**
     * Errors are cast to ApiException, and its code and message become the view's error arguments.
     */
    private void handleError(Throwable throwable) throws Exception {
        ApiException apiException = (ApiException) throwable;
        menuView.onMenuError(apiException.getCode(), apiException.getMessage());
    }
}
