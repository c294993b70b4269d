/*
 * Shows an order's status title, a description line, a type tag and shipping info, all driven by
 * setData. For unpaid orders with time left, it starts a one-second CountDownTimer that rewrites
 * the description on each tick. When the timer finishes, the bean is marked as a timed-out
 * cancellation, the view re-renders itself through setData, and the listener registered through
 * setOnTimeEndCountListener is told. setData cancels any previous timer first, so at most one runs
 * per view, and cancelCountDown lets the host stop it.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.utils.CopyUtil;
import com.alraren.ruizhidian.utils.DateUtil;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;

/*
 * 订单状态展示
 * */
public class OrderStateView extends LinearLayout implements View.OnClickListener {
    private TextView titleView; //标题
    private TextView descView; //描述
    private TextView invoiceView; //发票
    private TextView giftTagView; //赠送标签
    private TextView copyTrackingView; //复制运单号
    private TextView logisticView;
    /**
     * Written on each tick as the whole seconds left minus one, floored at 0.
     */
    private int remainingSeconds;   // 剩余时间秒
    private TimeCount timeCount;    // 计时器
    private OrderBean orderBean;
    private OnTimeEndCountListener onTimeEndListener;

    public OrderStateView(Context context) {
        this(context, null);
    }

    public OrderStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_state_view, this);
        titleView = view.findViewById(R.id.state_title_view);
        descView = view.findViewById(R.id.state_desc_view);
        invoiceView = view.findViewById(R.id.invoice_view); //开发票
        giftTagView = view.findViewById(R.id.gift_tag_view); //赠送标签
        copyTrackingView = view.findViewById(R.id.copy_tracking_num); //复制运单号
        logisticView = view.findViewById(R.id.logistic_view); //物流
        copyTrackingView.setOnClickListener(this);
    }

    /**
     * Can be called any number of times; after the first call timeCount is null and nothing
     * happens.
     */
    public void cancelCountDown() {
        if (null != timeCount) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.copy_tracking_num) {
            // The copy button is made visible only when the courier number is non-empty, so a tap
            // has a number to copy from the stored bean.
            CopyUtil.copyToClipboard(getContext(), orderBean.getCourierNum()); //复制运单号
            ToastUtils.showToast("复制成功");
        }
    }

    public void setData(OrderBean orderBean) {
        // Runs before the null check, so even a null bean stops a countdown left from a previous
        // order.
        cancelCountDown();
        if (orderBean == null) {
            return;
        }
        this.orderBean = orderBean;
        // These defaults are reset on every call because the view may be rebound to another order;
        // the status branches below re-show only what they need.
        copyTrackingView.setVisibility(GONE); //复制物流单号
        logisticView.setVisibility(GONE);//物流信息
        descView.setVisibility(VISIBLE);//状态描述
        // Gift orders and invitation-code orders get a text tag; any other order type hides it.
        if (orderBean.getOrderType() == OrderBean.ORDERTYPEGIFT) {
            giftTagView.setVisibility(VISIBLE);
            giftTagView.setText("赠送");
        } else if (orderBean.getOrderType() == OrderBean.ORDER_TYPE_INVITATION_CODE) {
            giftTagView.setVisibility(VISIBLE);
            giftTagView.setText("邀请码");
        } else {
            giftTagView.setVisibility(GONE);
        }

        switch (orderBean.getStatusr()) {
            case OrderBean.ORDERUNPAID:
                titleView.setText("待支付");
                // With 90 seconds left, the formatted 90-second duration is shown at once, and the
                // timer runs for 90 * 1000 + 50 = 90050 ms with 1000 ms ticks. With exactly 1
                // second left, the text is shown but no timer starts. With 0 or less, the
                // description is hidden.
                if (orderBean.getCountDownSeconds() > 0) {
                    descView.setVisibility(VISIBLE);//状态描述
                    descView.setText(DateUtil.formatDuration(orderBean.getCountDownSeconds() * 1000, true) + "后订单将自动取消");
                    if (orderBean.getCountDownSeconds() > 1) {
                        timeCount = new TimeCount(orderBean.getCountDownSeconds() * 1000 + 50, 1000);
                        timeCount.start();
                    }
                } else {
                    descView.setVisibility(GONE);
                }
                break;
            case OrderBean.ORDERCANCEL:
                titleView.setText("已取消");
                // Sub-status 22 is the value onFinish writes, so an order cancelled by this view's
                // own countdown renders the timeout message.
                if (orderBean.getSubStatusr() == 22) { //超时自动取消
                    descView.setText("超时未支付，订单已自动取消");
                } else {
                    descView.setText("您已取消订单");
                }
                break;
            case OrderBean.ORDERUNSEND:
                titleView.setText("待发货");
                descView.setVisibility(GONE);//状态描述
                invoiceView.setVisibility(GONE);//开发票
                break;
            case OrderBean.ORDERSEND:
                titleView.setText("已发货");
                // With a courier number, the logistics line replaces the description and the copy
                // button appears; without one, the description stays visible.
                if (EmptyUtils.isEmpty(orderBean.getCourierNum())) {
                    copyTrackingView.setVisibility(GONE); //复制物流单号
                } else {
                    logisticView.setVisibility(VISIBLE);//物流信息
                    copyTrackingView.setVisibility(VISIBLE); //复制物流单号
                    descView.setVisibility(GONE);//状态描述
                    logisticView.setText(orderBean.getCourierCompanyName() + orderBean.getCourierNum());//物流公司·物流单号
                }
                invoiceView.setVisibility(GONE);//开发票
                break;
            case OrderBean.ORDEREND:
                titleView.setText("已完成");
                descView.setText(orderBean.getFinishTime());
                invoiceView.setVisibility(GONE);//开发票
                // Finished orders keep the finish time as the description and add the logistics
                // line and copy button only when a courier number exists.
                if (EmptyUtils.isNotEmpty(orderBean.getCourierNum())) {
                    logisticView.setVisibility(VISIBLE);//物流信息
                    copyTrackingView.setVisibility(VISIBLE); //复制物流单号
                    logisticView.setText(orderBean.getCourierCompanyName() + orderBean.getCourierNum());//物流公司·物流单号
                }
                break;
            case OrderBean.ORDERREFUND:
                titleView.setText("已退款");
                descView.setText(orderBean.getRefundTime());
                invoiceView.setVisibility(GONE);//开发票
                break;
        }
    }

    public void setOnTimeEndCountListener(OnTimeEndCountListener listener) {
        this.onTimeEndListener = listener;

    }

    public interface OnTimeEndCountListener {
        void onTimeEnd();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (orderBean == null) {
                return;
            }
            // Marks the order with status 2, sub-status 22 and no remaining time, then re-renders.
            // setData cancels this finished timer and, with 0 seconds left, starts no new one. The
            // listener is told after the view has updated.
            orderBean.setStatusr(2);
            orderBean.setSubStatusr(22);
            orderBean.setCountDownSeconds(0);
            setData(orderBean);
            if (onTimeEndListener != null) {
                onTimeEndListener.onTimeEnd();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // millisUntilFinished / 1000 truncates, then 1 is subtracted: a tick at 90050 ms gives
            // 90 - 1 = 89, so the text starts one below the initial value. A result of zero or
            // less is stored as 0 and leaves the last text on screen.
            remainingSeconds = (int) ((millisUntilFinished / 1000) - 1);
            if (remainingSeconds > 0) {
                descView.setText(DateUtil.formatDuration(remainingSeconds * 1000, true) + "后订单将自动取消");
            } else {
                remainingSeconds = 0;
            }
        }
    }
}
