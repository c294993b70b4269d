/*
 * Presents coupons that can be claimed inside a BaseActivity: paged results go into a
 * CouponReceiveAdapter, with page 1 replacing the rows and later pages appending. The refresh
 * layout is stopped on every result or error, and a successful claim marks its row. Loading
 * dialogs and empty or network-failure states are delegated to the activity.
 */
package com.alraren.ruizhidian.asurface.impl;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.coupon.CouponReceiveAdapter;
import com.alraren.ruizhidian.asurface.iview.ICouponReceiveView;
import com.alraren.ruizhidian.bean.CouponResponse;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponReceiveImpl implements ICouponReceiveView {

    private BaseActivity activity;
    private SmartRefreshLayout refreshLayout;
    private CouponReceiveAdapter adapter;
    private FailView.OnNetErrorClickListener netErrorClickListener;

    public CouponReceiveImpl(BaseActivity ctx, CouponReceiveAdapter adapter, CustomSmartRefreshLayout refreshLayout, FailView.OnNetErrorClickListener netErrorClickListener) {
        this.activity = ctx;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.netErrorClickListener = netErrorClickListener;
    }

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
        // activity.refreshContent runs on every successful response, before the empty check.
        activity.refreshContent();
        if (EmptyUtils.isEmpty(bean) || EmptyUtils.isEmpty(bean.getList())) {
            refreshLayout.setNoMoreData(true);
            // Only page 1 shows the no-coupons placeholder; an empty later page just turns off
            // load-more.
            if (pageNumber == 1)
                activity.showFailWithIcon(R.mipmap.icon_no_content_coupon, "暂无可领取优惠券");
        } else {
            if (pageNumber == 1) {
                adapter.setData(bean.getList());
            } else {
                adapter.addData(bean.getList());
            }
            // Fewer rows than IApiConfig.pageSize means the last page was reached.
            refreshLayout.setNoMoreData(bean.getList().size() < IApiConfig.pageSize);
        }
    }

    @Override
    public void onReceiveSuccess(int position) {
        // position must index the adapter's current data; that row is marked selected and only it
        // is redrawn before the toast.
        adapter.getData().get(position).setSelect(true);
        adapter.notifyItemChanged(position);
        ToastUtils.showToast("领取成功");
    }

    @Override
    public void onCouponError(String errorMessage) {
        finishRefresh();
        ToastUtils.showToast(EmptyUtils.isEmpty(errorMessage)
                ? activity.getString(R.string.net_error) : errorMessage);
        // The retry listener is set only when nothing is listed, so a failed reload keeps existing
        // rows visible.
        if (adapter.getItemCount() <= 0) {
            activity.setNetErrorListener(netErrorClickListener);
        }
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    public void showLoading() {
        activity.showLoadingDialog();
    }
}
