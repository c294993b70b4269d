/*
 * Adds a course to the user's collection through the collect service and reports success or
 * failure to a CollectView. collect routes the request through the response transformer and the
 * inherited schedulers and lifecycle binding. It then dispatches to onCollectResult or
 * onCollectError and stores the Disposable in the shared collection.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.CollectModel;
import com.alraren.ruizhidian.asurface.iview.CollectListView;
import com.alraren.ruizhidian.asurface.iview.CollectView;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

//收藏Presenter
public class CollectPresenter extends BasePresenter {

    private CollectView collectView;

    private CollectListView collectListView;


    public CollectPresenter(Context context, CollectView collectView, CollectListView collectListView) {
        super(context);
        this.collectView = collectView;
        this.collectListView = collectListView;
    }

    /**
     * Success passes the data even when it is null, a failed bean passes its server message, and a
     * null bean passes an empty string.
     */
    private void onCollectResult(ResponseBean<SuccessResponse> responseBean) throws Exception {
        if (responseBean != null) {
            if (responseBean.isSuccess()) {
                collectView.onCollectSuccess(responseBean.getData());
            } else {
                collectView.onCollectError(responseBean.getMsg());
            }
        } else {
            collectView.onCollectError("");
        }
    }

    /**
     * The cast requires every error delivered here to be an ApiException, and its message is what
     * the view shows. Any other Throwable type makes the cast throw ClassCastException inside the
     * error handler.
     */
    private void onCollectError(Throwable throwable) throws Exception {
        ApiException e = (ApiException) throwable;
        collectView.onCollectError(e.getMessage());
    }

    //添加收藏
    public void collect(String courseId) {
        Disposable disposable = NetWorkManager.getInstance()
                .getService(CollectModel.class)
                .addCollect(courseId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(this::onCollectResult, this::onCollectError);

        disposables.add(disposable);
    }
}
