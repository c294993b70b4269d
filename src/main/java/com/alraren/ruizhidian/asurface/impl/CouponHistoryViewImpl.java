/*
 * Feeds paged coupon-history results into a CouponHistoryAdapter and keeps the refresh layout in
 * step. Every load or error first ends whatever refresh or load-more is running. Page 1 replaces
 * the rows, later pages append, and the no-more-data flag follows the size of each page. Empty
 * first pages show a placeholder chosen by type, and an error on an empty list installs the retry
 * listener.
 */
package com.alraren.ruizhidian.asurface.impl;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CouponListActivity;
import com.alraren.ruizhidian.asurface.adapter.coupon.CouponHistoryAdapter;
import com.alraren.ruizhidian.asurface.fragment.CouponHistoryFragment;
import com.alraren.ruizhidian.asurface.iview.ICouponView;
import com.alraren.ruizhidian.bean.CouponResponse;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponHistoryViewImpl implements ICouponView {

    private CouponHistoryFragment fragment;
    private SmartRefreshLayout refreshLayout;
    private CouponHistoryAdapter adapter;
    private final int type;
    private final FailView.OnNetErrorClickListener netErrorClickListener;

    public CouponHistoryViewImpl(CouponHistoryFragment fragment, CouponHistoryAdapter adapter, CustomSmartRefreshLayout refreshLayout, int type, FailView.OnNetErrorClickListener netErrorClickListener) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.type = type;
        this.netErrorClickListener = netErrorClickListener;
    }

    /**
     * Ends only the indicator that is running, so one helper serves both pull-down refresh and
     * load-more.
     */
    private void finishRefresh() {
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onCouponLoaded(CouponResponse bean, int pageNumber) {
        finishRefresh();
        fragment.showNetFailView();
        if (EmptyUtils.isEmpty(bean) || EmptyUtils.isEmpty(bean.getList())) {//未获取到数据
            refreshLayout.setNoMoreData(true);
            // Only an empty first page shows the placeholder; an empty later page just stops
            // load-more and leaves the existing rows.
            if (pageNumber == 1) {
                // The placeholder text is picked by comparing type with
                // CouponListActivity.STATE_EXPIRED.
                fragment.showHoldState(R.mipmap.icon_no_content_coupon,
                        type == CouponListActivity.STATE_EXPIRED ? "您还没有已使用的优惠券" : "您还没有已过期的优惠券");
            }
        } else {
            if (pageNumber == 1) {
                adapter.setData(bean.getList());
            } else {
                adapter.addData(bean.getList());
            }
            // A page shorter than IApiConfig.pageSize marks the end; with a page size of 10, for
            // example, 7 rows set no-more-data and 10 rows keep load-more enabled.
            refreshLayout.setNoMoreData(bean.getList().size() < IApiConfig.pageSize);
        }
    }

    @Override
    public void onCouponError(String errorMessage) {
        finishRefresh();
        ToastUtils.showToast(EmptyUtils.isEmpty(errorMessage)
                ? fragment.getContext().getString(R.string.net_error) : errorMessage);
        if (adapter.getItemCount() <= 0) {
            fragment.setNetErrorClickListener(netErrorClickListener);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
