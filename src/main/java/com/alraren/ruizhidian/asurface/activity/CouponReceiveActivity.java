/*
 * Lists coupons that can be claimed, with pull-to-refresh and load-more paging. initViews wires
 * the RecyclerView, the refresh layout and the adapter, then initPresenter wraps the adapter and
 * layout in a CouponReceiveImpl, gives it to the presenter and loads the first page. A tap on a
 * row's receive button goes from the adapter to onReceive, and from there to the presenter with
 * the row position and the coupon ids.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.coupon.CouponReceiveAdapter;
import com.alraren.ruizhidian.asurface.impl.CouponReceiveImpl;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CouponReceivePresenter;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 领取优惠券
 */
@Route(path = "/dkzs/couponReceive")
public class CouponReceiveActivity extends BaseActivity implements OnRefreshLoadMoreListener, CouponReceiveAdapter.OnClickReceiveListener {

    private CouponReceivePresenter presenter;

    /**
     * The presenter reports through receiveImpl, which holds the adapter and the refresh layout,
     * so results go to those views.
     */
    private void initPresenter(CouponReceiveAdapter receiveAdapter, CustomSmartRefreshLayout layout) {
        CouponReceiveImpl receiveImpl = new CouponReceiveImpl(this, receiveAdapter, layout, this);
        presenter = new CouponReceivePresenter(this, receiveImpl);
        presenter.loadCoupons(true);
    }

    private void initViews() {
        titleLayout.setTvTitle("领取优惠券");
        RecyclerView recyclerView = findViewById(R.id.receiveRecyclerView);
        CustomSmartRefreshLayout layout = findViewById(R.id.receiveRefreshLayout);
        layout.setOnRefreshLoadMoreListener(this);
        CouponReceiveAdapter adapter = new CouponReceiveAdapter(this, new ArrayList<>());
        adapter.setOnClickReceiveListener(this);
        recyclerView.setAdapter(adapter);
        // With no item animator, row updates redraw without a change animation.
        recyclerView.setItemAnimator(null);
        initPresenter(adapter, layout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true reloads from the first page, while onLoadMore passes false to fetch the next one.
        presenter.loadCoupons(true);
    }

    @Override
    public void onReceive(int position, String couponId, String couponRecordId) {
        // The row position goes along with both ids, so the result can be tied back to the row
        // that was tapped.
        presenter.receiveCoupon(position, couponId, couponRecordId);
    }

    @Override
    public void onRetry() {
        // Retries from the first page.
        presenter.loadCoupons(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadCoupons(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_receive);
        initViews();
    }

    @Override
    public String getPageTag() {
        // Tag that identifies this page.
        return "recCouponPage";
    }
}
