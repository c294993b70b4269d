/*
 * Loads pre-course data for a camp goods item through ServerApi.checkCampBuyPre. It hands the
 * result to ICampPerCourseView together with the caller's mode, title and LiveData. Unlike the
 * other presenters in this package, it subscribes with a BaseObserver instead of two lambdas and
 * does not add the subscription to disposables. The BaseObserver disposes the subscription itself
 * on completion or error.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.iview.ICampPerCourseView;
import com.alraren.ruizhidian.bean.CampPreCourseBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import java.util.List;

public class CampPreCoursePresenter extends BasePresenter {
    /**
     * Mode values for loadPreCourses; the presenter never branches on them and only echoes the
     * mode to both view callbacks.
     */
    public static final int MODE_ONE = 0x01;
    public static final int MODE_TWO = 0x02;

    private ICampPerCourseView perCourseView;

    public CampPreCoursePresenter(Context context, ICampPerCourseView perCourseView) {
        super(context);
        this.perCourseView = perCourseView;
    }

    /**
     * Loads the pre-course list of a camp goods item and passes it to the view.
     */
    public void loadPreCourses(Long goodsId, int mode, String title, MutableLiveData<List<CampPreCourseBean.CampPreCourseListBean>> liveData){
        NetWorkManager.getInstance().getService(ServerApi.class)
                .checkCampBuyPre(goodsId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseObserver<CampPreCourseBean>() {
                    @Override
                    public void onSuccess(CampPreCourseBean data) {
                        // liveData and title are not used in the request. They go to
                        // the view together with the result.
                        perCourseView.onCampCourseLoaded(data,liveData,mode,title);
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<CampPreCourseBean> data) {
                        // data is either the failed server response or the message-only bean that
                        // BaseObserver builds on stream errors, so getMsg reads the server message
                        // or the error text.
                        perCourseView.onCourseError(data.getMsg(), mode);
                    }
                });
    }
}
