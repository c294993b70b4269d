/*
 * Requests the course services for a goods id and routes the result to CourseServiceView.
 * fetchCoursePackage unwraps the response through ResponseTransformer, applies the scheduler
 * provider and the activity lifecycle binding, and stores the Disposable in the shared
 * disposables. handleCourseServiceResponse and handleCourseServiceError are the two subscriber
 * callbacks that reach the view.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.CoursePackageModel;
import com.alraren.ruizhidian.asurface.iview.CourseServiceView;
import com.alraren.ruizhidian.bean.CourseServiceResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.utils.EmptyUtils;

import io.reactivex.disposables.Disposable;

/**
 * Loads the course services for goodsId and passes the result to CourseServiceView. Each
 * response or stream error ends in exactly one view callback.
 */
public class CourseServicePresenter extends BasePresenter {
    private CourseServiceView view;
    public CourseServicePresenter(Context context, CourseServiceView view) {
        super(context);
        this.view = view;
    }

    /**
     * A non-null successful bean passes its data, cast to CourseServiceResponse, to
     * onServiceLoaded. A failed bean passes its message to onServiceError, and a null bean gives
     * an empty message.
     */
    private void handleCourseServiceResponse(ResponseBean responseBean)
            throws Exception {
        if (responseBean != null) {
            if (responseBean.isSuccess()) {
                this.view.onServiceLoaded((CourseServiceResponse) responseBean.getData());
            } else {
                this.view.onServiceError(responseBean.getMsg());
            }
        } else {
            this.view.onServiceError("");
        }
    }

    private void handleCourseServiceError(Throwable throwable)
            throws Exception {
        // The throwable is not inspected, so every stream error reaches the view as the same empty
        // message that a null bean produces.
        this.view.onServiceError("");
    }

    public void fetchCoursePackage(String goodsId) {
        // The method returns before any request when activity is empty by EmptyUtils, because
        // bindToLifecycle below is called on that activity.
        if (EmptyUtils.isEmpty(this.activity)) {
            return;
        }
        Disposable disposable = NetWorkManager.getInstance().getService(CoursePackageModel.class)
                .getCourseServices(goodsId).compose(ResponseTransformer.transformer())
                .compose(this.schedulerProvider.applySchedulers()).compose(activity.bindToLifecycle())
                .subscribe(responseBean -> handleCourseServiceResponse(responseBean), throwable -> handleCourseServiceError(throwable));
        // Keeping the subscription in the presenter's disposables puts it alongside the other
        // requests this BasePresenter holds.
        this.disposables.add(disposable);
    }
}
