/*
 * Lists coupons page by page and lets the user claim a single coupon. loadCoupons runs without a
 * loading indicator and keeps a page counter that resets on refresh. receiveCoupon wraps its one
 * request in showLoading and hideLoading and reports back the list position it was given.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.asurface.activity.CouponListActivity;
import com.alraren.ruizhidian.asurface.iview.ICouponReceiveView;
import com.alraren.ruizhidian.bean.CouponResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.model.CouponModelApi;

public class CouponReceivePresenter{
    private final CouponModelApi model;
    private final ICouponReceiveView view;
    private final int initialPage = 1;
    /**
     * Advances only on a successful page load, so a failed load retries the same page.
     */
    private int currentPage = initialPage;

    public CouponReceivePresenter(Context context, ICouponReceiveView iCouponView ) {
        this.model = new CouponModelApi(context);
        this.view = iCouponView;
    }

    /**
     * 加载优惠券列表
     * @param isRefresh 是否刷新
     */
    public void loadCoupons(final boolean isRefresh) {
        // STATE_ALL_COUNT selects which coupons the list holds. The page is 1 on refresh and
        // otherwise currentPage.
        model.getCouponList(CouponListActivity.STATE_ALL_COUNT, isRefresh ? initialPage : currentPage, new BaseObserver<CouponResponse>() {
            @Override
            public void onSuccess(CouponResponse bean) {
                view.onCouponLoaded(bean, isRefresh ? initialPage : currentPage);
                // Example: a refresh reports page 1 and sets 2. A following load requests 2,
                // reports 2 and sets 3.
                currentPage = isRefresh ? initialPage + 1 : currentPage + 1;
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<CouponResponse> responseBean) {
                view.onCouponError(responseBean.getMsg());
            }
        });
    }

    /**
     * position is never sent to the server. It only travels through to onReceiveSuccess so the
     * view can update that row, while the request itself carries both ids through the model's
     * useCoupon call.
     */
    public void receiveCoupon(int position,String couponId,String couponRecordId) {
        view.showLoading();
        model.useCoupon(couponId,couponRecordId, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                view.hideLoading();
                view.onReceiveSuccess(position);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<String> responseBean) {
                view.hideLoading();
                // Both presenters' failures land in onCouponError, so the view cannot tell a
                // failed page load from a failed claim by the callback alone.
                view.onCouponError(responseBean.getMsg());
            }
        });
    }

}
