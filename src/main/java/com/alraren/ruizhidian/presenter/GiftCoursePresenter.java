/*
 * Loads one page of gift courses filtered by status and hands the result to a GiftCourseView.
 * loadGiftCourses calls the GiftCourseModel service, applies the shared transformer, scheduler and
 * lifecycle chain, and sends results to handleResponse and errors to handleError. Both handlers
 * report to the view with a numeric code plus a message, so the view can tell a server code from a
 * transport error.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.GiftCourseModel;
import com.alraren.ruizhidian.asurface.iview.GiftCourseView;
import com.alraren.ruizhidian.bean.GiftCourseResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class GiftCoursePresenter extends BasePresenter {
    private GiftCourseView giftCourseView;

    public GiftCoursePresenter(Context context, GiftCourseView giftCourseView) {
        super(context);
        this.giftCourseView = giftCourseView;
    }

    /**
     * status and page go straight to getGiftCourseList. IApiConfig.retryCount is appended as the
     * third argument on every call, so callers cannot change it per request.
     */
    public void loadGiftCourses(int status, int page) {
        Disposable mDisposable = NetWorkManager.getInstance().getService(GiftCourseModel.class).getGiftCourseList(status, page, IApiConfig.retryCount)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(r -> handleResponse(r), t -> handleError(t));
        // Stored with the presenter's other subscriptions so it can be disposed together with
        // them.
        disposables.add(mDisposable);
    }

    /**
     * On success the data is cast to GiftCourseResponse. A null response maps to error code 0 with
     * an empty message. A failed response forwards the server code and message unchanged.
     */
    private void handleResponse(ResponseBean r) throws Exception {
        if (r != null) {
            if (r.isSuccess()) {
                giftCourseView.onGiftCoursesLoaded((GiftCourseResponse) r.getData());
            } else {
                giftCourseView.onGiftCourseError(r.getCode(), r.getMsg());
            }
        } else {
            giftCourseView.onGiftCourseError(0, "");
        }
    }

    /**
     * The throwable is cast to ApiException so that its code and message reach onGiftCourseError.
     */
    private void handleError(Throwable throwable) throws Exception {
        ApiException apiException = (ApiException) throwable;
        giftCourseView.onGiftCourseError(apiException.getCode(), apiException.getMessage());
    }
}
