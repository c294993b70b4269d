/*
 * Shows the bottom action buttons for one order and runs each action through presenters. setData
 * picks which buttons are visible from the order's getStatusr value. onClick either asks for
 * confirmation with a CommonTipsDialog or calls OrderManagerPresenter, ContractValidPresenter or
 * PayUtil directly, showing the activity's loading dialog first. The host must be an
 * OrderInfoActivity and must call setOrderManagerView, setContractAuthView and setData before any
 * button is tapped. It must also call release when done, because the constructor registers the
 * view on the default EventBus. Payment runs loadPayList, then onPayListLoaded, then
 * PaySelectDialog, then payOrder, and a successful WXPaySuccessEvent starts a status query through
 * the same PayUtil.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.OrderInfoActivity;
import com.alraren.ruizhidian.asurface.activity.OrderListActivity;
import com.alraren.ruizhidian.asurface.iview.IPayListView;
import com.alraren.ruizhidian.bean.OrderGoodsBean;
import com.alraren.ruizhidian.bean.PayBean;
import com.alraren.ruizhidian.bean.event.WXPaySuccessEvent;
import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.pay.alipay.presenter.OrderManagerPresenter;
import com.alraren.ruizhidian.pay.alipay.utils.PayUtil;
import com.alraren.ruizhidian.pay.alipay.view.ContractValidView;
import com.alraren.ruizhidian.pay.alipay.view.OrderManagerView;
import com.alraren.ruizhidian.presenter.ContractValidPresenter;
import com.alraren.ruizhidian.presenter.PayListPresenter;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.PriceUtil;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.PaySelectDialog;
import com.alraren.ruizhidian.view.widget.popu.OrderCancelPopu;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单底部操作按钮
 */
public class OrderBottomManagerView extends LinearLayout implements View.OnClickListener, IPayListView {

    //操作按钮容器
    private ConstraintLayout bottomContainer;
    //更多按钮，取消订单
    private TextView moreView;
    //删除按钮，删除订单
    private TextView deleteView;
    //取消订单
    private TextView cancelView;
    //付款
    private TextView payView;
    //再次购买
    private TextView buyView;
    //确认收货
    private TextView receiveView;

    //创建服务协议
    private TextView createAgreeView;
    /**
     * The host activity, taken from the constructor's context by a cast, so a context of any other
     * type throws ClassCastException in initView.
     */
    private OrderInfoActivity activity;

    /**
     * Set only while the shown order is unpaid; setData destroys and clears it on every non-null
     * call, and onWXPaySuccessEvent ignores events while it is null.
     */
    private PayUtil payUtil;

    /**
     * Created by setOrderManagerView; cancel, delete, receipt, buy-again and contract actions all
     * go through it, so it must be set before those buttons are tapped.
     */
    private OrderManagerPresenter orderManagerPresenter;
    /**
     * Created by setContractAuthView; the pay button's contract check calls it.
     */
    private ContractValidPresenter contractValidPresenter;
    /**
     * Created on the first loadPayList call with this view as its listener, then reused.
     */
    private PayListPresenter payListPresenter;

    /**
     * The order last passed to setData; it is null until then, and the delete, create-agree and
     * dialog confirm handlers read it directly, so setData must come first.
     */
    private OrderBean orderBean;


    private OrderCancelPopu cancelPopu;

    public OrderBottomManagerView(Context context) {
        this(context, null);
    }

    public OrderBottomManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderBottomManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }



    /**
     * Joins goods ids with commas in list order for PayUtil, e.g. goods 7 and 9 give "7,9"; a null
     * or empty list gives an empty string.
     */
    private String joinGoodsIds(List<OrderGoodsBean> orderGoodsBeans) {
        if (orderGoodsBeans == null || orderGoodsBeans.isEmpty()) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < orderGoodsBeans.size(); i++) {
            buffer.append(orderGoodsBeans.get(i).getGoodsId());
            if (i != orderGoodsBeans.size() - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString().trim();
    }


    /**
     * 格式化支付金额，若空为null，0未"0",
     *
     * @param payableAmount 实际支付金额
     */
    private String formatPayableAmount(String payableAmount) {
        // An empty amount yields null, and onPayListLoaded then shows no pay dialog.
        if (EmptyUtils.isEmpty(payableAmount)) {
            return null;
        }
        double payableAmountValue = 0;
        // A string that fails to parse leaves the value at 0, so "abc" yields "0" just like "-3"
        // or "0.00".
        try {
            payableAmountValue = Double.parseDouble(payableAmount);
        } catch (Exception e) {
        }
        if (payableAmountValue <= 0) {
            return "0";
        } else {
            // Positive amounts pass through String.valueOf first, so "12.50" reaches
            // PriceUtil.trimTrailingZeros as "12.5".
            return PriceUtil.trimTrailingZeros(String.valueOf(payableAmountValue));
        }
    }

    private void initView(Context context) {
        activity = (OrderInfoActivity) context;
        LayoutInflater.from(context).inflate(R.layout.order_bottom_manager, this);
        bottomContainer = findViewById(R.id.bottom_container);
        moreView = findViewById(R.id.more_view);
        deleteView = findViewById(R.id.delete_view);
        payView = findViewById(R.id.pay_view);
        buyView = findViewById(R.id.buy_view);
        receiveView = findViewById(R.id.receive_view);
        cancelView = findViewById(R.id.cancel_view);
        createAgreeView = findViewById(R.id.create_agree_view);
        bindClickListeners();

        // Registered here and unregistered only in release, so onWXPaySuccessEvent keeps reaching
        // this view until the host calls release.
        EventBus.getDefault().register(this);
    }


    /**
     * 取消订单时，点击确认取消按钮
     */
    private void cancelOrder(View view, CommonTipsDialog dialog) {
        // Confirming in the "more" dialog calls cancelOrder on the presenter with 0, the same call
        // confirmCancelOrder makes.
        activity.showLoadingDialog();
        orderManagerPresenter.cancelOrder(orderBean, 0);
    }

    /**
     * Confirm callback of the delete dialog, which is shown only when some goods item has status
     * 0.
     */
    private void deleteOrder(View view, CommonTipsDialog dialog) {
        activity.showLoadingDialog();
        orderManagerPresenter.deleteOrder(orderBean.getOrderNo());
    }

    /**
     * 确认收货点击回调监听。
     */
    private void confirmReceipt(View view, CommonTipsDialog dialog) {
        // The status is checked again at confirm time, so confirming on an order no longer in the
        // ORDERSEND state does nothing.
        if (orderBean != null && orderBean.getStatusr() == OrderBean.ORDERSEND) {
            activity.showLoadingDialog();
            orderManagerPresenter.confirmReceipt(orderBean.getOrderNo());
        }
    }


    private void confirmCancelOrder(View view, CommonTipsDialog dialog) {
        activity.showLoadingDialog();
        orderManagerPresenter.cancelOrder(orderBean, 0);
    }

    /**
     * Called from the pay dialog with the chosen channel and uses the PayUtil that setData built
     * for the unpaid order.
     */
    private void payOrder(String payChannel) {
        activity.showLoadingDialog();
        payUtil.createPayOrder(orderBean.getOrderNo(), payChannel);
    }


    private void bindClickListeners() {
        moreView.setOnClickListener(this);
        payView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        buyView.setOnClickListener(this);
        receiveView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        createAgreeView.setOnClickListener(this);
    }

    @Override
    public void onPayListLoaded(List<PayBean> payList) {
        // The dialog total comes from the order's payable amount, not from the pay list.
        String total = formatPayableAmount(orderBean.getPayableAmount());
        if (EmptyUtils.isEmpty(total)) {
            return;
        }

        // The chosen pay type is passed unchanged as the channel to payOrder. The dialog is tagged
        // with OrderListActivity's simple name in the activity's fragment manager.
        new PaySelectDialog.Builder()
                .setPayList(payList)
                .setTotalAmount(total)
                .setCanceledOnTouchOutside(true)
                .setPayClickListener(payType -> {
                    payOrder(payType);
                })
                .build()
                .show(activity.getSupportFragmentManager(), OrderListActivity.class.getSimpleName());
    }

    @Override
    public void onPayListError(String error) {

    }

    /**
     * Destroys the PayUtil if one exists and unregisters from EventBus, pairing with the
     * registration in initView.
     */
    public void release() {
        if (payUtil != null) {
            payUtil.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.more_view) {
            // Each confirmation dialog needs a FragmentActivity's fragment manager, so when the
            // context is not one, the tap does nothing.
            if (getContext() instanceof FragmentActivity) {
                new CommonTipsDialog.Builder()
                        .setTitleText("取消后无法恢复，是否继续取消？")
                        .setLeftButtonText("暂不取消")
                        .setRightButtonText("确认取消")
                        .setRightButtonListener((view, dialog) -> OrderBottomManagerView.this.cancelOrder(view, dialog))
                        .build()
                        .show(((FragmentActivity) getContext()).getSupportFragmentManager(), OrderInfoActivity.class.getSimpleName());
            }
        } else if (viewId == R.id.buy_view) {
            // Buy again acts only on a cancelled order, reloading its detail through the presenter
            // with flag 0.
            if (orderBean != null && orderBean.getStatusr() == OrderBean.ORDERCANCEL) {
                //再次购买
                activity.showLoadingDialog();
                orderManagerPresenter.loadOrderDetail(orderBean.getOrderNo(), 0);
            }
        } else if (viewId == R.id.pay_view) {
            // Pay first checks the service contract for all goods. Here the ids are joined with
            // "|", so goods 7 and 9 give "7|9", unlike the comma form given to PayUtil.
            if (orderBean != null && orderBean.getStatusr() == OrderBean.ORDERUNPAID) {
                activity.showLoadingDialog();
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < orderBean.getOrderGoodsList().size(); i++) {
                    str.append(orderBean.getOrderGoodsList().get(i).getGoodsId());
                    if (i != orderBean.getOrderGoodsList().size() - 1) {
                        str.append("|");
                    }
                }
                //校验服务协议
                contractValidPresenter.checkContractValid(str.toString());

            }
        } else if (viewId == R.id.delete_view) {
            //删除订单
            if (orderBean.getOrderGoodsList() != null && !orderBean.getOrderGoodsList().isEmpty()) {
                // True when any goods item has status 0, and only then is a confirmation dialog
                // shown. With no such item, or a null or empty goods list, the order is deleted at
                // once without asking.
                boolean noCancelGoods = false;
                for (int i = 0; i < orderBean.getOrderGoodsList().size(); i++) {
                    if (orderBean.getOrderGoodsList().get(i).getGoodsStatus() == 0) {
                        noCancelGoods = true;
                        break;
                    }
                }
                if (noCancelGoods) {
                    if (getContext() instanceof FragmentActivity) {
                        new CommonTipsDialog.Builder()
                                .setTitleText("订单删除后无法恢复，确定继续删除？")
                                .setLeftButtonText("取消")
                                .setRightButtonText("删除")
                                .setRightButtonListener((view, dialog) -> OrderBottomManagerView.this.deleteOrder(view, dialog))
                                .build()
                                .show(((FragmentActivity) getContext()).getSupportFragmentManager(), OrderInfoActivity.class.getSimpleName());
                    }
                    // Returning skips the direct delete below, so deletion then waits for the
                    // dialog's confirm button.
                    return;
                }
            }
            activity.showLoadingDialog();
            orderManagerPresenter.deleteOrder(orderBean.getOrderNo());
        } else if (viewId == R.id.receive_view) {
            if (getContext() instanceof FragmentActivity) {
                new CommonTipsDialog.Builder()
                        .setTitleRes(R.string.receive_goods_title)
                        .setLeftButtonText("取消")
                        .setRightButtonText("确认")
                        .setRightButtonListener((view, dialog) -> OrderBottomManagerView.this.confirmReceipt(view, dialog))
                        .build()
                        .show(((FragmentActivity) getContext()).getSupportFragmentManager(), OrderInfoActivity.class.getSimpleName());
            }
        } else if (viewId == R.id.cancel_view) {
            //取消订单
            if (getContext() instanceof FragmentActivity) {
                new CommonTipsDialog.Builder()
                        .setTitleText("取消后无法恢复，是否继续取消？")
                        .setLeftButtonText("暂不取消")
                        .setRightButtonText("确认取消")
                        .setRightButtonListener((view, dialog) -> OrderBottomManagerView.this.confirmCancelOrder(view, dialog))
                        .build()
                        .show(((FragmentActivity) getContext()).getSupportFragmentManager(), OrderInfoActivity.class.getSimpleName());
            }
        } else if (viewId == R.id.create_agree_view) {
            // Contract creation needs no confirmation; the presenter is asked to generate a
            // contract for the order number.
            if (getContext() instanceof FragmentActivity) {
                activity.showLoadingDialog();
                orderManagerPresenter.generateContract(orderBean.getOrderNo());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        // Acts only while a PayUtil exists, that is after setData showed an unpaid order; a failed
        // event or any other state is ignored.
        if (event.isSuccess() && payUtil != null) {
            activity.showLoadingDialog();
            //查询订单支付状态
            payUtil.payInBackgroundWithOrder(orderBean.getOrderNo());
        }
    }

    public void loadPayList() {
        // The presenter is built only on the first call, with this view as listener, so results
        // arrive in onPayListLoaded or onPayListError.
        if (EmptyUtils.isEmpty(payListPresenter)) {
            payListPresenter = new PayListPresenter(getContext(), this);
        }
        payListPresenter.loadPayList();
    }

    /**
     * Lays out the cancelled state: delete is shown and pay, receive, more, cancel and
     * create-agree are hidden. Buy again appears only when some goods item has status 0 and
     * getGoodsOrderType is 0.
     */
    public void setCancelState(OrderBean orderBean) {
        if (orderBean == null) {
            return;
        }
        //已取消状态
        moreView.setVisibility(View.GONE);
        receiveView.setVisibility(View.GONE);
        deleteView.setVisibility(View.VISIBLE);
        payView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
        createAgreeView.setVisibility(View.GONE);
        //再次购买
        if (orderBean.getOrderGoodsList() == null || orderBean.getOrderGoodsList().isEmpty()) {
            // With no goods, buy visibility and the delete button's layout are left as they were.
            return;
        }
        boolean existOrderGoods = false;
        for (int i = 0; i < orderBean.getOrderGoodsList().size(); i++) {
            if (orderBean.getOrderGoodsList().get(i).getGoodsStatus() == 0) {
                existOrderGoods = true;
                break;
            }
        }
        // The side margin of 20 dp and the gap of 5 dp are converted to pixels for the layout
        // params below.
        int paddingSpace = DeviceUtils.dpToPx(activity, 5);
        int marginSpace = DeviceUtils.dpToPx(activity, 20);
        if (existOrderGoods) {
            if (orderBean.getGoodsOrderType() == 0) {
                ConstraintLayout.LayoutParams deleteLayout = (ConstraintLayout.LayoutParams) deleteView.getLayoutParams();
                // Delete and buy share the row equally. With a 1080 px screen, a 60 px margin and
                // a 15 px gap, each width is (1080 - 120 - 15) / 2 = 472 px, and integer division
                // drops any half pixel.
                deleteLayout.width = (DeviceUtils.getScreenWidth(activity) - marginSpace * 2 - paddingSpace) / 2;
                deleteLayout.rightMargin = paddingSpace;
                deleteLayout.leftMargin = marginSpace;
                deleteView.setLayoutParams(deleteLayout);
                ConstraintLayout.LayoutParams buyLayout = (ConstraintLayout.LayoutParams) buyView.getLayoutParams();
                buyLayout.width = (DeviceUtils.getScreenWidth(activity) - marginSpace * 2 - paddingSpace) / 2;
                buyLayout.leftMargin = paddingSpace;
                buyLayout.rightMargin = marginSpace;
                buyView.setLayoutParams(buyLayout);
                buyView.setVisibility(View.VISIBLE);
            } else {
                ConstraintLayout.LayoutParams deleteLayout = (ConstraintLayout.LayoutParams) deleteView.getLayoutParams();
                // Delete fills the row between the 20 dp margins.
                deleteLayout.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                deleteLayout.rightMargin = marginSpace;
                deleteLayout.leftMargin = marginSpace;
                deleteView.setLayoutParams(deleteLayout);
                buyView.setVisibility(View.GONE);
            }
        } else {
            ConstraintLayout.LayoutParams deleteLayout = (ConstraintLayout.LayoutParams) deleteView.getLayoutParams();
            deleteLayout.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            deleteLayout.rightMargin = marginSpace;
            deleteLayout.leftMargin = marginSpace;
            deleteView.setLayoutParams(deleteLayout);
            buyView.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before pay is tapped; the given view receives the contract check result.
     */
    public void setContractAuthView(ContractValidView contractValidView) {
        this.contractValidPresenter = new ContractValidPresenter(activity, contractValidView);
    }

    /**
     * Entry point for each order refresh; a null order only clears the stored order and leaves all
     * views untouched.
     */
    public void setData(OrderBean orderBean) {
        this.orderBean = orderBean;
        if (orderBean == null) {
            return;
        }
        bottomContainer.setVisibility(View.VISIBLE);
        // Only an order awaiting payment keeps a PayUtil: once reloaded paid, later WeChat results
        // (another order's) are not checked against it.
        if (payUtil != null) {
            payUtil.destroy();
            payUtil = null;
        }
        // Statuses with no matching case keep whatever buttons the previous call left visible,
        // while the container is shown.
        switch (orderBean.getStatusr()) {
            case OrderBean.ORDERUNPAID:
                //待付款
                boolean isGiftOrder = orderBean.getOrderType() == OrderBean.ORDERTYPEGIFT;
                // PayUtil gets the comma-joined goods ids and whether getOrderType marks a gift
                // order.
                payUtil = new PayUtil(activity, joinGoodsIds(orderBean.getOrderGoodsList()), isGiftOrder, null);
                boolean existNoCancelGoods = false;
                // A null goods list is treated as empty here, like in joinGoodsIds.
                for (int i = 0; orderBean.getOrderGoodsList() != null && i < orderBean.getOrderGoodsList().size(); i++) {
                    if (orderBean.getOrderGoodsList().get(i).getGoodsStatus() == 0) {
                        existNoCancelGoods = true;
                        break;
                    }
                }

                // If any goods item has status 0, more and pay are offered; otherwise only cancel
                // is, so an unpaid order shows exactly one of pay or cancel.
                if (existNoCancelGoods) {
                    moreView.setVisibility(View.VISIBLE);
                    payView.setVisibility(View.VISIBLE);
                    cancelView.setVisibility(View.GONE);
                } else {
                    moreView.setVisibility(View.GONE);
                    payView.setVisibility(View.GONE);
                    cancelView.setVisibility(View.VISIBLE);
                }

                deleteView.setVisibility(View.GONE);
                buyView.setVisibility(View.GONE);
                receiveView.setVisibility(View.GONE);
                createAgreeView.setVisibility(View.GONE);
                break;
            case OrderBean.ORDERCANCEL:
                //已取消
                setCancelState(orderBean);
                break;
            // Orders awaiting shipment and finished orders hide every button while the container
            // stays visible.
            case OrderBean.ORDERUNSEND:
                moreView.setVisibility(View.GONE);
                deleteView.setVisibility(View.GONE);
                buyView.setVisibility(View.GONE);
                payView.setVisibility(View.GONE);
                receiveView.setVisibility(View.GONE);
                cancelView.setVisibility(View.GONE);
                createAgreeView.setVisibility(View.GONE);
                break;
            case OrderBean.ORDERSEND:
                moreView.setVisibility(View.GONE);
                deleteView.setVisibility(View.GONE);
                buyView.setVisibility(View.GONE);
                payView.setVisibility(View.GONE);
                receiveView.setVisibility(View.VISIBLE);
                cancelView.setVisibility(View.GONE);
                createAgreeView.setVisibility(View.GONE);
                //确认收货
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) receiveView.getLayoutParams();
                // Receive is the only button and spans the row inside 20 dp margins.
                lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                lp.leftMargin = DeviceUtils.dpToPx(activity, 20);
                lp.rightMargin = DeviceUtils.dpToPx(activity, 20);
                receiveView.setLayoutParams(lp);
                break;
            case OrderBean.ORDEREND:
                moreView.setVisibility(View.GONE);
                deleteView.setVisibility(View.GONE);
                payView.setVisibility(View.GONE);
                receiveView.setVisibility(View.GONE);
                buyView.setVisibility(View.GONE);
                cancelView.setVisibility(View.GONE);
                createAgreeView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Must be called before any order action; the presenter is bound to the activity captured in
     * initView.
     */
    public void setOrderManagerView(OrderManagerView orderManagerView) {
        orderManagerPresenter = new OrderManagerPresenter(activity, orderManagerView);
    }
}
