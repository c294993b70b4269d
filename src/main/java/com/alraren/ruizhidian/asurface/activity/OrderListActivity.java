/*
 * Shows the signed-in user's orders as a paged, pull-to-refresh list and runs each order action
 * from it: pay, cancel, delete, confirm receipt, re-buy, add to cart and change address.
 * OrderListPresenter loads pages into OrderListAdapter. OrderManagerPresenter,
 * BindOrderAddressPresenter, ContractValidPresenter, BusPresenter and PayListPresenter report back
 * through the view callbacks this class implements. EventBus events from other screens edit
 * matching adapter items in place. Paying is a chain: onPayClick, then the contract check, then an
 * order-detail reload, then OrderRePurchaseUtil, then the pay-method list and finally PayUtil. The
 * steps share currentPosition, currentOrder, contractValidBean and payUtil, so those fields must
 * stay set across the asynchronous steps.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.OrderListAdapter;
import com.alraren.ruizhidian.asurface.iview.BusAddView;
import com.alraren.ruizhidian.asurface.iview.IPayListView;
import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.bean.BusCountResponse;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.ContractValidBean;
import com.alraren.ruizhidian.bean.OrderGoodsBean;
import com.alraren.ruizhidian.bean.OrderListResponse;
import com.alraren.ruizhidian.bean.PayBean;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.event.GoodsAddBusEvent;
import com.alraren.ruizhidian.bean.event.GoodsStopEvent;
import com.alraren.ruizhidian.bean.event.InfoBindAddressNotifyListEvent;
import com.alraren.ruizhidian.bean.event.OrderCancelEvent;
import com.alraren.ruizhidian.bean.event.OrderCreateEvent;
import com.alraren.ruizhidian.bean.event.OrderDeleteEvent;
import com.alraren.ruizhidian.bean.event.OrderExceptionEvent;
import com.alraren.ruizhidian.bean.event.OrderInfoReceiveEvent;
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;
import com.alraren.ruizhidian.bean.event.WXPaySuccessEvent;
import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;
import com.alraren.ruizhidian.http.exception.CustomException;
import com.alraren.ruizhidian.pay.alipay.presenter.BindOrderAddressPresenter;
import com.alraren.ruizhidian.pay.alipay.presenter.OrderListPresenter;
import com.alraren.ruizhidian.pay.alipay.presenter.OrderManagerPresenter;
import com.alraren.ruizhidian.pay.alipay.utils.PayUtil;
import com.alraren.ruizhidian.pay.alipay.view.BindOrderAddressView;
import com.alraren.ruizhidian.pay.alipay.view.ContractValidView;
import com.alraren.ruizhidian.pay.alipay.view.OrderListView;
import com.alraren.ruizhidian.pay.alipay.view.OrderManagerView;
import com.alraren.ruizhidian.presenter.BusPresenter;
import com.alraren.ruizhidian.presenter.ContractValidPresenter;
import com.alraren.ruizhidian.presenter.PayListPresenter;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.LoadSuccessUtil;
import com.alraren.ruizhidian.utils.OrderDataUtil;
import com.alraren.ruizhidian.utils.OrderRePurchaseUtil;
import com.alraren.ruizhidian.utils.OrderUtil;
import com.alraren.ruizhidian.utils.PriceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.view.decoration.BusItemDecoration;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.PaySelectDialog;
import com.alraren.ruizhidian.view.widget.popu.InvoiceAndContractPop;
import com.alraren.ruizhidian.view.widget.popu.OrderCancelPopu;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through ARouter at this path as well as through getStartIntent. The class is the
 * callback target of every presenter it creates and of every OrderListAdapter item action.
 */
@Route(path = "/dkzs/orderList")
public class OrderListActivity extends BaseActivity implements OrderListAdapter.OnItemClickListener, OnRefreshLoadMoreListener, OrderListView, OrderManagerView,
        BusAddView, BindOrderAddressView, View.OnClickListener, IPayListView, ContractValidView {
    private CustomSmartRefreshLayout refreshLayout;
    private OrderListAdapter orderAdapter;
    private OrderListPresenter orderListPresenter;
    private OrderManagerPresenter orderManagerPresenter;
    private BindOrderAddressPresenter bindAddressPresenter;
    private LinearLayout emptyContainer;
    /**
     * The adapter position of the order being paid or opened, set by onPayClick and onItemClick.
     * It is read later, when the contract result, WXPaySuccessEvent or OrderPaySuccessEvent
     * arrives.
     */
    private int currentPosition;
    /**
     * Created lazily in startPayList and kept until onItemClick or onDestroy releases it. It holds
     * the goods ids and gift flag of the order it was built for.
     */
    private PayUtil payUtil;
    private BusPresenter busPresenter;
    private ContractValidPresenter contractValidPresenter;
    /**
     * The last contract check result, kept so the pay-success screen can be told whether signing
     * is needed.
     */
    private ContractValidBean contractValidBean;
    private PayListPresenter payListPresenter;
    /**
     * A 1-based page counter: onRefresh resets it, onLoadMore raises it before requesting and
     * onListError rolls it back.
     */
    private int pageNum = 1;
    /**
     * The fresh order bean handed to startPayList. The pay dialog reads its amount and the pay
     * call reads its order number.
     */
    private OrderBean currentOrder;

    /**
     * Builds a plain explicit intent with no extras.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, OrderListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView has to run before any load, because onRefresh uses orderListPresenter and
        // refreshLayout, which are only assigned there.
        setContentView(R.layout.activity_order_list);
        titleLayout.setTvTitle("我的订单");
        initView();
        retryOnNetwork();
        // Registered last and unregistered in onDestroy, so the subscribers below only run while
        // the views and adapter exist.
        EventBus.getDefault().register(this);
    }

    /**
     * Chooses the title bar's right-hand action from two config switches. An effect of 0 shows an
     * entry and 1 hides it. For example, invoice 0 with wait-sign 1 gives the third branch, a
     * plain invoice link. Both 0 gives the combined popup. Both 1, or any value other than 0 and
     * 1, falls through to a hidden title.
     */
    private void initView() {
        ConfigBean config = UserConfigInfoManager.getInstance().getConfig("ORDER_INVOICE_LINK");
        ConfigBean waitSign  = UserConfigInfoManager.getInstance().getConfig("WAIT_SIGN_CONTRACT_SWITCH");
        if(config.getEffect() == 1 && waitSign.getEffect() == 1){
            titleLayout.setTvRightTitleVisibility(View.GONE);
        }else if(config.getEffect() == 0 && waitSign.getEffect() == 0){
            titleLayout.setTvRightTitleVisibility(View.VISIBLE);
            titleLayout.setTvRightTitle(getResources().getString(R.string.text_invoice_and_contract));
            titleLayout.setTvRightTitleDrawable(R.mipmap.icon_fapiao_black);
            titleLayout.setTvRightTitleClickListener(v -> showInvoiceAndContractPop(config,v));
        }else if(config.getEffect() == 0){
            titleLayout.setTvRightTitleVisibility(View.VISIBLE);
            titleLayout.setTvRightTitle(getResources().getString(R.string.text_invoice_request));
            titleLayout.setTvRightTitleDrawable(R.mipmap.icon_fapiao_black);
            titleLayout.setTvRightTitleClickListener(v -> openInvoiceRequest(config,v));
        }else if(waitSign.getEffect() == 0){
            titleLayout.setTvRightTitleVisibility(View.VISIBLE);
            titleLayout.setTvRightTitle(getResources().getString(R.string.text_wait_sign_contract));
            titleLayout.setTvRightTitleDrawable(R.mipmap.icon_fapiao_black);
            titleLayout.setTvRightTitleClickListener(v -> openWaitSignContract(v));
        }else{
            titleLayout.setTvRightTitleVisibility(View.GONE);
        }
        // The empty view is the only view given this activity as its click listener, so onClick
        // always means the empty-state button.
        emptyContainer = findViewById(R.id.empty_container);
        ((TextView) findViewById(R.id.empty_view)).setOnClickListener(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        //设置内容分割
        BusItemDecoration decoration = new BusItemDecoration();
        decoration.setShowItemTop(true);
        decoration.setShowFirstTop(true);
        decoration.setFirstTopSpace(DeviceUtils.dpToPx(this, 10));
        decoration.setItemTopSpace(DeviceUtils.dpToPx(this, 2));
        recycleView.addItemDecoration(decoration);
        orderAdapter = new OrderListAdapter(this);
        orderAdapter.setItemClickListener(this);
        recycleView.setAdapter(orderAdapter);
        // All four presenters take this activity as their view. BusPresenter and PayListPresenter
        // are created lazily, only when their flow is reached.
        orderListPresenter = new OrderListPresenter(this, this);
        orderManagerPresenter = new OrderManagerPresenter(this, this);
        bindAddressPresenter = new BindOrderAddressPresenter(this, this);
        contractValidPresenter = new ContractValidPresenter(this,this);

    }

    /**
     * Opens the config value as the URL of an in-app web page.
     */
    private void openInvoiceRequest(ConfigBean config , View view) {
        WebViewLauncher.create(OrderListActivity.this)
                .setUrl(config.getConfigValue())
                .start();
    }

    /**
     * Opens the pending-contract screen through its Kotlin companion starter.
     */
    private void openWaitSignContract(View view) {
       WaitSignContractActivity.Companion.start(OrderListActivity.this);
    }

    @Override
    protected void onDestroy() {
        // payUtil is destroyed before super.onDestroy, so a payment helper built here does not
        // outlive the activity.
        EventBus.getDefault().unregister(this);
        if (payUtil != null) {
            payUtil.destroy();
        }
        super.onDestroy();
    }

    /**
     * Always reloads from page 1, not the current page, with the loading dialog covering the
     * request.
     */
    @Override
    public void loadData() {
        showLoadingDialog();
        onRefresh(refreshLayout);
    }

    @Override
    public String getPageTag() {
        return "orderListPage";
    }

    @Override
    public void onRetry() {
        showLoadingDialog();
        onRefresh(refreshLayout);
    }

    /**
     * Returns to the main route on tab index 0 and closes this screen, so back does not return to
     * the empty list.
     */
    @Override
    public void onClick(View v) {
        ARouter.getInstance()
                .build("/dkzs/main")
                .withInt("current_index", 0)
                .navigation();
        finish();
    }

    /**
     * Starts the pay chain. Only the contract check is sent here; the order itself is re-read in
     * onContractValid through currentPosition.
     */
    @Override
    public void onPayClick(int position) {
        currentPosition = position;

        showLoadingDialog();
        OrderBean orderBean = orderAdapter.getItem(position);
        // Joins the goods ids with '|', with no trailing separator. Goods A, B and C give "A|B|C",
        // and a single item gives just its id.
        StringBuilder goodsId = new StringBuilder();
        for(int i = 0 ; i < orderBean.getOrderGoodsList().size(); i++){
            OrderGoodsBean bean = orderBean.getOrderGoodsList().get(i);
            goodsId.append(bean.getGoodsId());
            if (i != orderBean.getOrderGoodsList().size() - 1) {
                goodsId.append("|");
            }
        }
        contractValidPresenter.checkContractValid(goodsId.toString());
    }

    /**
     * Second step of the pay chain. The pay flow stops here only when signing is needed,
     * authorization is missing and a grant is required (1, 0 and 1). That case opens the grant URL
     * in WebRealNameActivity. Every other combination goes on to reload the order.
     */
    @Override
    public void onContractValid(ContractValidBean contractValidBean) {
        if (contractValidBean == null) {
            dismissLoading();
            return;
        }

        this.contractValidBean = contractValidBean;

        if (contractValidBean.getHasNeedSign() == 1) {
            if (contractValidBean.getHasAuth() == 0) {
                //去授权
                if (contractValidBean.getHasNeedGrant() == 1) {
                    dismissLoading();
                    String url=contractValidBean.getGrantUrl();
                    WebViewLauncher.create(this)
                            .setUrl(url)
                            .setActivityClass(WebRealNameActivity.class)
                            .start();

                    return;
                }
            }
        }

        // Only an order whose status is 1 moves on to loadOrderDetail. The loading dialog stays up
        // until onOrderRefreshed handles the fresh copy; any other status just closes it.
        OrderBean orderBean = orderAdapter.getItem(currentPosition);
        if (orderBean!=null&&orderBean.getStatusr() == 1) {
            orderManagerPresenter.loadOrderDetail(orderBean.getOrderNo(), currentPosition);
            StatisticsDataBean tagBean = new StatisticsDataBean();
            tagBean.setClickTag("OrderPaymentClick");
            tagBean.setOrderNo(orderBean.getOrderNo());
            StatisticsRoomManager.getInstance(this).recordClickEvent(tagBean);
        } else {
            dismissLoading();
        }

    }

    /**
     * The chosen address comes back as an AddressBean event in onSelectAddressEvent, where it is
     * matched by order number.
     */
    @Override
    public void onAddressClick(int position) {
        OrderBean orderBean = orderAdapter.getItem(position);
        startActivity(AddressActivity.createIntent(this, orderBean.getShippingAddressId(), false,orderBean.getOrderNo()));
    }

    /**
     * Only orders with status 2 act on this button. They reload the detail so onOrderRefreshed can
     * compare the fresh copy and offer a re-purchase.
     */
    @Override
    public void onBuyClick(int position) {
        OrderBean orderBean = orderAdapter.getItem(position);
        if (orderBean == null) return;
        if (orderBean.getStatusr() == 2) {
            showLoadingDialog();
            orderManagerPresenter.loadOrderDetail(orderBean.getOrderNo(), position);
        }
    }

    /**
     * Asks for confirmation only when at least one goods item has status 0. A null or empty goods
     * list, or one with no status-0 item, deletes at once.
     */
    @Override
    public void onDeleteClick(int position) {
        OrderBean orderBean = orderAdapter.getItem(position);
        boolean unPaid = false;
        if (orderBean.getOrderGoodsList() != null && !orderBean.getOrderGoodsList().isEmpty()) {
            for (int i = 0; i < orderBean.getOrderGoodsList().size(); i++) {
                if (orderBean.getOrderGoodsList().get(i).getGoodsStatus() == 0) {
                    unPaid = true;
                    break;
                }
            }
        }
        if (unPaid) {
            new CommonTipsDialog.Builder()
                    .setTitleText("订单删除后无法恢复，确定继续删除？")
                    .setLeftButtonText("取消")
                    .setRightButtonText("删除")
                    .setRightButtonListener((view, dialog) -> deleteOrderConfirmed(orderBean, view, dialog))
                    .build()
                    .show(getSupportFragmentManager(), OrderListActivity.class.getSimpleName());
        } else {
            showLoadingDialog();
            orderManagerPresenter.deleteOrder(orderBean.getOrderNo());
        }
    }

    /**
     * The delete request is sent only after the user presses the right-hand button. The result
     * arrives in onReceiptConfirmed.
     */
    @Override
    public void onReceiveClick(int position) {
        new CommonTipsDialog.Builder()
                .setTitleRes(R.string.receive_goods_title)
                .setLeftButtonText("取消")
                .setRightButtonText("确认")
                .setRightButtonListener((view, dialog) -> confirmReceiveConfirmed(position, view, dialog))
                .build()
                .show(getSupportFragmentManager(), OrderListActivity.class.getSimpleName());
    }

    @Override
    public void onCancelClick(int position) {
        showCancelOrderDialog(position);
    }

    /**
     * The popup sits 20dp below the anchor with no horizontal offset. Its action leads into the
     * same confirmation dialog as onCancelClick.
     */
    @Override
    public void onMoreClick(View anchor, final int position) {
        new OrderCancelPopu(this, () -> onCancelOrder(position))
                .showAtAnchor(anchor, DeviceUtils.dpToPx(this, 0), DeviceUtils.dpToPx(this, 20));
    }

    private void deleteOrderConfirmed(OrderBean bean, View view, CommonTipsDialog dialog) {
        showLoadingDialog();
        orderManagerPresenter.deleteOrder(bean.getOrderNo());
    }

    private void confirmReceiveConfirmed(int position, View view, CommonTipsDialog dialog) {
        showLoadingDialog();
        orderManagerPresenter.confirmReceipt(orderAdapter.getItem(position).getOrderNo());
    }

    private void onCancelOrder(int position) {
        showCancelOrderDialog(position);
    }

    /**
     * The result arrives in onOrderCancelled. Manager 0 takes its final branch, which only closes
     * the loading dialog after the status change.
     */
    private void cancelOrderConfirmed(int position, View view, CommonTipsDialog dialog) {
        showLoadingDialog();
        // Cancellation is sent through cancelOrder with manager 0.
        orderManagerPresenter.cancelOrder(orderAdapter.getItem(position), 0);
    }

    /**
     * The click is recorded only when the adapter has an item at this position; the confirmation
     * dialog is shown either way.
     */
    private void showCancelOrderDialog(int position) {
        if(EmptyUtils.isNotEmpty(orderAdapter.getItem(position))){
            StatisticsDataBean tagBean = new StatisticsDataBean();
            tagBean.setClickTag("OrderCancelClick");
            tagBean.setOrderNo(orderAdapter.getItem(position).getOrderNo());
            StatisticsRoomManager.getInstance(this).recordClickEvent(tagBean);
        }
        new CommonTipsDialog.Builder()
                .setTitleText("取消后无法恢复，是否继续取消？")
                .setLeftButtonText("暂不取消")
                .setRightButtonText("确认取消")
                .setRightButtonListener((view, dialog) -> cancelOrderConfirmed(position, view, dialog))
                .build()
                .show(getSupportFragmentManager(), OrderListActivity.class.getSimpleName());
    }

    /**
     * Clears payUtil after opening the detail screen. startPayList builds a new PayUtil only when
     * the field is null, so without this the next payment would reuse the goods ids and gift flag
     * of an older order.
     */
    @Override
    public void onItemClick(int position) {
        currentPosition = position;
        startActivity(OrderInfoActivity.newIntent(this, orderAdapter.getItem(position).getOrderNo()));
        if (payUtil != null) {
            payUtil.destroy();
            payUtil = null;
        }

        StatisticsDataBean tagBean = new StatisticsDataBean();
        tagBean.setClickTag("OrderListItemClick");
        StatisticsRoomManager.getInstance(this).recordClickEvent(tagBean);
    }

    /**
     * Sets status 2 on the first order with a matching number. Orders not in the loaded pages are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCancelEvent(OrderCancelEvent event) {
        for (int i = 0; i < orderAdapter.getItemCount(); i++) {
            OrderBean orderBean = orderAdapter.getItem(i);
            if (orderBean.getOrderNo().equals(event.getOrderNo())) {
                orderBean.setStatusr(2);
                orderAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Acts only while a payUtil exists, meaning a payment was started from this screen. It
     * confirms using the order at currentPosition rather than any number carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        if (event.isSuccess()) {
            if (payUtil != null) {
                showLoadingDialog();
                payUtil.payInBackgroundWithOrder(orderAdapter.getItem(currentPosition).getOrderNo());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCreateEvent(OrderCreateEvent event) {
        // Any newly created order reloads the list from page 1, so the new order shows up.
        onRefresh(refreshLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDeleteEvent(OrderDeleteEvent event) {
        removeOrderItem(event.getOrderNo());
    }

    /**
     * Skips events flagged as info-receive and binds the address only to the order whose number
     * matches the event's order number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressEvent(AddressBean event) {
        if(event.isInfoReceive()){
            return;
        }
        showLoadingDialog();
        for (int i = 0; i < orderAdapter.getItemCount(); i++) {
            OrderBean orderBean = orderAdapter.getItem(i);
            if (orderBean.getOrderNo().equals(event.getOrderNum())) {
                bindAddressPresenter.bindOrderAddress(orderBean.getOrderNo(), event);
                break;
            }
        }
    }

    /**
     * Only the stored address id changes here; no adapter notification follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInfoBindAddressNotifyListEvent(InfoBindAddressNotifyListEvent event) {
        for (int i = 0; i < orderAdapter.getItemCount(); i++) {
            OrderBean orderBean = orderAdapter.getItem(i);
            if (orderBean.getOrderNo().equals(event.getId())) {
                orderBean.setShippingAddressId(event.getShippingAddressId());
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderException(OrderExceptionEvent event) {
        loadData();
    }

    /**
     * Only the order at currentPosition is checked, so a success for another order leaves the list
     * alone. A gift order becomes status 5. An order with a physical gift becomes 3. Anything else
     * becomes 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent event) {
        dismissLoading();
        OrderBean orderBean = orderAdapter.getItem(currentPosition);
        if (orderBean.getOrderNo().equals(event.getOrderNum())) {
            if (orderBean.getOrderType() == OrderBean.ORDERTYPEGIFT) {
                orderBean.setStatusr(5);
            } else if(OrderUtil.hasPhysicalGift(orderBean)){
                orderBean.setStatusr(3);
            }else{
                orderBean.setStatusr(5);
            }
            orderAdapter.notifyItemChanged(currentPosition);

            // Follow-up screens open only when the event's sendFrom contains this class's simple
            // name. A payment finished from another screen only updates the row.
            if (!TextUtils.isEmpty(event.getSendFrom()) &&
                    event.getSendFrom().contains(OrderListActivity.class.getSimpleName())) {
                if (orderBean.getOrderType() == OrderBean.ORDERTYPEGIFT) {
                    startActivity(GiftGiveOtherInfoActivity.createIntent(OrderListActivity.this, event.getOrderNum(), true));
                } else {
                    startActivity(OrderPaySuccessActivity.newIntentWithSign(OrderListActivity.this, event.getOrderNum(), false,contractValidBean.getHasNeedSign()));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderInfoReceiveEvent(OrderInfoReceiveEvent event) {
        updateOrderState(event.getOrderNo(), 5);
    }

    /**
     * Rewrites each goods status from the event's sets in this order of precedence: stop 1,
     * halt-sales 4, purchased 3, then normal 0 and not-sale 5. Not-sale is checked after normal,
     * so an id in both ends at 5. An id in no set keeps its status. A null set is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsStopEvent(GoodsStopEvent event) {
        for (int i = 0; i < orderAdapter.getItemCount(); i++) {
            OrderBean orderBean = orderAdapter.getItem(i);
            if (orderBean == null || orderBean.getOrderGoodsList() == null || orderBean.getOrderGoodsList().isEmpty())
                continue;

            //判断订单中是否有下架商品
            List<OrderGoodsBean> goodsList = orderBean.getOrderGoodsList();
            for (int j = 0; j < goodsList.size(); j++) {
                OrderGoodsBean goodsBean = goodsList.get(j);
                if (event.getStopSet() != null && event.getStopSet().contains(goodsBean.getGoodsId())) {
                    goodsBean.setGoodsStatus(1);
                }else if(event.getHaltSalesSet() != null && event.getHaltSalesSet().contains(goodsBean.getGoodsId())){
                    goodsBean.setGoodsStatus(4);
                }else{
                    if(event.getPurchasedSet() != null && event.getPurchasedSet().contains(goodsBean.getGoodsId())){
                        goodsBean.setGoodsStatus(3);
                    }else{
                        if(event.getNormalSet() != null && event.getNormalSet().contains(goodsBean.getGoodsId())){
                            goodsBean.setGoodsStatus(0);
                        }
                        if(event.getNotSaleSet() != null &&  event.getNotSaleSet().contains(goodsBean.getGoodsId())){
                            goodsBean.setGoodsStatus(5);
                        }
                    }
                }
            }
        }
        // A single full refresh after the loops, since any number of rows may have changed.
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onContractGenerated(String message) {
    }

    /**
     * Both refresh indicators are finished whichever one started the request.
     */
    @Override
    public void onOrderList(OrderListResponse orderInfo) {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A missing response or list is passed on as null with the same pageNum, so
        // LoadSuccessUtil still gets the call.
        if(orderInfo!=null&&orderInfo.getList()!=null)
            new LoadSuccessUtil<OrderBean>().handleLoadSuccess(refreshLayout,orderAdapter,orderInfo.getList(),pageNum);
        else
            new LoadSuccessUtil<OrderBean>().handleLoadSuccess(refreshLayout,orderAdapter,null,pageNum);

        // Runs after the adapter is updated, because the choice between list and empty view is
        // made from the adapter's item count.
        updateEmptyState();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉加载
        pageNum = 1;
        // pageNum is reset before the request so the response and any error see page 1.
        orderListPresenter.loadOrderList(1);
    }

    /**
     * Pre-increment: from page 1 this requests page 2. If that fails, onListError puts pageNum
     * back to 1 so the next pull asks for page 2 again.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载更多
        orderListPresenter.loadOrderList(++pageNum);
    }

    @Override
    public void onError(int code, String msg) {
        dismissLoading();
    }

    /**
     * Removes only the first matching row and then recomputes the empty state. An empty orderNo
     * removes nothing but still shows the toast.
     */
    @Override
    public void onDeleted(String orderNo) {
        dismissLoading();
        if (!TextUtils.isEmpty(orderNo)) {
            for (int i = 0; i < orderAdapter.getItemCount(); i++) {
                if (orderNo.equals(orderAdapter.getItem(i).getOrderNo())) {
                    orderAdapter.removeItem(i, false);
                    orderAdapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
        updateEmptyState();
        ToastUtils.showToast("订单已删除");
    }

    /**
     * The received order stays in the list with status 5 (completed); it is not removed.
     */
    @Override
    public void onReceiptConfirmed(String message, String orderNo) {
        dismissLoading();
        if (!TextUtils.isEmpty(orderNo)) {
            for (int i = 0; i < orderAdapter.getItemCount(); i++) {
                if (orderNo.equals(orderAdapter.getItem(i).getOrderNo())) {
                    // The received order stays in the list with status 5 (completed).
                    orderAdapter.getItem(i).setStatusr(5);
                    orderAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Marks the matching row as status 2 first, and then branches on manager. 1 re-buys the goods
     * whose buy status filters true. 2 adds those goods to the cart. Any other value only closes
     * the loading dialog.
     */
    @Override
    public void onOrderCancelled(String response, OrderBean orderBean, int manager) {
        if (orderBean != null && !TextUtils.isEmpty(orderBean.getOrderNo())) {
            for (int i = 0; i < orderAdapter.getItemCount(); i++) {
                if (orderBean.getOrderNo().equals(orderAdapter.getItem(i).getOrderNo())) {
                    orderAdapter.getItem(i).setStatusr(2);
                    orderAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        if (manager == 1) {
            //再次购买
            dismissLoading();
            if (orderBean != null && orderBean.getOrderGoodsList() != null) {
                OrderRePurchaseUtil.rePurchase(this, OrderDataUtil.filterByBuyStatus(orderBean.getOrderGoodsList(), true),
                        orderBean.getOrderType());
            }
        } else if (manager == 2) {
            //加入购物车
            if (orderBean != null && orderBean.getOrderGoodsList() != null) {
                // Leaves the loading dialog up until onBusAdded or onAddError dismisses it.
                List<OrderGoodsBean> goods = OrderDataUtil.filterByBuyStatus(orderBean.getOrderGoodsList(), true);
                if (goods != null) {
                    showLoadingDialog();
                    if (busPresenter == null) {
                        busPresenter = new BusPresenter(this, this, null);
                    }
                    busPresenter.addToCart(OrderDataUtil.joinGoodsIds(goods), goods.size());
                }
            }
        } else {
            dismissLoading();
        }
    }

    /**
     * Third step of the pay and buy flows. OrderRePurchaseUtil compares the adapter's copy at
     * position with the fresh bean. Its callbacks route back here: onManageOrder reaches
     * onOrderCancelled, onAddToCart reaches BusPresenter, and onStartPay reaches startPayList with
     * the fresh bean.
     */
    @Override
    public void onOrderRefreshed(OrderBean bean, int position) {
        if (bean != null) {
            new OrderRePurchaseUtil(this, new OrderRePurchaseUtil.OnOrderRePurchaseListener() {
                @Override
                public void onLoadingFinish() {
                    dismissLoading();
                }

                @Override
                public void onOrderChanged(OrderBean orderBean) {

                }

                @Override
                public void onAddToCart(List<OrderGoodsBean> goods) {
                    if (goods != null) {//加入购物车
                        showLoadingDialog();
                        if (busPresenter == null) {
                            busPresenter = new BusPresenter(OrderListActivity.this, OrderListActivity.this, null);
                        }
                        busPresenter.addToCart(OrderDataUtil.joinGoodsIds(goods), goods.size());
                    }
                }

                @Override
                public void onManageOrder(OrderBean orderBean, int manager) {
                    // The manager value picked by OrderRePurchaseUtil decides, in
                    // onOrderCancelled, whether this leads to a re-purchase or to adding to the
                    // cart.
                    orderManagerPresenter.cancelOrder(orderBean, manager);
                }

                @Override
                public void onStartPay() {
                    startPayList(bean);
                }

                @Override
                public void notifyDataSetChanged() {

                }
            }).checkOrderChanges(orderAdapter.getItem(position), bean);
        } else {
            dismissLoading();
        }
    }

    /**
     * Posts the added count so other screens can update their cart badge, then opens the cart with
     * the added goods ids.
     */
    @Override
    public void onBusAdded(String goodsIds, int count, String msg) {
        dismissLoading();
        ToastUtils.showToast("成功加入购物车");

        GoodsAddBusEvent event = new GoodsAddBusEvent();
        event.setCount(count);
        EventBus.getDefault().post(event);

        startActivity(ShopBusActivity.createIntent(this, goodsIds));
    }

    @Override
    public void onCountLoaded(BusCountResponse response) {

    }

    /**
     * currentOrder is replaced on every call, but payUtil is built only when null. A payUtil kept
     * from an earlier order keeps that order's goods ids and gift flag until onItemClick or
     * onDestroy clears it.
     */
    private void startPayList(OrderBean bean) {
        currentOrder = bean;
        if (payUtil == null) {
            // The gift flag is true only when the order type equals ORDERTYPEGIFT.
            boolean packageGift = bean.getOrderType() == OrderBean.ORDERTYPEGIFT ? true : false;
            payUtil = new PayUtil(this, OrderDataUtil.joinGoodsIds(bean.getOrderGoodsList()), packageGift, null);
        }
        if(EmptyUtils.isEmpty(payListPresenter)){
            payListPresenter = new PayListPresenter(this, this);
        }
        payListPresenter.loadPayList();
    }

    /**
     * No dialog is shown without a current order or when the formatted amount is empty.
     */
    @Override
    public void onPayListLoaded(List<PayBean> payBeans) {
        if (EmptyUtils.isEmpty(currentOrder)) return;
        String payableStr = formatPayableAmount(currentOrder.getPayableAmount());
        if (EmptyUtils.isEmpty(payableStr)) {
            return;
        }
        new PaySelectDialog.Builder()
                .setPayList(payBeans)
                .setTotalAmount(payableStr)
                .setCancelable(true)
                .setPayClickListener(this::payOrderWithMethod)
                .build()
                .show(getSupportFragmentManager(), OrderListActivity.class.getSimpleName());
    }

    @Override
    public void onPayListError(String msg) {
    }

    /**
     * Relies on startPayList having set both currentOrder and payUtil before the pay dialog could
     * appear.
     */
    private void payOrderWithMethod(String payMethod) {
        showLoadingDialog();
        payUtil.createPayOrder(currentOrder.getOrderNo(), payMethod);
    }


    /**
     * 格式化应付金额，移除无意义的零
     */
    private String formatPayableAmount(String payable) {
        if (EmptyUtils.isEmpty(payable)) {
            return null;
        }
        // "12.50" parses to 12.5 and is formatted from "12.5". Text that fails to parse leaves
        // value at 0. A parse failure, "0" and any negative amount all return "0", while null or
        // empty input returns null.
        double value = 0;
        try {
            value = Double.parseDouble(payable);
        } catch (Exception ignored) {
        }
        if (value <= 0) {
            return "0";
        }
        return PriceUtil.trimTrailingZeros(String.valueOf(value));
    }

    /**
     * Returns early on an empty orderNo, before the empty-state update. Otherwise it removes the
     * first match only and then recomputes the empty state.
     */
    private void removeOrderItem(String orderNo) {
        if (EmptyUtils.isEmpty(orderNo)) return;
        for (int i = 0; i < orderAdapter.getItemCount(); i++) {
            if (TextUtils.equals(orderAdapter.getItem(i).getOrderNo(), orderNo)) {
                orderAdapter.removeItem(i, false);
                orderAdapter.notifyItemRemoved(i);
                break;
            }
        }
        updateEmptyState();
    }

    /**
     * Changes only the first order with a matching number. TextUtils.equals allows either number
     * to be null.
     */
    private void updateOrderState(String orderNo, int status) {
        for (int i = 0; i < orderAdapter.getItemCount(); i++) {
            OrderBean orderBean = orderAdapter.getItem(i);
            if (TextUtils.equals(orderBean.getOrderNo(), orderNo)) {
                orderBean.setStatusr(status);
                orderAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Hides the network failure view first, so the list or the empty container is what shows
     * afterwards.
     */
    private void updateEmptyState() {
        toggleFailView(false);
        if (orderAdapter.getItemCount() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 1001 sets status 2 and type 2001 removes the row. Any other type only shows the
     * message.
     */
    @Override
    public void onStatusChanged(String message, int type, String orderNo) {
        dismissLoading();
        if (type == 1001) {
            updateOrderState(orderNo, 2);
        } else if (type == 2001) {
            removeOrderItem(orderNo);
        }
        ToastUtils.showToast(message);
    }

    /**
     * On error, type 1001 sets status 5 and type 2001 still removes the row; the message is shown
     * in every case.
     */
    @Override
    public void onStatusError(String message, int type, String orderNo) {
        dismissLoading();
        if (type == 1001) {
            updateOrderState(orderNo, 5);
        } else if (type == 2001) {
            removeOrderItem(orderNo);
        }
        ToastUtils.showToast(message);
    }

    /**
     * The loop has no break, so every loaded order with this number gets the new address id.
     */
    @Override
    public void onAddressBound(String orderNo, AddressBean address) {
        dismissLoading();
        ToastUtils.showToast("地址修改成功");
        for (int i = 0; i < orderAdapter.getItemCount(); i++) {
            OrderBean orderBean = orderAdapter.getItem(i);
            if (orderBean.getOrderNo().equals(orderNo)) {
                orderBean.setShippingAddressId(address.getShippingAddressId());
            }
        }
    }

    /**
     * Undoes the page increment from onLoadMore. For example, a failed page 3 sets pageNum back to
     * 2, so the next load-more asks for page 3 again.
     */
    @Override
    public void onListError(int type, String message) {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(pageNum > 1)
            pageNum = pageNum - 1;
        // A network error shows the failure view only when nothing is loaded yet. Any other error
        // type recomputes the empty state instead.
        if (type == CustomException.NETWORK_ERROR) {
            if (orderAdapter.getItemCount() == 0) {
                toggleFailView(true);
            }
        } else {
            updateEmptyState();
        }
        ToastUtils.showToast(message);
    }

    @Override
    public void onAddError(String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    /**
     * The popup is anchored to the title's right-hand text view rather than the clicked view
     * passed in.
     */
    private void showInvoiceAndContractPop(ConfigBean config, View view) {
        InvoiceAndContractPop pop = new InvoiceAndContractPop(OrderListActivity.this,config);
        pop.showAtAnchor(findViewById(R.id.tv_right_title));
    }
}
