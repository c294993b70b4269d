/*
 * Loads pages of coupons through CouponModelApi for an ICouponView, with showLoading before each
 * request and hideLoading in both outcomes. nextPage is the only mutable state: it advances after
 * each successful load and restarts from page 1 on refresh.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.asurface.iview.ICouponView;
import com.alraren.ruizhidian.bean.CouponResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.model.CouponModelApi;

/**
 * 优惠券列表
 */
public class CouponHistoryPresenter {

    private ICouponView couponView;
    private final CouponModelApi couponModelApi;

    private final int initialPage = 1;
    private int nextPage = 1;

    public CouponHistoryPresenter(Context context, ICouponView couponView) {
        this.couponView = couponView;
        couponModelApi = new CouponModelApi(context);
    }

    // isRefresh 为 true 时从第一页重新加载
    public void loadCoupons(int status, boolean isRefresh) {
        couponView.showLoading();
        // A refresh always asks for page 1, and any other load asks for nextPage. For example, a
        // refresh loads page 1 and sets nextPage to 2, and the next non-refresh load asks for page
        // 2 and leaves nextPage at 3. A failure leaves nextPage unchanged, so the same page is
        // asked for again.
        couponModelApi.getCouponList(status, isRefresh ? initialPage : nextPage, new BaseObserver<CouponResponse>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<CouponResponse> bean) {
                couponView.hideLoading();
                couponView.onCouponError(bean.getMsg());
            }

            @Override
            public void onSuccess(CouponResponse couponResponse) {
                couponView.hideLoading();
                couponView.onCouponLoaded(couponResponse, isRefresh ? initialPage : nextPage);
                nextPage = isRefresh ? initialPage + 1 : nextPage + 1;
            }
        });
    }
}
