/*
 * Shows the detail screen for one order, identified by the "orderNum" intent extra, and keeps it
 * in step with the rest of the app. Presenter callbacks such as onOrderInfo store the loaded
 * OrderBean in orderBean and push it into the state, address, price, message and bottom-button
 * sub-views. User actions like cancel, confirm receipt, delete, re-purchase and contract signing
 * go through the presenters, and their results post EventBus events so other screens can update.
 * The activity also subscribes to events for goods status, payment, address selection and contract
 * authentication. Many handlers dereference orderBean, which stays null until the first successful
 * onOrderInfo, so they assume the detail has already loaded.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.OrderInfoGoodsAdapter;
import com.alraren.ruizhidian.asurface.iview.AddressDefaultView;
import com.alraren.ruizhidian.asurface.iview.BusAddView;
import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.bean.BusCountResponse;
import com.alraren.ruizhidian.bean.ContractValidBean;
import com.alraren.ruizhidian.bean.ContractValidOrderBean;
import com.alraren.ruizhidian.bean.OrderGoodsBean;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.event.AddressDeleteEvent;
import com.alraren.ruizhidian.bean.event.ContractAuthEvent;
import com.alraren.ruizhidian.bean.event.GoodsAddBusEvent;
import com.alraren.ruizhidian.bean.event.GoodsStopEvent;
import com.alraren.ruizhidian.bean.event.InfoBindAddressNotifyListEvent;
import com.alraren.ruizhidian.bean.event.OrderCancelEvent;
import com.alraren.ruizhidian.bean.event.OrderDeleteEvent;
import com.alraren.ruizhidian.bean.event.OrderExceptionEvent;
import com.alraren.ruizhidian.bean.event.OrderInfoReceiveEvent;
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;
import com.alraren.ruizhidian.bean.event.WaitSignOrderEvent;
import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.http.exception.CustomException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.pay.alipay.presenter.BindOrderAddressPresenter;
import com.alraren.ruizhidian.pay.alipay.presenter.OrderInfoPresenter;
import com.alraren.ruizhidian.pay.alipay.presenter.OrderManagerPresenter;
import com.alraren.ruizhidian.pay.alipay.view.BindOrderAddressView;
import com.alraren.ruizhidian.pay.alipay.view.ContractValidView;
import com.alraren.ruizhidian.pay.alipay.view.OrderInfoView;
import com.alraren.ruizhidian.pay.alipay.view.OrderManagerView;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.presenter.BusPresenter;
import com.alraren.ruizhidian.presenter.ContractValidPresenter;
import com.alraren.ruizhidian.utils.DateUtil;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.OrderDataUtil;
import com.alraren.ruizhidian.utils.OrderRePurchaseUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.OrderAddressView;
import com.alraren.ruizhidian.view.OrderBottomManagerView;
import com.alraren.ruizhidian.view.OrderGoodsPriceView;
import com.alraren.ruizhidian.view.OrderInfoMessageView;
import com.alraren.ruizhidian.view.OrderRefundView;
import com.alraren.ruizhidian.view.OrderStateColorView;
import com.alraren.ruizhidian.view.OrderStateView;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsNoHtmlDialog;
import com.alraren.ruizhidian.view.widget.dialog.InfoConfirmDialog;
import com.alraren.ruizhidian.view.widget.dialog.StatementSignAgreementDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several presenter view interfaces plus the countdown listener and click listener, so
 * results from every presenter and sub-view arrive on the main screen object.
 */
public class OrderInfoActivity extends BaseActivity implements OrderManagerView, OrderInfoView, OrderStateView.OnTimeEndCountListener, BusAddView, AddressDefaultView
        , BindOrderAddressView, ContractValidView, View.OnClickListener {

    private OrderStateColorView colorView;
    private OrderStateView stateView;
    private OrderRefundView refundView;
    private OrderAddressView addressView;
    private OrderGoodsPriceView goodsPriceView;
    private OrderInfoMessageView infoMessageView;
    private OrderBottomManagerView bottomManagerView;
    private LinearLayout goodsContainer;
    private OrderInfoGoodsAdapter goodsAdapter;
    /**
     * Read from the launch intent and replaced by onNewIntent; used for every reload, for the
     * statistics data and for the contract status query.
     */
    private String orderNum;
    /**
     * Last order detail received; null until onOrderInfo first gets a non-null bean, and mutated
     * in place by local state changes such as cancel, receipt and contract generation before it is
     * re-rendered.
     */
    private OrderBean orderBean;
    private TextView signContractView;
    private OrderInfoPresenter orderInfoPresenter;
    private ContractValidPresenter contractValidPresenter;
    private BindOrderAddressPresenter bindAddressPresenter;
    private OrderManagerPresenter orderManagerPresenter;
    /**
     * Created lazily the first time goods are added to the cart, either from a type 2 cancel or
     * from the re-purchase listener.
     */
    private BusPresenter busPresenter;

    /**
     * Set only by onContractValid; onOrderPaySuccessEvent reads its need-sign flag for non-gift
     * orders.
     */
    private ContractValidBean contractValidBean;
    /**
     * Set by the success branch of checkContractValid; showSignAgreementDialog returns early while
     * it is null, and the auth dialog and auth page read its prompts and URL.
     */
    ContractValidOrderBean contractValidOrderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        titleLayout.setTvTitle("订单详情");
        // Key must match the one written by newIntent.
        orderNum = getIntent().getStringExtra("orderNum");
        initView();
        orderInfoPresenter = new OrderInfoPresenter(this, this);
        orderManagerPresenter = new OrderManagerPresenter(this, this);
        bindAddressPresenter = new BindOrderAddressPresenter(this, this);
        // Passed null as its second argument; each call this activity makes on it supplies its own
        // BaseObserver for the result.
        contractValidPresenter = new ContractValidPresenter(this, null);
        handler = new Handler();
        // Every @Subscribe method below depends on this registration, which onDestroy undoes.
        EventBus.getDefault().register(this);
        retryOnNetwork();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            orderNum = intent.getStringExtra("orderNum");
            showLoadingDialog();
            orderInfoPresenter.loadOrderDetail(orderNum);
        }
    }

    private void initView() {
        colorView = (OrderStateColorView) findViewById(R.id.color_view);
        stateView = (OrderStateView) findViewById(R.id.state_view);
        // When the state view's countdown reaches its end it calls onTimeEnd on this activity.
        stateView.setOnTimeEndCountListener(this);
        refundView = (OrderRefundView) findViewById(R.id.refund_view);
        addressView = (OrderAddressView) findViewById(R.id.order_address_view);
        goodsPriceView = (OrderGoodsPriceView) findViewById(R.id.goods_price_view);
        infoMessageView = (OrderInfoMessageView) findViewById(R.id.order_info_view);
        bottomManagerView = (OrderBottomManagerView) findViewById(R.id.bottom_manager_view);
        // Routes the bottom view's button results back into this activity's OrderManagerView and
        // ContractValidView callbacks.
        bottomManagerView.setOrderManagerView(this);
        bottomManagerView.setContractAuthView(this);
        goodsContainer = (LinearLayout) findViewById(R.id.goods_container);
        signContractView = ((TextView) findViewById(R.id.sign_contract_view));
        signContractView.setOnClickListener(this);
        RecyclerView recycleView = (RecyclerView) findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(goodsAdapter = new OrderInfoGoodsAdapter(this));
    }

    /**
     * Single entry point for opening the screen; the extra name here is the one onCreate and
     * onNewIntent read back.
     */
    public static Intent newIntent(Context context, String orderNum) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("orderNum", orderNum);
        return intent;
    }


    @Override
    public void loadData() {
        super.loadData();
        showLoadingDialog();
        orderInfoPresenter.loadOrderDetail(orderNum);
    }

    @Override
    public void onOrderInfo(OrderBean orderBean) {
        dismissLoading();
        if (orderBean == null) return;
        goodsContainer.setVisibility(View.VISIBLE);
        infoMessageView.setVisibility(View.VISIBLE);
        this.orderBean = orderBean;
        if (orderBean.getStatusr() == 5 && orderBean.getContractStatus() == 0) {
            signContractView.setVisibility(View.VISIBLE);
        } else {
            signContractView.setVisibility(View.GONE);
        }
        titleLayout.setTvTitleColor(R.color.white);
        titleLayout.setIvBackColorFilter("#ffffff");
        colorView.setViewColor(orderBean);
        stateView.setData(orderBean);
        refundView.setData(orderBean);
        infoMessageView.setData(orderBean);
        goodsPriceView.setData(orderBean);
        if (orderBean.getOrderType() == OrderBean.ORDERTYPEMINE && !TextUtils.isEmpty(orderBean.getShippingAddressId())) {
            if (TextUtils.isEmpty(orderBean.getAddress())) {
                addressView.setVisibility(View.GONE);
            } else {
                addressView.setVisibility(View.VISIBLE);
                addressView.setAddressInfo(orderBean.getShippingAddressId(), orderBean.getAddressee(), orderBean.getPhoneNum()
                        , orderBean.getProvince(), orderBean.getCity(), orderBean.getArea(), orderBean.getAddress(), orderBean.getStatusr() == 1 || orderBean.getStatusr() == 3);
            }
        } else {
            addressView.setVisibility(View.GONE);
        }
        // The order type is set before the items so the adapter binds the new rows with the right
        // type.
        goodsAdapter.setOrderType(orderBean.getOrderType());
        goodsAdapter.replaceItems(orderBean.getOrderGoodsList(), true);
        bottomManagerView.setData(orderBean);
    }

    @Override
    public void onInfoError(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
        if (code == CustomException.NETWORK_ERROR && goodsAdapter.getItemCount() == 0) {
            toggleFailView(true);
        }
    }

    @Override
    public void onError(int code, String msg) {
        dismissLoading();
    }

    @Override
    public void onOrderCancelled(String remark, OrderBean orderBean, int type) {
        OrderCancelEvent event = new OrderCancelEvent();
        event.setOrderNo(orderBean.getOrderNo());
        EventBus.getDefault().post(event);
        addressView.setEditState(false);
        if (remark != null) {
            setCancelledState(21, remark);
        } else {
            setCancelledState(21, DateUtil.formatTimestamp(System.currentTimeMillis()));
        }
        // Type 1 and the default branch clear loading here; type 2 keeps the dialog up until
        // onBusAdded or onAddError.
        if (type == 1) {
            dismissLoading();
            OrderRePurchaseUtil.rePurchase(this, OrderDataUtil.filterByBuyStatus(orderBean.getOrderGoodsList(), true), orderBean.getOrderType());
        } else if (type == 2) {
            List<OrderGoodsBean> orderGoodsBeanList = OrderDataUtil.filterByBuyStatus(orderBean.getOrderGoodsList(), true);
            if (orderGoodsBeanList != null) {
                showLoadingDialog();
                if (busPresenter == null) {
                    busPresenter = new BusPresenter(this, this, null);
                }
                busPresenter.addToCart(OrderDataUtil.joinGoodsIds(orderGoodsBeanList), orderGoodsBeanList.size());
            }
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onReceiptConfirmed(String time, String orderNum) {
        dismissLoading();
        OrderInfoReceiveEvent event = new OrderInfoReceiveEvent();
        event.setOrderNo(orderBean.getOrderNo());
        EventBus.getDefault().post(event);
        orderBean.setCountDownSeconds(0);
        orderBean.setFinishTime(time);
        orderBean.setStatusr(5);
        stateView.setData(orderBean);
        addressView.setEditState(false);
        bottomManagerView.setData(orderBean);
    }

    @Override
    public void onStatusChanged(String remark, int orderStateCode, String orderNo) {
        handleOrderError(remark, orderStateCode);
    }

    @Override
    public void onDeleted(String orderNo) {
        dismissLoading();
        ToastUtils.showToast("订单已删除");
        OrderDeleteEvent event = new OrderDeleteEvent();
        event.setOrderNo(orderBean.getOrderNo());
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onOrderRefreshed(OrderBean orderBean, int type) {
        if (orderBean != null) {
            new OrderRePurchaseUtil(this, new OrderRePurchaseUtil.OnOrderRePurchaseListener() {
                @Override
                public void onLoadingFinish() {
                    dismissLoading();
                }

                @Override
                public void onAddToCart(List<OrderGoodsBean> list) {
                    if (list != null) {
                        showLoadingDialog();
                        if (busPresenter == null) {
                            busPresenter = new BusPresenter(OrderInfoActivity.this, OrderInfoActivity.this, null);
                        }
                        busPresenter.addToCart(OrderDataUtil.joinGoodsIds(list), list.size());
                    }
                }

                @Override
                public void onOrderChanged(OrderBean order) {
                    bottomManagerView.setData(order);
                }

                @Override
                public void notifyDataSetChanged() {

                }

                @Override
                public void onManageOrder(OrderBean orderBean, int type) {
                    orderManagerPresenter.cancelOrder(orderBean, type);
                }

                @Override
                public void onStartPay() {
                    bottomManagerView.loadPayList();
                }
            }).checkOrderChanges(this.orderBean, orderBean);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onCountLoaded(BusCountResponse busCountResponse) {
    }

    @Override
    public void onAddError(String remark) {
        dismissLoading();
        ToastUtils.showToast(remark);
    }

    @Override
    public void onContractGenerated(String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
        orderBean.setShowBuildButton(0);
        bottomManagerView.setData(orderBean);
    }

    /**
     * Timer expiry uses sub-status 22, so it can be told apart from the 21 set by onOrderCancelled.
     */
    @Override
    public void onTimeEnd() {
        setCancelledState(22, DateUtil.formatTimestamp(System.currentTimeMillis()));
    }

    @Override
    public void onBusAdded(String goodsId, int count, String msg) {
        dismissLoading();
        ToastUtils.showToast("成功加入购物车");
        GoodsAddBusEvent event = new GoodsAddBusEvent();
        event.setCount(count);
        EventBus.getDefault().post(event);
        startActivity(ShopBusActivity.createIntent(this, goodsId));
    }

    @Override
    public void onDefaultSet(AddressBean addressBean, int type) {
        dismissLoading();
        addressView.setAddress(addressBean, true);
    }

    @Override
    public void onDefaultError(String remark, int type) {
        dismissLoading();
        ToastUtils.showToast(remark);
    }

    @Override
    protected void onDestroy() {
        bottomManagerView.release();
        stateView.cancelCountDown();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsStopEvent(GoodsStopEvent event) {
        for (int i = 0; i < goodsAdapter.getItemCount(); i++) {
            OrderGoodsBean orderGoodsBean = goodsAdapter.getItem(i);
            Set<String> stopSet = event.getStopSet();
            if (stopSet != null && stopSet.contains(orderGoodsBean.getGoodsId())) {
                orderGoodsBean.setGoodsStatus(1);
            }
            Set<String> haltSalesSet = event.getHaltSalesSet();
            if (haltSalesSet != null && haltSalesSet.contains(orderGoodsBean.getGoodsId())) {
                orderGoodsBean.setGoodsStatus(4);
            }
            Set<String> purchasedSet = event.getPurchasedSet();
            if (purchasedSet != null && purchasedSet.contains(orderGoodsBean.getGoodsId())) {
                orderGoodsBean.setGoodsStatus(3);
            }
            Set<String> normalSet = event.getNormalSet();
            if (normalSet != null && normalSet.contains(orderGoodsBean.getGoodsId())) {
                orderGoodsBean.setGoodsStatus(0);
            }
            Set<String> notSaleSet = event.getNotSaleSet();
            if (notSaleSet != null && notSaleSet.contains(orderGoodsBean.getGoodsId())) {
                orderGoodsBean.setGoodsStatus(5);
            }
        }
        goodsAdapter.notifyDataSetChanged();
        bottomManagerView.setData(orderBean);
    }

    /**
     * Shared by user cancellation (21) and timer expiry (22). It sets status 2, clears the
     * countdown, records the cancel time, and re-renders the views that depend on state. The
     * bottom view gets setCancelState rather than setData.
     */
    private void setCancelledState(int state, String cancelTime) {
        orderBean.setSubStatusr(state);
        orderBean.setCountDownSeconds(0);
        orderBean.setCancelDate(cancelTime);
        orderBean.setStatusr(2);
        colorView.setViewColor(orderBean);
        stateView.setData(orderBean);
        addressView.setEditState(false);
        infoMessageView.setData(orderBean);
        bottomManagerView.setCancelState(orderBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent event) {
        dismissLoading();
        if (orderBean.getOrderType() == OrderBean.ORDERTYPEGIFT) {
            startActivity(GiftGiveOtherInfoActivity.createIntent(this, event.getOrderNum(), true));
        } else {
            startActivity(OrderPaySuccessActivity.newIntentWithSign(this, event.getOrderNum(), true, contractValidBean.getHasNeedSign()));
            addressView.setEditState(false);
        }
        // Reloads the detail 1.2 s later without showing the loading dialog; onOrderInfo applies
        // the result.
        handler.postDelayed(() -> reloadOrder(), 1200);
    }

    private void reloadOrder() {
        orderInfoPresenter.loadOrderDetail(orderNum);
    }


    @Override
    public StatisticsDataBean getStatisticsData() {
        StatisticsDataBean dataBean = super.getStatisticsData();
        if (EmptyUtils.isNotEmpty(orderBean)) {
            dataBean.setOrderNo(orderNum);
            dataBean.setOrderState(String.valueOf(orderBean.getStatusr()));
            dataBean.setOrderType(String.valueOf(orderBean.getOrderType()));
        }
        return dataBean;
    }

    @Override
    public String getPageTag() {
        return "orderDetPage";
    }

    @Override
    public void onStatusError(String remark, int orderStateCode, String orderNo) {
        handleOrderError(remark, orderStateCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressEvent(AddressBean addressBean) {
        showLoadingDialog();
        bindAddressPresenter.bindOrderAddress(orderBean.getOrderNo(), addressBean);
    }


    @Override
    public void onAddressBound(String orderNo, AddressBean addressBean) {
        dismissLoading();
        addressView.setAddress(addressBean, true);
        InfoBindAddressNotifyListEvent event = new InfoBindAddressNotifyListEvent();
        event.setId(orderNo);
        event.setShippingAddressId(addressBean.getShippingAddressId());
        EventBus.getDefault().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAddressEvent(AddressDeleteEvent event) {
    }

    @Override
    public void onContractValid(ContractValidBean contractValidBean) {
        if (contractValidBean == null) {
            dismissLoading();
            return;
        }
        this.contractValidBean = contractValidBean;
        if (contractValidBean.getHasNeedSign() == 1
                && contractValidBean.getHasAuth() == 0
                && contractValidBean.getHasNeedGrant() == 1) {
            dismissLoading();
            WebViewLauncher.create(this)
                    .setUrl(contractValidBean.getGrantUrl())
                    .setActivityClass(WebRealNameActivity.class)
                    .start();
            return;
        }
        orderManagerPresenter.loadOrderDetail(orderBean.getOrderNo(), 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sign_contract_view) {
            checkContractValid();
        }
    }

    /**
     * Joins the goods ids with "|", so goods A, B and C give "A|B|C", one item gives "A" and an
     * empty list gives "". That string goes to fetchContractOrder. On success the bean is stored
     * first, because both dialogs read it. Authentication done (hasAuth 1) leads to the auth
     * confirm dialog, a needed grant opens the grant page with the ids as JSON, and anything else
     * goes straight to the signing dialog.
     */
    private void checkContractValid() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < orderBean.getOrderGoodsList().size(); i++) {
            b.append(orderBean.getOrderGoodsList().get(i).getGoodsId());
            if (i != orderBean.getOrderGoodsList().size() - 1)
                b.append("|");
        }
        contractValidPresenter.fetchContractOrder(b.toString(), new BaseObserver<ContractValidOrderBean>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<ContractValidOrderBean> bean) {
                // A failure only shows the server message; no loading dialog was opened for this
                // request.
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onSuccess(ContractValidOrderBean bean) {
                contractValidOrderBean = bean;
                if (bean.getHasAuth() == 1) {
                    showAuthConfirmDialog();
                } else if (bean.getHasNeedGrant() == 1) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("goodsId", b.toString());
                    } catch (JSONException e) {}
                    WebViewLauncher.create(OrderInfoActivity.this)
                            .setUrl(bean.getGrantUrl())
                            .setJsonParams(jsonObject.toString())
                            .setActivityClass(WebRealNameActivity.class)
                            .start();
                } else {
                    showSignAgreementDialog();
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContractAuthComplete(ContractAuthEvent event) {
        if (orderBean.getStatusr() == 5) {
            showSignAgreementDialog();
        }
    }

    private void showSignAgreementDialog() {
        if (contractValidOrderBean == null) return;
        // The three statement texts come from the contract order result; the right button closes
        // the dialog and submits the signing.
        new StatementSignAgreementDialog.Builder()
                .setTipText(contractValidOrderBean.getStatement1()).setDescText(contractValidOrderBean.getStatement2()).setContentText(contractValidOrderBean.getStatement3())
                .setRightButtonListener((v, dialog) -> {
                    dialog.dismiss();
                    submitSignContract();
                })
                .build().show(getSupportFragmentManager(), PayNotGiftActivity.class.toString());
    }

    /**
     * Queries the order status for orderNum behind a loading dialog. On success an info dialog
     * explains that the agreement is being generated, and its button posts WaitSignOrderEvent with
     * this order number and closes the screen.
     */
    private void submitSignContract() {
        showLoadingDialog();
        contractValidPresenter.queryOrderStatus(orderNum, new BaseObserver<String>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<String> bean) {
                dismissLoading();
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                new CommonTipsNoHtmlDialog.Builder()
                        .setTitleText("提示")
                        .setContentText("协议生成中…\n稍后可前往“我的协议”进行查看")
                        .setRightButtonText("我知道了")
                        .setRightListener((v, dialog) -> {
                            EventBus.getDefault().post(new WaitSignOrderEvent(orderNum));
                            finish();
                        }).build().show(getSupportFragmentManager(), OrderInfoActivity.class.getSimpleName());
            }
        });
    }


    private void showAuthConfirmDialog() {
        // Builds the same "|"-joined id string as checkContractValid, so the auth page receives
        // the goods ids in the same format.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < orderBean.getOrderGoodsList().size(); i++) {
            b.append(orderBean.getOrderGoodsList().get(i).getGoodsId());
            if (i != orderBean.getOrderGoodsList().size() - 1)
                b.append("|");
        }
        new InfoConfirmDialog.Builder()
                .setLeftButtonText("取消")
                .setRightButtonListener((v, dialog) -> {
                    openAuthWebPage(b, v, dialog);
                })
                .setTitle("实名认证提示")
                .setSubtitle(contractValidOrderBean.getPrompt1())
                .setContent(contractValidOrderBean.getPrompt2() + "\n" + contractValidOrderBean.getPrompt3())
                .build()
                .show(getSupportFragmentManager(), PayNotGiftActivity.class.toString());
    }

    /**
     * Opens the auth URL from contractValidOrderBean in the real-name web screen and passes the
     * goods ids as a JSON "goodsId" parameter.
     */
    private void openAuthWebPage(StringBuilder b, View v, InfoConfirmDialog dialog) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", b.toString());
        } catch (JSONException e) {}

        WebViewLauncher.create(OrderInfoActivity.this)
                .setUrl(contractValidOrderBean.getAuthUrl())
                .setJsonParams(jsonObject.toString())
                .setActivityClass(WebRealNameActivity.class)
                .start();
    }

    /**
     * Code 1001 reloads the detail and posts an exception event carrying the code. Code 2001 posts
     * a delete event for this order and closes the screen. Any other code changes nothing but the
     * message. The remark is shown as a toast in every case, even after finish.
     */
    private void handleOrderError(String remark, int state) {
        dismissLoading();
        if (state == 1001) {
            loadData();
            OrderExceptionEvent event = new OrderExceptionEvent();
            event.setOrderStateCode(state);
            EventBus.getDefault().post(event);
        } else if (state == 2001) {
            OrderDeleteEvent event = new OrderDeleteEvent();
            event.setOrderNo(orderBean.getOrderNo());
            EventBus.getDefault().post(event);
            finish();
        }
        ToastUtils.showToast(remark);
    }

    /**
     * Created in onCreate and used only to schedule the delayed reload after payment.
     */
    private Handler handler;
}
