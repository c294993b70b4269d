/*
 * Drives a coupon editing screen: each public method makes one call on CouponModelApi and forwards
 * either the result or the server message to ICouponEditView. The removal and list loads wrap the
 * call in showLoading and hideLoading, while the notice load shows nothing. loadCoupons keeps a
 * page counter across calls, so a refresh restarts at the first page and later loads continue from
 * where the last success ended.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.asurface.activity.CouponListActivity;
import com.alraren.ruizhidian.asurface.iview.ICouponEditView;
import com.alraren.ruizhidian.bean.CouponResponse;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.bean.livedata.CouponEditLiveDataBean;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.model.CouponModelApi;

public class CouponPresenter{
    private final CouponModelApi model;
    private final ICouponEditView view;
    private final int initialPage = 1;
    /**
     * Page that the next non-refresh load asks for. It only moves forward after a successful
     * response, so a failed load asks for the same page again next time.
     */
    private int currentPage = initialPage;

    public CouponPresenter(Context context, ICouponEditView iCouponView ) {
        this.model = new CouponModelApi(context);
        this.view = iCouponView;
    }

    // 批量删除优惠券
    public void removeCoupons(String couponRecordIds, MutableLiveData<CouponEditLiveDataBean> resultLiveData) {
        view.showLoading();
        // The id string goes to the model as given. On success the view gets back the same
        // LiveData that was passed in, and this method writes no value into it.
        model.removeCoupons(couponRecordIds,new BaseObserver<SuccessResponse>() {
            @Override
            public void onSuccess(SuccessResponse bean) {
                view.hideLoading();
                view.onEditDataLoaded(resultLiveData);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<SuccessResponse> responseBean) {
                view.hideLoading();
                view.onSaveError(responseBean.getMsg());
            }
        });
    }

    /**
     * 加载优惠券列表
     * @param isRefresh 是否刷新
     */
    public void loadCoupons(final boolean isRefresh) {
        view.showLoading();
        // A refresh always requests page 1, whatever currentPage holds. Any other load uses the
        // stored page.
        model.getCouponList(CouponListActivity.STATE_UNUSED, isRefresh ? initialPage : currentPage, new BaseObserver<CouponResponse>() {
            @Override
            public void onSuccess(CouponResponse bean) {
                view.hideLoading();
                view.onCouponLoaded(bean, isRefresh ? initialPage : currentPage);
                // Example: a refresh succeeds, the view is told page 1, and currentPage becomes 2.
                // The next plain load requests 2, reports 2 and leaves 3. currentPage is read when
                // the callback runs, not when the request was made.
                currentPage = isRefresh ? initialPage + 1 : currentPage + 1;
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<CouponResponse> responseBean) {
                view.hideLoading();
                view.onCouponError(responseBean.getMsg());
            }
        });
    }

    //优惠券使用提示弹窗
    public void loadCouponNotice() {
        // Failures are ignored, so the view is only called when a notice actually arrives.
        model.getCouponNotice(new BaseObserver<String>() {
            @Override
            public void onSuccess(String bean) {
                view.onNoticeLoaded(bean);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<String> responseBean) {

            }
        });
    }

}
