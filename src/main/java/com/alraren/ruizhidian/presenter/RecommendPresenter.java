/*
 * Requests a recommendation list of a given size and reports it to RecommendView. The request goes
 * through ResponseTransformer, the base presenter's schedulers and the activity lifecycle binding.
 * A non-null, successful response is cast to RecommendListResponse; every other outcome ends in
 * onRecommendError, and the subscription is kept in the base presenter's disposables.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.RecommendModel;
import com.alraren.ruizhidian.asurface.iview.RecommendView;
import com.alraren.ruizhidian.bean.RecommendListResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class RecommendPresenter extends BasePresenter
{

    private RecommendView view;

    public RecommendPresenter(Context context, RecommendView view)
    {
        super(context);
        this.view = view;
    }

    public void loadRecommendList(int size)
    {
        // size is sent as its decimal string, for example 10 becomes "10".
        Disposable disposable = NetWorkManager.getInstance()
                .getService(RecommendModel.class)
                .getRecommendList(String.valueOf(size))
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(responseBean -> handleRecommendResponse(responseBean),
                        throwable -> handleRecommendError(throwable));
        // Keeping the Disposable lets the base presenter cancel this request with its other
        // subscriptions.
        disposables.add(disposable);
    }

    private void handleRecommendResponse(ResponseBean response) throws Exception
    {
        if (response != null)
        {
            // Success is judged by the flag alone; the data is cast and passed on even when it is
            // null.
            if (response.isSuccess())
            {
                view.onRecommendLoaded((RecommendListResponse) response.getData());
            } else
            {
                view.onRecommendError(response.getMsg());
            }
        } else
        {
            // A null response is reported with an empty message.
            view.onRecommendError("");
        }
    }

    private void handleRecommendError(Throwable throwable) throws Exception
    {
        // The throwable is treated as an ApiException, and only its message reaches the view.
        ApiException apiException = (ApiException) throwable;
        view.onRecommendError(apiException.getMessage());
    }

}
