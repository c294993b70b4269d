/*
 * Runs the coupon list screen with the FailView and refresh layout taken from a CouponHolder.
 * Paged loads fill a CouponAdapter, and empty or failed first loads swap the list for the fail
 * view. In edit mode an edit bar follows whether rows remain. After a save, selected coupons are
 * removed locally and the caller's LiveData is updated. Save errors only show a toast, and notices
 * and loading calls are ignored.
 */
package com.alraren.ruizhidian.asurface.impl;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.coupon.CouponAdapter;
import com.alraren.ruizhidian.asurface.iview.ICouponEditView;
import com.alraren.ruizhidian.asurface.viewholder.CouponHolder;
import com.alraren.ruizhidian.bean.CouponResponse;
import com.alraren.ruizhidian.bean.livedata.CouponEditLiveDataBean;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.FailView;

public class CouponViewImpl implements ICouponEditView {

    private final Context context;
    private final CouponHolder holder;
    private final CouponAdapter adapter;
    private final FailView.OnNetErrorClickListener netErrorClickListener;
    public CouponViewImpl(Context context, CouponAdapter adapter, CouponHolder h, FailView.OnNetErrorClickListener netErrorClickListener) {
        this.context = context;
        this.adapter = adapter;
        holder = h;
        this.netErrorClickListener = netErrorClickListener;
    }

    private void finishRefresh() {
        if (holder.getRefreshLayout().isLoading()) {
            holder.getRefreshLayout().finishLoadMore();
        }
        if (holder.getRefreshLayout().isRefreshing()) {
            holder.getRefreshLayout().finishRefresh();
        }
    }

    /**
     * Hides the list and shows the fail view with the retry listener; the next successful
     * onCouponLoaded switches back to the list.
     */
    private void showNetError() {
        holder.getFailView().setVisibility(View.VISIBLE);
        holder.getFailView().showNetworkError(netErrorClickListener);
        holder.getRefreshLayout().setVisibility(View.GONE);
    }

    private void showEmpty() {
        holder.getRefreshLayout().setVisibility(View.GONE);
        holder.getFailView().setVisibility(View.VISIBLE);
        holder.getFailView().showNoContent(R.mipmap.icon_no_content_coupon, "当前无优惠券");
    }

    @Override
    public void onCouponLoaded(CouponResponse bean, int pageNumber) {
        finishRefresh();
        // Each successful response resets to the list view first, so an earlier empty or error
        // state does not stick.
        holder.getFailView().hideAll();
        holder.getFailView().setVisibility(View.GONE);
        holder.getRefreshLayout().setVisibility(View.VISIBLE);
        if (EmptyUtils.isEmpty(bean) || EmptyUtils.isEmpty(bean.getList())) {
            holder.getRefreshLayout().setNoMoreData(true);
            if (pageNumber == 1) showEmpty();
        } else {
            if (pageNumber ==
                    1) {
                adapter.setData(bean.getList());
            } else {
                adapter.addData(bean.getList());
            }
            holder.getRefreshLayout().setNoMoreData(bean.getList().size() < IApiConfig.pageSize);
            // The edit bar is updated only while the adapter is in edit mode: shown when rows
            // exist, hidden when none remain.
            if (adapter.isEditMode()) {
                holder.getLayoutEdit().setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onCouponError(String errorMessage) {
        finishRefresh();
        ToastUtils.showToast(EmptyUtils.isEmpty(errorMessage)
                ? context.getString(R.string.net_error) : errorMessage);
        if (adapter.getItemCount() <= 0) {
            showNetError();
        }
    }

    @Override
    public void onEditDataLoaded(MutableLiveData<CouponEditLiveDataBean> liveData) {
        // Walks backwards so that removing a row does not shift rows still to be checked; for
        // example, with rows 0 to 3 and rows 1 and 2 selected, i=3 keeps its row, i=2 and i=1
        // remove theirs, and i=0 keeps its row.
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            if (adapter.getData().get(i).isSelect()) {
                adapter.getData().remove(i);
            }
        }
        if (adapter.getData().isEmpty()) {
            // Removing the last coupons switches to the same empty state an empty first page
            // shows.
            showEmpty();
        }
        // After the removal the LiveData receives a new CouponEditLiveDataBean built with two true
        // flags.
        liveData.setValue(new CouponEditLiveDataBean(true, true));
    }

    @Override
    public void onSaveError(String errorMessage) {
        ToastUtils.showToast(EmptyUtils.isEmpty(errorMessage)
                ? context.getString(R.string.net_error) : errorMessage);
    }

    @Override
    public void onNoticeLoaded(String notice) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
