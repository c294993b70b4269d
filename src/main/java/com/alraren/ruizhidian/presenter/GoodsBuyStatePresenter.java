/*
 * Drives a goods purchase screen through four separate requests that all report to one
 * GoodsBuyStateView. loadBuyState fetches purchase state through lambda handlers and is the only
 * request added to the disposables collection. loadCoursePackage and loadCourseInfo fetch the same
 * course study data through BaseObserver and end their streams on the DESTROY event. checkContract
 * verifies a contract and writes each successful result to OfflineCacheManager. On failure it
 * reads the cached result back, so a later failure can still show the last successful check.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.CoursePackageModel;
import com.alraren.ruizhidian.api.GoodsBuyStateModel;
import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.iview.GoodsBuyStateView;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.GoodsBuyStateResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.HandleCourseExceptionHelper;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

public class GoodsBuyStatePresenter extends BasePresenter {
    /**
     * Final and set once in the constructor. The later callbacks still check it with EmptyUtils
     * before use.
     */
    private final GoodsBuyStateView goodsBuyStateView;

    public GoodsBuyStatePresenter(Context context, GoodsBuyStateView buyStateView) {
        super(context);
        this.goodsBuyStateView = buyStateView;
    }

    /**
     * goodsId is passed to getGoodsBuyState. The subscription is kept in the inherited disposables
     * collection.
     */
    public void loadBuyState(String goodsId) {
        Disposable mDisposable = NetWorkManager.getInstance().getService(GoodsBuyStateModel.class).getGoodsBuyState(goodsId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(rb -> handleBuyStateResponse(rb), t -> handleBuyStateError(t));
        disposables.add(mDisposable);
    }

    /**
     * Same request as loadCourseInfo but without the 406 dialog. Both are bound to the lifecycle,
     * so no result is delivered after the screen is destroyed; the view checks remain as a
     * further guard.
     */
    public void loadCoursePackage(String syncId, String packageRecordId) {
        // This subscription is not added to disposables. Its stream ends when the DESTROY event is
        // emitted.
        NetWorkManager.getInstance().getService(CoursePackageModel.class).getCourseStudyData(syncId, packageRecordId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<CourseInfoResponse>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<CourseInfoResponse> response) {
                        // A failure is reported as onBuyError with the response message. No other
                        // action is taken here.
                        if (EmptyUtils.isNotEmpty(goodsBuyStateView)) {
                            goodsBuyStateView.onBuyError(response.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(CourseInfoResponse courseInfoResponse) {
                        if (EmptyUtils.isNotEmpty(goodsBuyStateView)) {
                            goodsBuyStateView.onCourseInfoLoaded(courseInfoResponse);
                        }
                    }
                });
    }

    public void loadCourseInfo(String syncId, String packageRecordId) {
        // Same service call and chain as loadCoursePackage. Only the failure handling differs.
        NetWorkManager.getInstance().getService(CoursePackageModel.class).getCourseStudyData(syncId, packageRecordId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<CourseInfoResponse>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<CourseInfoResponse> response) {
                        if (EmptyUtils.isNotEmpty(goodsBuyStateView)) {
                            goodsBuyStateView.onBuyError(response.getMsg());
                        }
                        // Checked after onBuyError, so for a response with code 406 the view first
                        // receives the message and then the same message is shown in the course
                        // exception dialog. Any other code, for example 500, produces only the
                        // onBuyError call.
                        if (response.getCode() == 406) {
                            HandleCourseExceptionHelper.showCourseExceptionDialog(response.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(CourseInfoResponse courseInfoResponse) {
                        if (EmptyUtils.isNotEmpty(goodsBuyStateView)) {
                            goodsBuyStateView.onCourseInfoLoaded(courseInfoResponse);
                        }
                    }
                });
    }

    /**
     * Failures from the buy-state request are reported through onAddError rather than onBuyError.
     * A null response reports an empty message.
     */
    private void handleBuyStateResponse(ResponseBean rb) throws Exception {
        if (rb != null) {
            if (rb.isSuccess()) {
                goodsBuyStateView.onBuyStateLoaded((GoodsBuyStateResponse) rb.getData());
            } else {
                goodsBuyStateView.onAddError(rb.getMsg());
            }
        } else {
            goodsBuyStateView.onAddError("");
        }
    }

    /**
     * The throwable is ignored. The view receives an empty message for every stream error.
     */
    private void handleBuyStateError(Throwable throwable) throws Exception {
        goodsBuyStateView.onAddError("");
    }

    public void checkContract(long contractId) {
        // Unlike the other requests, this chain has no ResponseTransformer step. The raw service
        // result goes to BaseObserver after the scheduler and lifecycle steps.
        NetWorkManager.getInstance().getService(ServerApi.class).checkSign(contractId)
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseObserver<ContractCheckBean>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<ContractCheckBean> response) {
                        // fall back to the locally cached check result
                        OfflineCacheManager.getInstance().queryContractCheck(String.valueOf(contractId), bean -> {
                            // The cached bean is shown through the same null-guarded path as a
                            // live result.
                            showContract(bean);
                        });
                    }

                    @Override
                    public void onSuccess(ContractCheckBean contractCheckBean) {
                        // The view is notified before the result is cached, so the live result
                        // reaches the screen first.
                        if (EmptyUtils.isNotEmpty(goodsBuyStateView)) {
                            goodsBuyStateView.onContractChecked(contractCheckBean);
                        }
                        // The cache key is the decimal string of the id, for example 1024L becomes
                        // "1024". This matches the key the failure branch queries, so that branch
                        // reads what this one wrote.
                        OfflineCacheManager.getInstance().saveContractCheck(String.valueOf(contractId), contractCheckBean);
                    }

                    // Shared by the cache fallback so the cached result goes through the same view
                    // check as the success path.
                    private void showContract(ContractCheckBean contractCheckBean) {
                        if (EmptyUtils.isNotEmpty(goodsBuyStateView)) {
                            goodsBuyStateView.onContractChecked(contractCheckBean);
                        }
                    }
                });
    }
}
