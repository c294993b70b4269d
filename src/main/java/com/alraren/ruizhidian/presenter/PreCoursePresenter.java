/*
 * Checks pre-purchase conditions for a set of goods and returns the result to IPerCourseView. It
 * also returns a caller-supplied LiveData and an integer value. That value is both sent to the
 * server and echoed back in each callback, and the LiveData is only carried through to the view,
 * never set here.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.iview.IPerCourseView;
import com.alraren.ruizhidian.bean.PreCourseBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

public class PreCoursePresenter extends BasePresenter {

    /**
     * Public constants a caller can pass as value to loadPreCourses.
     */
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;

    private IPerCourseView view;

    public PreCoursePresenter(Context context, IPerCourseView tView) {
        super(context);
        this.view = tView;
    }

    public void loadPreCourses(String goodsIds,
                               final int value,
                               final MutableLiveData<Object> liveData) {
        // value is sent as the second argument of checkPreGoods, so it affects the request itself
        // as well as tagging the result.
        NetWorkManager.getInstance()
                .getService(ServerApi.class)
                .checkPreGoods(goodsIds, value)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<PreCourseBean>() {
                    @Override
                    public void onSuccess(PreCourseBean preCourseBean) {
                        // The view receives the bean, the same LiveData and the same value it was
                        // called with.
                        view.onCourseLoaded(preCourseBean, liveData, value);
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<PreCourseBean> bean) {
                        // Failure reports only the message text, tagged with the same value.
                        view.onCourseError(bean.getMsg(), value);
                    }
                });
    }

}
