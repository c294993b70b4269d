/*
 * Drives the order-confirmation screen for buying goods for oneself or as a gift, from validation
 * through payment. The goods list arrives in the Intent, and onCreate fills the list and price
 * views and decides whether a delivery address is needed. Validation then runs through
 * OrderCreatePresenter, and its hideLoading callback starts the contract check, address,
 * delivery-fee, coupon and payment-helper setup. The pay button must pass the agreement, contract
 * and answered-question gates before submitOrder either creates the order or pays an existing
 * orderNo; payment then goes through a pay-type list, PaySelectDialog and PayUtil. Presenter
 * callbacks and EventBus events, registered in onCreate and unregistered in onDestroy, share state
 * such as orderNo, contractValid, goodsIdBuilder and questionRequired.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.PayAdapter;
import com.alraren.ruizhidian.asurface.impl.PerCourseViewImpl;
import com.alraren.ruizhidian.asurface.iview.AddressDefaultView;
import com.alraren.ruizhidian.asurface.iview.AgreementInfoView;
import com.alraren.ruizhidian.asurface.iview.CouponPayView;
import com.alraren.ruizhidian.asurface.iview.DistributionFeeView;
import com.alraren.ruizhidian.asurface.iview.IPayListView;
import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.bean.AgreementResponse;
import com.alraren.ruizhidian.bean.ContractValidBean;
import com.alraren.ruizhidian.bean.CouponBean;
import com.alraren.ruizhidian.bean.CouponResponse;
import com.alraren.ruizhidian.bean.DistributionFeeResponse;
import com.alraren.ruizhidian.bean.GiftBean;
import com.alraren.ruizhidian.bean.GiftCourseBean;
import com.alraren.ruizhidian.bean.GoodsTypeConstans;
import com.alraren.ruizhidian.bean.OrderCreateResponse;
import com.alraren.ruizhidian.bean.OrderQuestionBean;
import com.alraren.ruizhidian.bean.PayBean;
import com.alraren.ruizhidian.bean.QuestionFeedbackBean;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.AddressDeleteEvent;
import com.alraren.ruizhidian.bean.event.AgreeReadEvent;
import com.alraren.ruizhidian.bean.event.ContractAuthEvent;
import com.alraren.ruizhidian.bean.event.GoodsStopEvent;
import com.alraren.ruizhidian.bean.event.OrderCancelEvent;
import com.alraren.ruizhidian.bean.event.OrderCreateEvent;
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;
import com.alraren.ruizhidian.bean.event.WXPaySuccessEvent;
import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;
import com.alraren.ruizhidian.http.exception.CustomException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.interfaces.IOnQuestionDialogButtonListener;
import com.alraren.ruizhidian.pay.alipay.presenter.OrderCreatePresenter;
import com.alraren.ruizhidian.pay.alipay.utils.PayUtil;
import com.alraren.ruizhidian.pay.alipay.view.OrderCreateView;
import com.alraren.ruizhidian.presenter.AddressPresenter;
import com.alraren.ruizhidian.presenter.CouponPayPresenter;
import com.alraren.ruizhidian.presenter.DistributionFeePresenter;
import com.alraren.ruizhidian.presenter.PayListPresenter;
import com.alraren.ruizhidian.presenter.PreCoursePresenter;
import com.alraren.ruizhidian.utils.AgreementUtil;
import com.alraren.ruizhidian.utils.CourseDetailAnimationUtil;
import com.alraren.ruizhidian.utils.DoubleUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.PriceUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.utils.ViewUtil;
import com.alraren.ruizhidian.utils.XLog;
import com.alraren.ruizhidian.view.AgreementRemindView;
import com.alraren.ruizhidian.view.OrderAddressView;
import com.alraren.ruizhidian.view.PayGiftMessageView;
import com.alraren.ruizhidian.view.PayGiftPreCourseView;
import com.alraren.ruizhidian.view.PayInfoView;
import com.alraren.ruizhidian.view.PayWXView;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.InfoConfirmDialog;
import com.alraren.ruizhidian.view.widget.dialog.OrderQuestionDialog;
import com.alraren.ruizhidian.view.widget.dialog.PaySelectDialog;
import com.alraren.ruizhidian.view.widget.dialog.StatementSignAgreementDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * 确认下单界面（或确认赠送课程订单界面）
 */
public class PayGiftActivity extends BaseActivity implements View.OnClickListener, OrderCreateView, PayUtil.OnPayListener, AddressDefaultView,
        DistributionFeeView, CouponPayView, AgreementInfoView, PayAdapter.OnExpendClickListener, IPayListView {

    private NestedScrollView scrollView; // 滚动布局
    private NumTextView totalPriceView; // 总金额
    private TextView payView; // 提交订单
    private PayInfoView payInfoView; // 订单信息
    private PayWXView wxView; // 微信绑定
    private PayGiftMessageView giftMessageView;//赠送留言数据
    private RecyclerView recyclerView;
    /**
     * Filled from goodsBeans in loadGoodsInfo; onShopBusList reads and updates its items'
     * statuses, and row expand changes come back through onExpendChanged.
     */
    private PayAdapter payAdapter;
    private OrderAddressView addressView; // 收货地址
    private AgreementRemindView agreementRemindView; // 协议提醒
    /**
     * Shows pre-recorded course data for gift orders, filled by setPreCourse from the LiveData
     * that hideLoading sets up.
     */
    private PayGiftPreCourseView preCourseView;
    /**
     * Shown or hidden together with scrollView by updateStateView.
     */
    private LinearLayout bottomContainer;
    /**
     * Shown by updateStateView only for code 430; hidden for success and every other code.
     */
    private LinearLayout emptyContainer;
    /**
     * Tapping it opens the order list and closes this screen.
     */
    private TextView goView;

    private LinearLayout wxBindRootContainer; // 微信提醒布局
    /**
     * Starts from the CONTRACT_PREVIEW_SWITCH config, becomes true on AgreeReadEvent, and is reset
     * in onDestroy. While it is false, tapping the agreement box for a sign-required order opens
     * the agreement page instead of ticking the box.
     */
    public boolean agreementRead; // true-已阅读过协议内容
    private ImageView agreementSelectView; // 协议勾选

    private boolean needAddress; // 是否需要收货地址
    /**
     * Starts false and is set true only by onQuestion or onContractError. The pay button refuses
     * to go on while it is false. Confirming the gift prompt resets it before the questions are
     * loaded.
     */
    private boolean questionRequired = false; //是否已完成答题检测
    private AddressPresenter addressPresenter;

    private PayUtil payUtil;
    private OrderCreatePresenter orderCreatePresenter;
    private CouponPayPresenter couponPayPresenter;
    private DistributionFeePresenter distributionFeePresenter;
    private CourseDetailAnimationUtil animationUtil;

    /**
     * Latest contract check result. It stays null until onContractChecked receives a bean, and
     * while it is null both the pay button and the agreement box only show a slow-network toast.
     * Its prompts, statements, auth URL and sign flag feed the dialogs and the success page.
     */
    private ContractValidBean contractValid;
    private boolean isGift; // true-赠送课程
    /**
     * Set by startPay and read when the pay-type list arrives in onPayListLoaded, so the dialog
     * shows the amount chosen at that moment.
     */
    private double payableAmount; // 待支付的价格
    /**
     * Answers kept by the question dialog's second button. createOrderWithIssue sends them as
     * JSON, or sends an empty string when there are none.
     */
    public List<QuestionFeedbackBean> questionFeedbacks;
    /**
     * Goods to order, read from the goodsBeans extra; the same list feeds the adapter, price sum,
     * ID strings and address decision.
     */
    private ArrayList<ShopBusBean> goodsBeans;
    /**
     * Goods IDs joined with a vertical bar, for example 11|12, built in loadData. It is used for
     * validation, contract checks, the question load, agreement URL suffixes and pre-course
     * loading. joinGoodsIds gives the comma format used for fees, coupons and order creation.
     */
    private StringBuilder goodsIdBuilder;
    //待提交支付订单号
    private String orderNo;
    //订单渠道id
    private long orderChannelId;
    //渠道id
    private String channelId;

    /**
     * Created on the first startPay and reused for later payments.
     */
    private PayListPresenter payListPresenter;

    /*********** 对外提供静态方法 ***********/
    public static Intent newIntent(Context context, ArrayList<ShopBusBean> goodsBeans, boolean isGift) {
        // Plain purchase entry: passes an empty channel ID and order channel 1 to
        // newIntentWithChannel.
        return newIntentWithChannel("",context, goodsBeans, isGift, 1L);
    }
    /**
     * Packs the goods list as a Serializable ArrayList, the gift flag, the order channel ID and
     * the channel stock ID. onCreate reads them back under the same keys, and orderChannelId
     * defaults to 1 there.
     */
    public static Intent newIntentWithChannel(String channelStockId ,Context context, ArrayList<ShopBusBean> goodsBeans, boolean isGift, long channelId) {
        Intent intent = new Intent(context, PayGiftActivity.class);
        intent.putExtra("goodsBeans", goodsBeans);
        intent.putExtra("isGift", isGift);
        intent.putExtra("orderChannelId",channelId);
        intent.putExtra("channelId", channelStockId);
        return intent;
    }
    public static Intent newIntentForChannel(String channelId,Context context, ArrayList<ShopBusBean> goodsBeans, boolean isGift) {
        // Same as newIntentWithChannel, with the order channel fixed at 3.
        return newIntentWithChannel(channelId,context,goodsBeans,isGift, 3L);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        // agreementRead starts true unless the CONTRACT_PREVIEW_SWITCH config value equals "1".
        agreementRead = !"1".equals(UserConfigInfoManager.getInstance().getConfig("CONTRACT_PREVIEW_SWITCH").getConfigValue());
        isGift = getIntent().getBooleanExtra("isGift", false);

        goodsBeans = (ArrayList<ShopBusBean>) getIntent().getSerializableExtra("goodsBeans");
        orderChannelId  = getIntent().getLongExtra("orderChannelId",1L);
        channelId  = getIntent().getStringExtra("channelId");

        titleLayout.setTvTitle(isGift ? "确认赠送订单" : "确认订单");

        // initView must run before bindListeners and loadGoodsInfo, which use the views and the
        // payAdapter it creates.
        initView();
        bindListeners();
        loadGoodsInfo();

        // Presenters are created before retryOnNetwork and before the gift prompt, whose confirm
        // button calls orderCreatePresenter.
        orderCreatePresenter = new OrderCreatePresenter(this, this);
        distributionFeePresenter = new DistributionFeePresenter(this, this);
        couponPayPresenter = new CouponPayPresenter(this, this);
        retryOnNetwork();
        // Registration lets the Subscribe methods below receive address, contract, payment,
        // reading and cancel events until onDestroy unregisters them.
        EventBus.getDefault().register(this);

        //赠送，需要提交答题卷再下单
        if (isGift) {
            // Gift orders first ask for confirmation. Cancel closes the screen. Confirm closes the
            // prompt, resets questionRequired and loads the questions so that onQuestion can open
            // the gate or show them.
            new CommonTipsDialog.Builder()
                    .setTitleText("提示")
                    .setContentText("您确定是要购买课程送给朋友听吗？")
                    .setLeftButtonText("取消")
                    .setRightButtonText("确定")
                    .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                        @Override
                        public void onLeftButtonClick(View buttonView, CommonTipsDialog dialog) {
                            finish();
                        }

                        @Override
                        public void onRightButtonClick(View buttonView, CommonTipsDialog dialog) {
                            dialog.dismiss();
                            questionRequired = false;
                            // goodsIdBuilder is built in loadData, so this depends on loadData
                            // having run by the time the user confirms.
                            orderCreatePresenter.loadIssuesInfo(goodsIdBuilder.toString());
                        }
                    }).build().show(getSupportFragmentManager(), PayGiftActivity.class.getSimpleName());
        }
    }

    /**
     * 加载商品信息
     */
    private void loadGoodsInfo() {
        // With no goods the views stay empty and needAddress stays false.
        if (goodsBeans == null || goodsBeans.isEmpty()) {
            return;
        }
        // payInfoView receives the comma-joined IDs, for example 11,12, together with the summed
        // goods price.
        payInfoView.setGoodsIds(joinGoodsIds(goodsBeans, false));
        payInfoView.setTotalPrice(PriceUtil.sumPrice(goodsBeans));
        payAdapter.replaceItems(goodsBeans, true);

        // 判断是否需要收货地址
        for (int i = 0; i < goodsBeans.size(); i++) {
            ShopBusBean bean = goodsBeans.get(i);
            if (bean.getGoodsType() == GoodsTypeConstans.PHYSICAL) {
                needAddress = true;
                break;
            }
            List<GiftBean> giftGoodsList = bean.getGiftGoodsList();
            if (giftGoodsList != null && !giftGoodsList.isEmpty()) {
                for (int j = 0; j < giftGoodsList.size(); j++) {
                    if (giftGoodsList.get(j).getGoodsType() == GoodsTypeConstans.PHYSICAL) {
                        needAddress = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus, releases payUtil if hideLoading created one, and resets
        // agreementRead before the base teardown.
        EventBus.getDefault().unregister(this);
        if (null != payUtil) {
            payUtil.destroy();
        }
        agreementRead = false;
        super.onDestroy();
    }

    /*********** 数据操作 ***********/
    @Override
    public void loadData() {
        // Rebuilds the bar-joined ID string, so goods 11 and 12 give 11|12, then asks the
        // presenter to validate it as a gift or own-order type. The loading dialog shown here is
        // dismissed by later presenter callbacks.
        showLoadingDialog();
        goodsIdBuilder = new StringBuilder();
        for (int i = 0; i < goodsBeans.size(); i++) {
            goodsIdBuilder.append(goodsBeans.get(i).getGoodsId());
            if (i != goodsBeans.size() - 1) {
                goodsIdBuilder.append("|");
            }
        }
        orderCreatePresenter.validateOrder(goodsIdBuilder.toString(), isGift ? OrderBean.ORDERTYPEGIFT : OrderBean.ORDERTYPEMINE);
    }

    /**
     * 创建订单
     */
    @Override
    public void onOrderCreated(OrderCreateResponse bean) {
        // Acts only when the response carries an order number. It posts OrderCreateEvent with the
        // gift flag and bar-joined IDs, and keeps orderNo so a later submitOrder pays this order
        // instead of creating another.
        dismissLoading();
        if (null != bean && !TextUtils.isEmpty(bean.getOrderNo())) {
            OrderCreateEvent event = new OrderCreateEvent();
            event.setGift(isGift);
            if (null != goodsIdBuilder) {
                event.setGoodsIds(goodsIdBuilder.toString());
            }
            EventBus.getDefault().post(event);

            orderNo = bean.getOrderNo();
            // mustPay 1 leads to payment with payInfoView's total. Any other value treats the
            // order as complete: gifts open the gift-giving info page, while own orders post
            // OrderPaySuccessEvent with mustPay false and open the success page with the contract
            // sign flag. In both of these cases the screen then finishes.
            if (bean.getMustPay() == 1) {
                startPay(payInfoView.getTotalPrice());
            } else {
                // 赠送课程.
                if (isGift) {
                    GiftCourseBean giftCourseBean = new GiftCourseBean();
                    giftCourseBean.setOrderNo(orderNo);
                    giftCourseBean.setNickName(UserInformation.getInstance().getNickName());
                    startActivity(GiftGiveOtherInfoActivity.createIntent(this, orderNo, true));
                } else {
                    OrderPaySuccessEvent orderPaySuccessEvent = new OrderPaySuccessEvent();
                    orderPaySuccessEvent.setOrderNum(orderNo);
                    orderPaySuccessEvent.setOrderGoodsIds(joinGoodsIds(goodsBeans, false));
                    orderPaySuccessEvent.setOrderGift(isGift);
                    orderPaySuccessEvent.setMustPay(false);
                    EventBus.getDefault().post(orderPaySuccessEvent);
                    startActivity(OrderPaySuccessActivity.newIntentWithSign(this, bean.getOrderNo(), false, contractValid.getHasNeedSign()));
                }
                finish();
            }
        }
    }

    @Override
    public void onContractChecked(ContractValidBean bean, boolean needNext) {
        // A null result shows the invalid-contract dialog, whose confirm button closes the screen.
        if (bean == null) {
            showContractInvalidDialog();
            return;
        }
        // needNext false comes from the check in hideLoading. The agreement HTML is cached under
        // agreement_pay_remind for the agreement-box tap and shown with a query suffix such as
        // ?dkaUserId=7&goodsIdStr=11|12.
        if (!needNext) { // 验证订单，加载协议内容
            contractValid = bean;
            if (!EmptyUtils.isEmpty(bean.getAgreementContent())) {
                SharedPreferenceUtil.putString("agreement_pay_remind", bean.getAgreementContent());
                agreementRemindView.setAgreementTextWithSuffix(bean.getAgreementContent(), true,
                        "?dkaUserId=" + UserInformation.getInstance().getDkaUserId() + "&goodsIdStr=" + goodsIdBuilder.toString());
            }
        } else { // 点击立即支付时检测合同协议是否有效
            // needNext true comes from the pay button for sign-required orders. The checks run in
            // order: hasAuth 1 shows the real-name prompt, otherwise hasNeedGrant 1 opens the
            // grant URL in WebRealNameActivity, and otherwise the statement dialog leads to
            // submitOrder.
            contractValid = bean;
            if (bean.getHasAuth() == 1) { // 1: 去实名
                showRealNameDialog();
            } else if (bean.getHasNeedGrant() == 1) { // 1:要授权
                JSONObject jsonObject = new JSONObject();
                // If put throws, the web page receives an empty JSON object.
                try {
                    jsonObject.put("goodsId", goodsIdBuilder.toString());
                } catch (JSONException e) {
                }
                WebViewLauncher
                        .create(PayGiftActivity.this)
                        .setUrl(bean.getGrantUrl())
                        .setJsonParams(jsonObject.toString())
                        .setActivityClass(WebRealNameActivity.class)
                        .start();
            } else { // 弹出声明,去签订合同
                showStatementDialog();
            }
        }
    }

    @Override
    public void onContractError(int code, String message) {
        // Its only effect is opening the question gate for the pay button; no message is shown.
        questionRequired = true;
    }

    @Override
    public void onError(int code, String message) {
        // 合同协议内容出错
        showContractInvalidDialog();
    }

    /**
     * A null bean or an empty issue list still opens the gate, just without a dialog; otherwise
     * the question dialog is shown.
     */
    @Override
    public void onQuestion(OrderQuestionBean bean) {
        //首次请求不一定有题目，只用其判断是否答过题目
        questionRequired = true;
        if (null == bean || EmptyUtils.isEmpty(bean.getIssueList())) {
            return;
        }
        showOrderQuestionDialog(bean);
    }

    @Override
    public void onFeeLoaded(DistributionFeeResponse bean) {
        if (bean != null) {
            payInfoView.setExpressAmount(bean.getExpressAmount());
        }
        // 获取配送费之后,在获取优惠券详情
        couponPayPresenter.loadCouponsByIds(joinGoodsIds(goodsBeans, false));
    }

    @Override
    public void onFeeError(String message) {
        // 获取配送费失败,也去获取优惠券数据
        couponPayPresenter.loadCouponsByIds(joinGoodsIds(goodsBeans, false));
    }

    /**
     * Takes the first available coupon, or no coupon when the list is missing or empty. It then
     * redraws the bottom total and ends the loading started by validation.
     */
    @Override
    public void onCouponPaid(CouponResponse bean) {
        dismissLoading();
        if (bean == null || bean.getAvailableList() == null || bean.getAvailableList().isEmpty()) {
            payInfoView.setCoupon(null);
        } else {
            payInfoView.setCoupon(bean.getAvailableList().get(0));
        }
        refreshTotalPrice();
    }

    /**
     * Shows the default address returned for billing use; selectCount is not used here.
     */
    @Override
    public void onDefaultSet(AddressBean bean, int selectCount) {
        dismissLoading();
        addressView.setAddress(bean, true);
    }

    /**
     * On failure the address view is reset to empty, which makes submitOrder ask for an address on
     * orders that need one.
     */
    @Override
    public void onDefaultError(String msg, int totalSize) {
        dismissLoading();
        addressView.setAddress(null, true);
    }

    /**
     * Uses the payableAmount recorded by startPay; zero or negative amounts are shown as "0".
     * Picking a type creates the pay order through PayUtil. Closing the dialog opens the order
     * detail page and finishes, because orderNo is already set whenever startPay runs.
     */
    @Override
    public void onPayListLoaded(List<PayBean> payBeans) {
        String payable = formatPayable(payableAmount);
        if (EmptyUtils.isEmpty(payable)) {
            return;
        }

        // 弹出支付列表选择对话框
        new PaySelectDialog
                .Builder()
                .setPayList(payBeans)
                .setTotalAmount(payable)
                .setCancelable(true)
                .setPayClickListener(payType -> onPayTypeSelected(payType))
                .setCloseClickListener(v -> onOrderInfoClick(v))
                .build()
                .show(getSupportFragmentManager(), PayGiftActivity.class.getSimpleName());
    }

    @Override
    public void onPayListError(String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    /**
     * Every status first shows msg as a toast. 414 reloads coupons, 402 merges changed goods
     * statuses, and any other status only dismisses loading.
     */
    @Override
    public void onShopBusList(int status, String msg, List<ShopBusBean> list) {
        ToastUtils.showToast(msg);
        if (status == 414) {
            couponPayPresenter.loadCouponsByIds(joinGoodsIds(goodsBeans, false));
        } else if (status == 402) {
            dismissLoading();
            if (list == null || list.isEmpty()) {
                return;
            }
            // 依次更新状态有变化的商品
            boolean isUpdate = false;
            Set<String> stopSet = new HashSet<>();
            Set<String> purchasedSet = new HashSet<>();
            Set<String> haltSalesSet = new HashSet<>();
            Set<String> normalSet = new HashSet<>();
            Set<String> notSaleSet = new HashSet<>();
            // Each adapter item is matched by goods ID against the returned list, and only a
            // changed status is copied and sorted: 0 to normalSet, 3 to purchasedSet, 1 to
            // stopSet, 4 to haltSalesSet, 5 to notSaleSet. For example, item 11 at status 0
            // returned with status 1 becomes 1 and lands in stopSet. Other values still count as a
            // change but join no set.
            for (int i = 0; i < payAdapter.getItemCount(); i++) {
                ShopBusBean oldBean = payAdapter.getItem(i);
                for (int j = 0; j < list.size(); j++) {
                    ShopBusBean newBean = list.get(j);
                    if (oldBean.getGoodsId().equals(newBean.getGoodsId()) && oldBean.getGoodsStatus() != newBean.getGoodsStatus()) {
                        oldBean.setGoodsStatus(newBean.getGoodsStatus());
                        if (newBean.getGoodsStatus() == 0) {
                            normalSet.add(newBean.getGoodsId());
                        } else if (newBean.getGoodsStatus() == 3) {
                            purchasedSet.add(newBean.getGoodsId());
                        } else if (newBean.getGoodsStatus() == 1) {
                            stopSet.add(newBean.getGoodsId());
                        } else if (newBean.getGoodsStatus() == 4) {
                            haltSalesSet.add(newBean.getGoodsId());
                        } else if (newBean.getGoodsStatus() == 5) {
                            notSaleSet.add(newBean.getGoodsId());
                        }
                        isUpdate = true;
                    }
                }
            }
            // The list is redrawn and a single GoodsStopEvent carrying all five sets is posted,
            // only when at least one status changed.
            if (isUpdate) {
                payAdapter.notifyDataSetChanged();
                GoodsStopEvent stopEvent = new GoodsStopEvent();
                stopEvent.setStopSet(stopSet);
                stopEvent.setHaltSalesSet(haltSalesSet);
                stopEvent.setPurchasedSet(purchasedSet);
                stopEvent.setNormalSet(normalSet);
                stopEvent.setNotSaleSet(notSaleSet);
                EventBus.getDefault().post(stopEvent);
            }
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onOrderCreateError(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
        if (code == CustomException.NETWORK_ERROR) {
            toggleFailView(true);
        } else {
            updateStateView(code);
        }
    }

    @Override
    public void onPayError(int code, String msg) {
        dismissLoading();
        // 清空优惠券并刷新总价
        payInfoView.setCoupon(null);
        refreshTotalPrice();
    }

    @Override
    public void onAgreementLoaded(AgreementResponse data) {
    }

    @Override
    public void onRequestFinished() {
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void onMessage(String msg) {
        showLoadingMessage(msg);
    }

    /*********** 自定义方法 ***********/

    /**
     * 初始化控件
     */
    private void initView() {
        scrollView = findViewById(R.id.scroll_view);
        totalPriceView = findViewById(R.id.total_price_view);
        payView = findViewById(R.id.pay_view);
        payInfoView = findViewById(R.id.info_view);
        wxView = findViewById(R.id.wx_view);
        giftMessageView = findViewById(R.id.gift_view);
        preCourseView = findViewById(R.id.layoutPayGiftPreCourseView);
        goView = findViewById(R.id.go_view);
        wxBindRootContainer = findViewById(R.id.wx_bind_root_container);
        recyclerView = findViewById(R.id.recycleView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        payAdapter = new PayAdapter(this);
        payAdapter.setOnExpendClickListener(this);
        recyclerView.setAdapter(payAdapter);
        agreementRemindView = findViewById(R.id.agreement_view);
        addressView = findViewById(R.id.order_address_view);
        bottomContainer = findViewById(R.id.bottom_container);
        emptyContainer = findViewById(R.id.empty_container);
        goView = findViewById(R.id.go_view);
        agreementSelectView = findViewById(R.id.agreement_select_view);
    }

    /**
     * Once WeChat binding succeeds, the floating reminder container is hidden with animation.
     * Scrolling re-evaluates the reminder through onScrollChanged.
     */
    private void bindListeners() {
        payView.setOnClickListener(this);
        goView.setOnClickListener(this);
        agreementSelectView.setOnClickListener(this);
        wxBindRootContainer.setOnClickListener(this);
        wxView.setOnPayWXViewListener(new PayWXView.OnPayWXViewListener() {
            @Override
            public void onBindSucceeded() {
                if (animationUtil == null) {
                    animationUtil = new CourseDetailAnimationUtil(PayGiftActivity.this);
                }
                animationUtil.hide(wxBindRootContainer);
            }
        });
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, lastScrollX, lastScrollY, scrollX, scrollY)
                -> onScrollChanged(nestedScrollView, lastScrollX, lastScrollY, scrollX, scrollY));

    }

    @Override
    public void onClick(View v) {
        // Click statistics are recorded before any gate, so blocked taps still count. Gift taps
        // also carry the first goods' ID and type.
        if (v.getId() == R.id.pay_view) {
            StatisticsDataBean data = new StatisticsDataBean();
            if (isGift) {
                data.setClickTag("confirmGiftClick");
                if (EmptyUtils.isNotEmpty(goodsBeans)) {
                    if (goodsBeans.size() >= 1) {
                        data.setGoodsId(goodsBeans.get(0).getGoodsId());
                        data.setGoodsType(String.valueOf(goodsBeans.get(0).getGoodsType()));
                    }
                }
            } else {
                data.setClickTag("confirmOrderClick");
            }
            StatisticsRoomManager.getInstance(v.getContext()).recordClickEvent(data);
            // The gates run in this order: the agreement must be ticked when agreements are shown,
            // the contract result must be present, and the question gate must be open.
            // Sign-required orders then re-check the contract with needNext true; all other orders
            // submit directly.
            if (AgreementUtil.isShowAgreement() && !agreementRemindView.isAgreementSelected()) {
                ToastUtils.showToast("请先仔细阅读协议内容");
                return;
            }
            if (contractValid == null || !questionRequired) {
                toastNetworkSlow(); // 不弹出对话框, 仅给出提示
                return;
            }
            if (needsContractSign()) {
                orderCreatePresenter.checkContractValid(goodsIdBuilder.toString(), true);
            } else {
                submitOrder();
            }
        } else if (v.getId() == R.id.go_view) {
            startActivity(OrderListActivity.getStartIntent(this));
            finish();
        } else if (v.getId() == R.id.wx_bind_root_container) { //触发微信绑定点击
            // A tap on the floating reminder is forwarded to the bind container inside wxView, if
            // there is one.
            if (null == wxView || null == wxView.getWxBindContainer())
                return;
            wxView.getWxBindContainer().performClick();

        } else if (v.getId() == R.id.agreement_select_view) {
            // No box change is possible until the contract result has arrived.
            if (contractValid == null) {
                toastNetworkSlow();
                return;
            }
            // Unticking, or ticking when no signing is needed, always just toggles the box.
            if (!needsContractSign() || agreementSelectView.isSelected()) {
                agreementSelectView.setSelected(!agreementSelectView.isSelected());
                return;
            }
            // For a sign-required order whose agreement has not been read, the first link in the
            // cached HTML opens with the user and goods query appended, and the box stays
            // unticked. AgreeReadEvent later sets agreementRead so the next tap ticks it. With no
            // cached text or no link, the box simply toggles.
            if (agreementRead) {
                agreementSelectView.setSelected(!agreementSelectView.isSelected());
            } else {
                // 合同协议未选中.
                String agreementText = SharedPreferenceUtil.getStringWithDefault("agreement_pay_remind", "");
                if (EmptyUtils.isEmpty(agreementText)) {
                    agreementSelectView.setSelected(!agreementSelectView.isSelected());
                } else {
                    String extractUrl = extractUrl(agreementText);
                    if (EmptyUtils.isEmpty(extractUrl)) {
                        agreementSelectView.setSelected(!agreementSelectView.isSelected());
                    } else {
                        extractUrl += "?dkaUserId=" + UserInformation.getInstance().getDkaUserId()
                                + "&goodsIdStr=" + goodsIdBuilder.toString();
                        WebViewLauncher
                                .create(PayGiftActivity.this)
                                .setUrl(extractUrl)
                                .setActivityClass(WebAgreementActivity.class)
                                .start();
                    }
                }
            }
        }
    }


    /**
     * Parses the HTML and returns the href of the first link span, so <a href="u">x</a> gives u.
     * No link, or any exception while parsing, gives an empty string, which the caller treats as
     * no agreement page.
     */
    private String extractUrl(String agreementRemindMsg) {
        try {
            Spanned spanned = Html.fromHtml(agreementRemindMsg);
            SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
            URLSpan[] urls = builder.getSpans(0, builder.length(), URLSpan.class);

            if (urls.length > 0) {
                return urls[0].getURL();
            }
        } catch (Exception e) {
        }

        return "";
    }


    /**
     * Single-button dialog; confirming closes the screen through onContractFailConfirm.
     */
    private void showContractInvalidDialog() {
        new CommonTipsDialog
                .Builder()
                .setTitleText(getResources().getString(R.string.text_contract_valid_fail_alert))
                .setRightButtonText(getResources().getString(R.string.confirm))
                .setRightButtonListener((v, d) -> onContractFailConfirm(v, d))
                .build()
                .show(PayGiftActivity.this.getSupportFragmentManager(), PayGiftActivity.class.toString());
    }

    /**
     * Shows the currency-symbol resource followed by payInfoView's total, with trailing zeros
     * trimmed by PriceUtil. It is called whenever the coupon changes.
     */
    private void refreshTotalPrice() {
        String price = getResources().getString(R.string.renminbi) + PriceUtil.trimTrailingZeros(String.valueOf(payInfoView.getTotalPrice()));
        totalPriceView.setText(price);
    }

    /**
     * 根据状态码更新界面
     */
    private void updateStateView(int code) {
        // Always clears the failure view first. The success code shows the content and bottom bar,
        // 430 shows only the empty container, and any other code hides all three.
        toggleFailView(false);
        if (code == ResponseBean.SUCCESSCODE) { // 请求成功
            scrollView.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else if (code == 430) {
            scrollView.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and data applies the returned couponBean extra and
        // redraws the total.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) { // 优惠券返回结果
                CouponBean couponBean = (CouponBean) data.getSerializableExtra("couponBean");
                payInfoView.setCoupon(couponBean);
                refreshTotalPrice();
            }
        }
    }

    /**
     * 请求网络,提醒稍后再试
     */
    private void toastNetworkSlow() {
        ToastUtils.showToast(getResources().getString(R.string.text_network_slow));
    }

    /**
     * Zero or negative amounts become "0"; positive amounts are converted to text and trimmed by
     * PriceUtil.
     */
    private String formatPayable(double payable) {
        if (payable <= 0) {
            return "0";
        }
        return PriceUtil.trimTrailingZeros(String.valueOf(payable));
    }

    /**
     * 组装商品id和数量列表
     */
    private String joinGoodsIds(ArrayList<ShopBusBean> beans, boolean withCount) {
        // Builds comma-separated IDs; withCount adds a quantity of 1 after each ID. Goods 11 and
        // 12 give 11,12, or 11|1,12|1 with counts. The presenters receive this format, not the
        // bar-joined goodsIdBuilder.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < beans.size(); i++) {
            builder.append(beans.get(i).getGoodsId());
            if (withCount) {
                builder.append("|1");
            }
            if (i != beans.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString().trim();
    }

    /**
     * 打开实名认证界面
     */
    private void openRealNameAuth(View view, InfoConfirmDialog dialog) {
        // Opens contractValid's auth URL in WebRealNameActivity with the bar-joined IDs under
        // goodsId. A later ContractAuthEvent continues to the statement dialog.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsIdBuilder.toString());
        }
        catch (JSONException e) {
        }

        WebViewLauncher
                .create(PayGiftActivity.this)
                .setUrl(contractValid.getAuthUrl())
                .setJsonParams(jsonObject.toString())
                .setActivityClass(WebRealNameActivity.class)
                .start();
    }

    /**
     * The subtitle is prompt1, and the content joins prompt2 and prompt3 with a newline. The left
     * button cancels and the right one opens the auth page.
     */
    private void showRealNameDialog() {
        new InfoConfirmDialog
                .Builder()
                .setLeftButtonText("取消")
                .setRightButtonListener((v, d) -> openRealNameAuth(v, d))
                .setTitle("实名认证提示")
                .setSubtitle(contractValid.getPrompt1())
                .setContent(contractValid.getPrompt2() + "\n" + contractValid.getPrompt3())
                .build()
                .show(PayGiftActivity.this.getSupportFragmentManager(), PayGiftActivity.class.toString());
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Own orders that need an address stop here with a toast until one is chosen. Gift orders
        // skip the address check.
        if (!isGift && needAddress && TextUtils.isEmpty(addressView.getAddressId())) {
            ToastUtils.showToast("请填写收货地址");
            return;
        }

        // When an order already exists it is paid directly, at the summed goods price minus the
        // current coupon amount; for example 100 minus 20 gives 80. Any exception here is logged
        // at verbose level and nothing further happens.
        if (!TextUtils.isEmpty(orderNo)) {
            try {
                double couponAmount = payInfoView.getCouponBean().getCouponAmount();
                startPay(DoubleUtils.subtract(PriceUtil.sumPrice(goodsBeans),couponAmount));
            }
            catch (Exception e) {
                XLog.logVerbose("类型转换");

            }

        } else {
            // Otherwise the order is created with the counted IDs, address ID, coupon record ID,
            // type "2" for gifts or "1" for own orders, both channel values and the saved answers.
            // onOrderCreated continues from the response.
            showLoadingDialog();

            String jsonstr = "";
            if (!EmptyUtils.isEmpty(questionFeedbacks))
                jsonstr = JsonUtils.toJson(questionFeedbacks);
            orderCreatePresenter.createOrderWithIssue(joinGoodsIds(goodsBeans, true),
                    addressView.getAddressId(), String.valueOf(payInfoView.getCouponBean().getCouponRecordId()),
                    isGift ? "2" : "1",
                    orderChannelId,
                    channelId,
                    jsonstr);
        }
    }

    /**
     * 记录待支付金额并加载支付方式列表
     */
    private void startPay(double price) {
        // Records the amount for onPayListLoaded and loads the pay types.
        payableAmount = price;
        if (EmptyUtils.isEmpty(payListPresenter)) {
            payListPresenter = new PayListPresenter(this, this);
        }
        payListPresenter.loadPayList();
    }

    /*********** 选择支付方式后创建支付订单 ***********/
    private void onPayTypeSelected(String payType) {
        // Depends on orderNo from order creation and on the payUtil created in hideLoading.
        showLoadingDialog();
        payUtil.createPayOrder(orderNo, payType);
    }

    /*********** 查询订单信息 ***********/
    private void onOrderInfoClick(View v) {
        // Leaves the unpaid order reachable through its detail page and closes this screen.
        startActivity(OrderInfoActivity.newIntent(this, orderNo));
        finish();
    }

    /**
     * Any scroll re-evaluates the reminder with animation; the scroll offsets themselves are not
     * used.
     */
    private void onScrollChanged(NestedScrollView v, int x, int y, int oldX, int oldY) {
        updateWxBindVisibility(true);
    }

    /**
     * Sends the answers as JSON to the presenter; the second argument 1 marks them as order
     * answers.
     */
    private void submitQuestionFeedback(List<QuestionFeedbackBean> questionFeedbackBeans) {
        //type 1 代表下单答题
        String feedback;
        feedback = JsonUtils.toJson(questionFeedbackBeans);
        orderCreatePresenter.submitIssuesFeedback(feedback, 1);
    }

    @Override
    public void hideLoading() {
        dismissLoading();

        // The fixed 200 goes through updateStateView's comparison with ResponseBean.SUCCESSCODE.
        updateStateView(200);
        // Loads the contract state with needNext false, which fills contractValid and the
        // agreement text the pay button and agreement box wait for.
        orderCreatePresenter.checkContractValid(goodsIdBuilder.toString(), false); // 校验合同协议

        // 设置页面协议内容
        if (AgreementUtil.isShowAgreement()) {
            agreementRemindView.setVisibility(View.VISIBLE);
        } else {
            agreementRemindView.setVisibility(View.GONE);
        }

        //是否是赠送(赠送的地址是无法选择的，没有地址！！！)
        if (isGift) {        //显示赠送
            wxView.setVisibility(View.GONE);
            giftMessageView.setVisibility(View.VISIBLE);
            addressView.setVisibility(View.GONE);
        } else {
            //微信
            wxView.setVisibility(View.VISIBLE);
            giftMessageView.setVisibility(View.GONE);
            //地址数据(赠送没有地址数据)
            if (needAddress) { //商品地址显示
                addressView.setVisibility(View.VISIBLE);
                // The presenter is kept so that onDeleteAddressEvent can reload the default
                // address. On other paths it stays null and address deletions are ignored.
                addressPresenter = new AddressPresenter(PayGiftActivity.this, null, null, this);
                addressPresenter.queryDefaultAddress(AddressPresenter.USE_TYPE_BILLING);
            } else {
                addressView.setVisibility(View.GONE);
            }
        }

        //邮费
        distributionFeePresenter.loadDistributionFee(joinGoodsIds(goodsBeans, false));
        // PayUtil exists only from this point; an earlier one is released here, and onDestroy
        // releases the last. Choosing a pay type or checking a WeChat result depends on it.
        if (null != payUtil) {
            payUtil.destroy();
        }
        payUtil = new PayUtil(this, joinGoodsIds(goodsBeans, false), isGift, this);

        //请求赠送预录视频课
        if (isGift) {
            // Observed with this activity as lifecycle owner, so results reach setPreCourse only
            // while the activity is active.
            MutableLiveData<Object> preCourseLiveData = new MutableLiveData<>();
            preCourseLiveData.observe(this, object -> setPreCourse(object));
            new PreCoursePresenter(this, new PerCourseViewImpl(this))
                    .loadPreCourses(goodsIdBuilder.toString(), 1, preCourseLiveData);
        }

        // 延迟刷新微信绑定提醒
        new Handler().postDelayed(() -> refreshWxBind(), 100L);

    }


    /*********** 设置赠送预录课程数据 ***********/
    private void setPreCourse(Object object) {
        // Only an ArrayList value is passed on to the view; anything else is ignored.
        if (object instanceof ArrayList) {
            List list = (List) object;
            preCourseView.setPreCourseData(list);
        }
    }


    /*** 实名认证成功之后,弹出确认认证之后的合同协议 ***/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContractAuthComplete(ContractAuthEvent authEvent) {
        showStatementDialog();
    }

    /*** 微信支付结果 ***/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent payEvent) {
        // On success PayUtil queries the order in the background. On failure or cancel the order
        // details open and this screen closes.
        if (payEvent.isSuccess()) {
            showLoadingDialog();
            payUtil.payInBackgroundWithOrder(orderNo);
        } else {
            startActivity(OrderInfoActivity.newIntent(this, orderNo));
            finish();
        }
    }

    @Override
    public void onPayFailed(String orderNo) {
        // Opens the details of the failed order and closes this screen.
        startActivity(OrderInfoActivity.newIntent(this, orderNo));
        finish();
    }

    /*** 商品收货地址删除之后,需要更新收货地址 ***/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAddressEvent(AddressDeleteEvent deleteEvent) {
        // Reloads the default address only when the deleted address is the one shown.
        if (!TextUtils.isEmpty(addressView.getAddressId()) && addressView.getAddressId().equals(deleteEvent.getAddressId())) {
            if (addressPresenter != null) {
                addressPresenter.queryDefaultAddress(AddressPresenter.USE_TYPE_BILLING);
            }
        }
    }

    /*** 选择收货地址之后,重新设置订单中的地址 ***/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressEvent(AddressBean addressBean) {
        // Any AddressBean posted on the bus replaces the shown address.
        addressView.setAddress(addressBean, true);
    }


    /*** 订单取消之后,重新校验订单 ***/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCancelEvent(OrderCancelEvent orderCancelEvent) {
        // Clearing orderNo makes the next submitOrder create a new order. Validation reruns with a
        // locally built bar-joined string, leaving goodsIdBuilder unchanged.
        orderNo = null;
        StringBuilder goodsIds = new StringBuilder();
        for (int i = 0; i < goodsBeans.size(); i++) {
            goodsIds.append(goodsBeans.get(i).getGoodsId());
            if (i != goodsBeans.size() - 1) {
                goodsIds.append("|");
            }
        }
        orderCreatePresenter.validateOrder(goodsIds.toString(), isGift ? OrderBean.ORDERTYPEGIFT : OrderBean.ORDERTYPEMINE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent successEvent) {
        // Dismisses loading for every such event but navigates only when mustPay is true. That
        // excludes the event posted in onOrderCreated for orders needing no payment.
        dismissLoading();
        if (successEvent.isMustPay()) {
            // 赠送课程.
            if (isGift) {
                GiftCourseBean giftCourseBean = new GiftCourseBean();
                giftCourseBean.setOrderNo(successEvent.getOrderNum());
                giftCourseBean.setNickName(UserInformation.getInstance().getNickName());
                startActivity(GiftGiveOtherInfoActivity.createIntent(this, successEvent.getOrderNum(), true));
            } else {
                startActivity(OrderPaySuccessActivity.newIntentWithSign(this, successEvent.getOrderNum(), false, contractValid.getHasNeedSign()));
            }
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadAgreeComplete(AgreeReadEvent agreeReadEvent) {
        // After this, the next tap on the agreement box of a sign-required order toggles it
        // directly.
        agreementRead = true;
    }

    /**
     * 做出微信的绑定检测
     */
    private void refreshWxBind() {
        // Non-animated check, run 100 ms after hideLoading.
        updateWxBindVisibility(false);
    }

    /**
     * 做出微信的绑定检测
     */
    private void refreshWxBindWithAnim() {
        // Animated check, run after a list row expands or collapses.
        updateWxBindVisibility(true);
    }

    /**
     * 更新微信绑定提示显示或者隐藏
     */
    private void updateWxBindVisibility(boolean anim) {
        // Applies only to own orders of users whose bind flag is not 1; otherwise the reminder is
        // left as it is. When wxView is on screen the floating reminder hides, otherwise it shows.
        // With anim set, the change animates only when the container is currently in the opposite
        // state; otherwise visibility is set directly.
        if (UserInformation.getInstance().getBindWechat() != 1 && !isGift) {
            // The animation helper is created lazily, and only when anim is true, since only
            // animated changes use it.
            if (anim && animationUtil == null) {
                animationUtil = new CourseDetailAnimationUtil(PayGiftActivity.this);
            }
            if (ViewUtil.isViewVisible(PayGiftActivity.this, wxView, 0)) {
                if (anim && wxBindRootContainer.getVisibility() == View.VISIBLE) {
                    animationUtil.hide(wxBindRootContainer);
                } else {
                    wxBindRootContainer.setVisibility(View.GONE);
                }
            } else {
                if (anim && wxBindRootContainer.getVisibility() == View.GONE) {
                    animationUtil.show(wxBindRootContainer);
                } else {
                    wxBindRootContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Re-evaluates the reminder with animation 100 ms after a row's expand state changes, since
     * the list height can move wxView on or off screen.
     */
    @Override
    public void onExpendChanged(boolean expend, int currentPosition) {
        // 界面做出动画显示
        new Handler().postDelayed(() -> refreshWxBindWithAnim(), 100L);
    }

    // 是否需要签约
    private boolean needsContractSign() {
        // A missing contract result counts as no signing needed.
        if (contractValid == null) {
            return false;
        }
        return contractValid.getHasNeedSign() == 1; // 1-需要签约
    }

    /**
     * Fills the dialog from statements 1 to 3. Confirming dismisses it and submits the order.
     */
    private void showStatementDialog() {
        new StatementSignAgreementDialog
                .Builder()
                .setTipText(contractValid.getStatement1())
                .setDescText(contractValid.getStatement2())
                .setContentText(contractValid.getStatement3())
                .setRightButtonListener((v, d) -> onStatementAgreed(v, d))
                .build()
                .show(PayGiftActivity.this.getSupportFragmentManager(), PayGiftActivity.class.toString());
    }

    private void onStatementAgreed(View v, StatementSignAgreementDialog d) {
        d.dismiss();
        submitOrder();
    }

    private void onContractFailConfirm(View v, CommonTipsDialog d) {
        finish();
    }

    /**
     * The first button submits any non-empty answers and closes the screen. The second keeps the
     * answers in questionFeedbacks for order creation. The third submits them and shows the retry
     * prompt. An exception while building or showing is caught, and then no dialog appears.
     */
    private void showOrderQuestionDialog(OrderQuestionBean orderQuestionBean) {
        try {
            new OrderQuestionDialog
                    .Builder()
                    .withBean(orderQuestionBean)
                    .withListener(new IOnQuestionDialogButtonListener<OrderQuestionDialog>() {
                        @Override
                        public void onFirstButtonClick(View buttonView, List<QuestionFeedbackBean> beanList, OrderQuestionDialog dialog) {
                            //提交答题后关闭页面
                            if (!beanList.isEmpty()) {
                                submitQuestionFeedback(beanList);
                            }

                            finish();
                        }

                        @Override
                        public void onSecondButtonClick(List<QuestionFeedbackBean> beanList, OrderQuestionDialog dialog) { //答题中：保存答题数据，关闭问题dialog
                            dialog.dismiss();
                            questionFeedbacks = beanList;
                        }

                        @Override
                        public void onThirdButtonClick(List<QuestionFeedbackBean> beanList, OrderQuestionDialog dialog) { //提交答题并弹出重新答题弹窗
                            dialog.dismiss();
                            submitQuestionFeedback(beanList);
                            showQuestionInterceptDialog(orderQuestionBean);
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), "showGoodsQuestionDialog");
        }
        catch (Exception e) {

        }

    }

    /**
     * The content is the bean's not-passed prompt text. The left button closes the screen and the
     * right one reopens the question dialog with the same bean.
     */
    private void showQuestionInterceptDialog(OrderQuestionBean orderQuestionBean) { //弹出重新答题弹窗
        new CommonTipsDialog.Builder()
                .setTitleText("温馨提示")
                .setLeftButtonText("我再想想")
                .setRightButtonText("重新答题")
                .setContentText(orderQuestionBean.getNotThroughPromptDesc())
                .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                    @Override
                    public void onLeftButtonClick(View buttonView, CommonTipsDialog dialog) { //我再想想：关闭activity
                        finish();
                    }

                    @Override
                    public void onRightButtonClick(View buttonView, CommonTipsDialog dialog) {  //重新答题：重新弹框
                        showOrderQuestionDialog(orderQuestionBean);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "showQuestionInterceptDialog");
    }

    @Override
    public String getPageTag() {
        // The page tag differs between gift and own orders.
        return isGift ? "confirmGiftOrder" : "confirmOrderPage";
    }
}
