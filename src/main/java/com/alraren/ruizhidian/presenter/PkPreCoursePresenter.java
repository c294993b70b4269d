/*
 * Runs a pre-purchase check for PK course goods and hands the result back to IPkPerCourseView. The
 * response comes back together with a caller-supplied LiveData and a tag value. The presenter
 * never sets that LiveData itself; it only carries it through to onPkCourseLoaded, so the view
 * decides what to publish into it.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.iview.IPkPerCourseView;
import com.alraren.ruizhidian.bean.PkPreCourseBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import java.util.List;

public class PkPreCoursePresenter extends BasePresenter {

    /**
     * Public tag constants; whichever value a caller passes to loadPkPreCourses is returned
     * unchanged in both callbacks, so results of concurrent calls can be told apart.
     */
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    private IPkPerCourseView perCourseView;

    public PkPreCoursePresenter(Context context, IPkPerCourseView tView) {
        super(context);
        this.perCourseView = tView;
    }

    /**
     * goodsIds and pkGoodsId are sent to preCheckPkBuy as given; value and liveData are captured
     * by the anonymous observer.
     */
    public void loadPkPreCourses(String goodsIds,
                                 String pkGoodsId,
                                 final int value,
                                 final MutableLiveData<List<PkPreCourseBean.PkPreGoodsListBean>> liveData) {
        // The chain is subscribed with a BaseObserver, so no Disposable is added to the base
        // presenter's disposables; the lifecycle binding governs when it stops.
        NetWorkManager.getInstance()
                .getService(ServerApi.class)
                .preCheckPkBuy(goodsIds, pkGoodsId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<List<PkPreCourseBean>>() {
                    @Override
                    public void onSuccess(List<PkPreCourseBean> bean) {
                        perCourseView.onPkCourseLoaded(bean, liveData, value);
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<List<PkPreCourseBean>> bean) {
                        // Failure passes only the message text of the failure bean, plus the same
                        // tag value.
                        perCourseView.onCourseError(bean.getMsg(), value);
                    }
                });
    }
}
