/*
 * Fetches the feedback entries for one feedback menu id and passes them to a FeedBackMenuListView.
 * loadMenuList builds the request and runs it through the response transformer, the inherited
 * scheduler provider and the lifecycle binding. Each emitted ResponseBean goes to handleResponse
 * and each error to handleError, and the subscription is kept in the inherited disposables
 * collection.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.FeedBackModel;
import com.alraren.ruizhidian.asurface.iview.FeedBackMenuListView;
import com.alraren.ruizhidian.bean.FeedBackMenuListResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class FeedBackMenuListPresenter extends BasePresenter {
    private FeedBackMenuListView menuListView;

    public FeedBackMenuListPresenter(Context context, FeedBackMenuListView menuListView) {
        super(context);
        this.menuListView = menuListView;
    }

    /**
     * feedbackMenuId is passed unchanged to getFeedBackList. Each call opens a new subscription,
     * so overlapping calls each deliver their own result to the view.
     */
    public void loadMenuList(String feedbackMenuId) {
        Disposable mDisposable = NetWorkManager.getInstance().getService(FeedBackModel.class).getFeedBackList(feedbackMenuId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(rb -> handleResponse(rb), t -> handleError(t));
        // Adding the Disposable to the inherited collection lets it be disposed along with the
        // presenter's other subscriptions.
        disposables.add(mDisposable);
    }


    /**
     * A null response and an unsuccessful one both end in onMenuListError. A null response reports
     * code 0 with an empty message. On success the data is cast to FeedBackMenuListResponse before
     * it reaches the view.
     */
    private void handleResponse(ResponseBean rb) throws Exception {
        if (rb != null) {
            if (rb.isSuccess()) {
                menuListView.onMenuListLoaded((FeedBackMenuListResponse) rb.getData());
            } else {
                menuListView.onMenuListError(rb.getCode(), rb.getMsg());
            }
        } else {
            menuListView.onMenuListError(0, "");
        }
    }

    /**
     * The throwable is cast to ApiException so that its code and message can be forwarded
     * unchanged to the same error callback used for server failures.
     */
    private void handleError(Throwable throwable) throws Exception {
        ApiException apiException = (ApiException) throwable;
        menuListView.onMenuListError(apiException.getCode(), apiException.getMessage());
    }
}
