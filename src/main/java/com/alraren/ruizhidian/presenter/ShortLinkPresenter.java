/*
 * Fetches a short link for an order and returns it to ShortLinkView along with the id of the view
 * that asked for it. The request runs through ResponseTransformer, the base presenter's schedulers
 * and the lifecycle binding, and the subscription is kept in disposables. Successful responses go
 * to onShortLinkLoaded, and every other outcome goes to onShortLinkError.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.ShortLinkModel;
import com.alraren.ruizhidian.asurface.iview.ShortLinkView;
import com.alraren.ruizhidian.bean.ShortLinkResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class ShortLinkPresenter extends BasePresenter
{

    private ShortLinkView view;

    public ShortLinkPresenter(Context context, ShortLinkView view)
    {
        super(context);
        this.view = view;
    }

    /**
     * viewId is never sent to the server; the lambda captures it and passes it back with the
     * result, so the view knows which control the link belongs to.
     */
    public void loadShortLink(String orderNo, int viewId)
    {
        Disposable disposable = NetWorkManager.getInstance()
                .getService(ShortLinkModel.class)
                .getShortLink(orderNo)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(responseBean -> handleShortLinkResponse(viewId, responseBean),
                        throwable -> handleShortLinkError(throwable));
        // Keeping the Disposable lets the base presenter cancel this request with its other
        // subscriptions.
        disposables.add(disposable);
    }

    private void handleShortLinkResponse(int viewId, ResponseBean response) throws Exception
    {
        if (response != null)
        {
            if (response.isSuccess())
            {
                // The data is cast to ShortLinkResponse and passed on without a null check.
                view.onShortLinkLoaded((ShortLinkResponse) response.getData(), viewId);
            } else
            {
                view.onShortLinkError(response.getMsg());
            }
        } else
        {
            // A null response is reported with an empty message and no viewId.
            view.onShortLinkError("");
        }
    }

    private void handleShortLinkError(Throwable throwable) throws Exception
    {
        // Network errors drop the throwable and report an empty message.
        view.onShortLinkError("");
    }

}
