/*
 * Fetches one course package's detail and gives the view either the data or an error code with a
 * message. The request goes through the response transformer and the BasePresenter schedulers with
 * no activity lifecycle binding, and its Disposable is added to the inherited disposables.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.CoursePackageModel;
import com.alraren.ruizhidian.asurface.iview.CoursePackageDetailView;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class CoursePackageDetailPresenter extends BasePresenter{
    private final CoursePackageDetailView view;

    public CoursePackageDetailPresenter(Context context, CoursePackageDetailView view) {
        super(context);
        this.view = view;
    }

    public void loadDetail(String goodsId) {
        Disposable disposable = NetWorkManager.getInstance().getService(CoursePackageModel.class)
                .getCoursePackageDetail(goodsId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(bean -> handleResult(bean), throwable -> handleError(throwable));
        disposables.add(disposable);
    }


    private void handleResult(ResponseBean bean) throws Exception {
        if (bean != null) {
            if (bean.isSuccess()) {
                view.onDetailLoaded((CoursePackageDetailResponse) bean.getData());
            } else {
                // A non-success body is always reported as 410 with the server message, whatever
                // code the body itself carried.
                view.onDetailError(410, bean.getMsg());
            }
        } else {
            // A null body reports code 0 with an empty message, the same pair used for errors that
            // are not ApiException.
            view.onDetailError(0, "");
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        // An ApiException keeps its own code and message. Any other throwable becomes 0 with an
        // empty message, so the view cannot tell it apart from a null body.
        if (throwable instanceof ApiException) {
            ApiException e = (ApiException) throwable;
            view.onDetailError(e.getCode(), e.getMessage());
        } else {
            view.onDetailError(0,"");
        }
    }


}
