/*
 * Shows a tappable refund-amount row for an order; a tap opens the refund details screen for that
 * order number. setData decides the row's visibility from the order status and the hasRefund flag,
 * and keeps the bean the tap handler reads.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.OrderRefundInfoActivity;
import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.view.font.NumTextView;

/**
 * 退款
 */
public class OrderRefundView extends LinearLayout {
    private LinearLayout refundContainer; //退款信息容器
    private NumTextView refundAmountView; //退款金额
    private OrderBean orderBean;
    private Context context;

    public OrderRefundView(Context context) {
        this(context, null);
    }

    public OrderRefundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderRefundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.order_refund_view, this);
        refundContainer = view.findViewById(R.id.refund_container);
        refundAmountView = view.findViewById(R.id.refund_amount_view);
        // A tap does nothing until setData has stored a non-null bean.
        refundContainer.setOnClickListener(v -> onContainerClick(v));
    }

    /**
     * 退款信息点击
     */
    private void onContainerClick(View v) {
        if (orderBean != null) {
            context.startActivity(OrderRefundInfoActivity.newIntent(context, orderBean.getOrderNo()));
        }
    }

    /**
     * A null bean only hides the row; the previously stored bean stays in place.
     */
    public void setData(OrderBean orderBean) {
        if (orderBean == null) {
            refundContainer.setVisibility(GONE);
            return;
        }
        this.orderBean = orderBean;
        // Unsent, sent and finished orders show the row only when hasRefund is 1. Refunded orders
        // always show it, and every other status hides it.
        switch (orderBean.getStatusr()) {
            case OrderBean.ORDERUNSEND:
            case OrderBean.ORDERSEND:
            case OrderBean.ORDEREND:
                if (orderBean.getHasRefund() == 1) {//0:没有发生退款 1:发生退款
                    refundContainer.setVisibility(VISIBLE);
                    // The text is the currency string followed by the raw refund amount, so "12.5"
                    // appears unformatted after the currency string.
                    refundAmountView.setText(context.getResources().getString(R.string.renminbi) + orderBean.getRefundAmount());
                } else {
                    refundContainer.setVisibility(GONE);
                }
                break;
            case OrderBean.ORDERREFUND:
                refundContainer.setVisibility(VISIBLE);
                refundAmountView.setText(context.getResources().getString(R.string.renminbi) + orderBean.getRefundAmount());
                break;
            default:
                refundContainer.setVisibility(GONE);
        }
    }
}
