/*
 * Fetches the current user's grade and passes it to a GradeView. loadGrade sends a request with no
 * arguments through the shared transformer, scheduler and lifecycle chain, and routes results to
 * handleResponse and errors to handleError. The view receives only messages, never codes, and the
 * subscription is stored in the inherited disposables collection.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.GradeModel;
import com.alraren.ruizhidian.asurface.iview.GradeView;
import com.alraren.ruizhidian.bean.GradeResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class GradePresenter extends BasePresenter {
    private GradeView gradeView;

    public GradePresenter(Context context, GradeView gradeView) {
        super(context);
        this.gradeView = gradeView;
    }

    /**
     * Each call starts a new request. Earlier ones are not cancelled here.
     */
    public void loadGrade() {
        Disposable mDisposable = NetWorkManager.getInstance().getService(GradeModel.class).getUserGrade()
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(rb -> handleResponse(rb), t -> handleError(t));
        disposables.add(mDisposable);
    }

    /**
     * On success the data is cast to GradeResponse. A failed response passes the server message,
     * and a null response passes an empty string.
     */
    private void handleResponse(ResponseBean rb) throws Exception {
        if (rb != null) {
            if (rb.isSuccess()) {
                gradeView.onGradeLoaded((GradeResponse) rb.getData());
            } else {
                gradeView.onGradeError(rb.getMsg());
            }
        } else {
            gradeView.onGradeError("");
        }
    }

    /**
     * The throwable is not inspected. Every stream error becomes onGradeError with an empty
     * message.
     */
    private void handleError(Throwable throwable) throws Exception {
        gradeView.onGradeError("");
    }
}
