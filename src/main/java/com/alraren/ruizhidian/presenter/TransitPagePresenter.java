/*
 * Loads the data for a transit page. Course study info and course package detail are published
 * through LiveData, while the result of a trial-learn code lookup goes straight to the view. Each
 * call is a one-shot request with no lifecycle binding. A 406 failure in any of them opens the
 * course exception dialog, and the package and code calls also report failures to the view.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.api.CoursePackageModel;
import com.alraren.ruizhidian.api.TransitPageModel;
import com.alraren.ruizhidian.asurface.iview.TransitPageView;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.TransitBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.HandleCourseExceptionHelper;

public class TransitPagePresenter extends BasePresenter {

    /**
     * Package-private and possibly null; the failure and transit callbacks check it before use.
     */
    TransitPageView view;
    /**
     * Set by loadCourseInfo on success; a failed request leaves it unchanged.
     */
    public final MutableLiveData<CourseInfoResponse> courseInfoLiveData = new MutableLiveData<>();

    public final MutableLiveData<CoursePackageDetailResponse> coursePackageDetailLiveData = new MutableLiveData<>();

    /**
     * Receives 1 when the package detail call succeeds with no body, so observers can tell an
     * empty package apart from a failure, which never sets it.
     */
    public final MutableLiveData<Integer> coursePackageEmptyLiveData = new MutableLiveData<>();

    public TransitPagePresenter(Context context, TransitPageView view) {
        super(context);
        this.view = view;
    }


    /**
     * Fetches study data for goodsId within coursePackageGoodsId; on failure, only code 406 gives
     * any feedback.
     */
    public void loadCourseInfo(String goodsId, String coursePackageGoodsId) {

        NetWorkManager.getInstance().getService(CoursePackageModel.class)
                .getCourseStudyData(goodsId, coursePackageGoodsId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new BaseObserver<CourseInfoResponse>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<CourseInfoResponse> bean) {
                        if (bean.getCode() == 406) {
                            HandleCourseExceptionHelper.showCourseExceptionDialog(bean.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(CourseInfoResponse response) {
                        courseInfoLiveData.setValue(response);
                    }

                });
    }

    public void loadCoursePackageDetail(String goodsId){

        NetWorkManager.getInstance().getService(CoursePackageModel.class)
                .getCoursePackageDetail(goodsId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new BaseObserver<CoursePackageDetailResponse>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<CoursePackageDetailResponse> bean) {
                        if(EmptyUtils.isNotEmpty(view)){
                            view.onTransitError(bean.getMsg());
                        }
                        // The view is told first, and a 406 then also opens the dialog, so a 406
                        // shows both.
                        if (bean.getCode() == 406) {
                            HandleCourseExceptionHelper.showCourseExceptionDialog(bean.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(CoursePackageDetailResponse coursePackageDetailResponse) {
                        // A successful call with a null body goes to coursePackageEmptyLiveData
                        // instead, so each success sets exactly one of the two LiveData fields.
                        if(coursePackageDetailResponse ==null){
                            coursePackageEmptyLiveData.setValue(1);
                        }else{
                            coursePackageDetailLiveData.setValue(coursePackageDetailResponse);
                        }
                    }
                });

    }

    /**
     * Sends the code and channelId to decodeTrialLearnCode and hands the resulting TransitBean to
     * the view when one is attached.
     */
    public void loadTransitInfo(String code, String channelId) {
        NetWorkManager.getInstance().getService(TransitPageModel.class)
                .decodeTrialLearnCode(code, channelId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new BaseObserver<TransitBean>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<TransitBean> bean) {
                        if(EmptyUtils.isNotEmpty(view)){
                            view.onTransitError(bean.getMsg());
                        }
                        if (bean.getCode() == 406) {
                            HandleCourseExceptionHelper.showCourseExceptionDialog(bean.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(TransitBean transitBean) {

                        if(EmptyUtils.isNotEmpty(view)){
                            view.onTransitLoaded(transitBean);
                        }
                    }
                });

    }
}
