/*
 * Lists coupon history for one page type passed through newInstance, with pull-to-refresh and
 * paging. initList builds the adapter, a view implementation that holds the adapter and the
 * refresh layout, and the presenter. Every load goes through presenter.loadCoupons with the type
 * and a flag. The flag is true for refresh, retry and resume, and false for load more. On resume
 * the fragment also asks a CouponListActivity host to reload its counts.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CouponListActivity;
import com.alraren.ruizhidian.asurface.adapter.coupon.CouponHistoryAdapter;
import com.alraren.ruizhidian.asurface.impl.CouponHistoryViewImpl;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.presenter.CouponHistoryPresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class CouponHistoryFragment extends BaseLoadFragment
        implements OnRefreshLoadMoreListener, FailView.OnNetErrorClickListener {
    private CouponHistoryPresenter presenter;
    private int pageType;

    public static CouponHistoryFragment newInstance(int type) {
        CouponHistoryFragment fragment = new CouponHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_history;
    }

    @Override
    public void initView(View view) {
        CustomSmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.couponHistoryRefreshLayout);
        RecyclerView recyclerView = view.findViewById(R.id.couponHistoryRecyclerView);
        // This fragment handles both gestures and maps them onto the same loadCoupons call,
        // differing only in the flag.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        initList(recyclerView, smartRefreshLayout);
    }

    private void initList(RecyclerView recyclerView, CustomSmartRefreshLayout smartRefreshLayout) {
        // pageType is read here, and the adapter, the view implementation and every later load use
        // this value.
        pageType = getArguments().getInt("type");
        // The list starts empty and is filled by the presenter through the view implementation.
        CouponHistoryAdapter adapter = new CouponHistoryAdapter(hostContext, pageType, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        CouponHistoryViewImpl iview = new CouponHistoryViewImpl(this, adapter, smartRefreshLayout, pageType, this);
        presenter = new CouponHistoryPresenter(hostContext, iview);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadCoupons(pageType, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadCoupons(pageType, false);
    }

    @Override
    public void onRetry() {
        presenter.loadCoupons(pageType, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also provides the first load, since initView requests nothing.
        presenter.loadCoupons(pageType, true);
        FragmentActivity activity = getActivity();
        // Only a CouponListActivity host has counts to reload. Any other host, or a null activity,
        // skips this step.
        if (EmptyUtils.isNotEmpty(activity) && activity instanceof CouponListActivity) {
            ((CouponListActivity) activity).reloadCounts();
        }
    }

}
