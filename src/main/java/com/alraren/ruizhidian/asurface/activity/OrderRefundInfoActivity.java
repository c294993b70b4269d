/*
 * Shows the cashback and refund details of one order. onCreate reads the order number from the
 * intent, sets the title, builds the list and calls retryOnNetwork. loadData creates the presenter
 * on first use and requests the refund info. The result arrives in onRefundInfoLoaded, which fills
 * the amount, status and list, or in onFail.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.OrderRefundAdapter;
import com.alraren.ruizhidian.asurface.iview.OrderRefundInfoView;
import com.alraren.ruizhidian.bean.OrderRefundInfoResponse;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.http.exception.CustomException;
import com.alraren.ruizhidian.presenter.OrderRefundInfoPresenter;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.view.MaxRecyclerView;
import com.alraren.ruizhidian.view.decoration.BusItemDecoration;
import com.alraren.ruizhidian.view.font.NumTextView;

public class OrderRefundInfoActivity extends BaseActivity implements OrderRefundInfoView {
    private NumTextView refundPriceView;
    private TextView refundStateView;
    private OrderRefundAdapter refundAdapter;
    private OrderRefundInfoPresenter refundPresenter;
    private String orderNum;

    /**
     * Each list item gets a 2dp bottom space from the decoration, and the adapter stays empty
     * until data arrives.
     */
    private void initView(){
        refundPriceView = findViewById(R.id.refund_price_view);
        refundStateView = findViewById(R.id.refund_state_view);
        MaxRecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BusItemDecoration decoration = new BusItemDecoration();
        decoration.setShowItemBottom(true);
        decoration.setItemBottomSpace(DeviceUtils.dpToPx(this, 2.0F));
        recyclerView.addItemDecoration(decoration);
        refundAdapter = new OrderRefundAdapter(this);
        recyclerView.setAdapter(refundAdapter);
    }

    public static Intent newIntent(Context context, String orderNum) {
        Intent intent = new Intent(context, OrderRefundInfoActivity.class);
        intent.putExtra("orderNum", orderNum);
        return intent;
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoadingDialog();
        // The presenter is created once and reused, so repeated loadData calls such as retries
        // only send a new request.
        if (refundPresenter == null)
            refundPresenter = new OrderRefundInfoPresenter(this, this);
        refundPresenter.requestRefundInfo(orderNum);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_info);
        titleLayout.setTvTitle("返现与退款详情");
        orderNum = getIntent().getStringExtra("orderNum");
        initView();
        retryOnNetwork();
    }

    @Override
    public void onRefundInfoLoaded(OrderRefundInfoResponse infoResponse) {
        dismissLoading();
        toggleFailView(false);
        // The amount is the currency sign from resources followed by the raw value from the
        // response, for example the sign plus "12.50".
        String refundTotalAmount = getResources().getString(R.string.renminbi) + infoResponse.getRefundTotalAmount();
        refundPriceView.setText(refundTotalAmount);
        // Status 1 reads as a partial refund; every other value shows a full refund.
        String stateText = infoResponse.getOrderRefundStatus() == 1 ? "部分退款" : "全额退款";
        refundStateView.setText(stateText);
        // A null or empty detail list leaves the adapter's current items in place.
        if (infoResponse.getRefundDetailList() != null && !infoResponse.getRefundDetailList().isEmpty()) {
            refundAdapter.replaceItems(infoResponse.getRefundDetailList(), true);
        }
    }

    @Override
    public void onFail(int code, String msg) {
        dismissLoading();
        // The fail view appears only for a network error while the list has no items. Other
        // errors, or a list that already shows data, just close the loading dialog.
        if (code == CustomException.NETWORK_ERROR && refundAdapter.getItemCount() == 0) {
            toggleFailView(true);
        }
    }
}
