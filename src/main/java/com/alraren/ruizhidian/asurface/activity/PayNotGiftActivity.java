/*
 * Runs the order confirmation and payment screen. It reads the goods list and purchase options
 * from the launching Intent and loads the cart, config, contract status, question set and discount
 * breakdown through presenters. It then creates the order and hands payment to PayUtil. Shared
 * state lives in fields: goodsIdsBuilder (pipe-joined ids, plus an @ suffix when taoKeArray is
 * set) keys most server calls, while couponIdsBuilder, packBuyBonusIds and the coupon and pack-buy
 * lists are rebuilt from each discount response. The pay button acts only after contractValidBean,
 * questionsChecked, goodsLoaded and orderPayDiscountBean have all been set by their callbacks.
 * Results arrive through the view-interface callbacks, the LiveData observers and EventBus
 * handlers that run on the main thread.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.PayAdapter;
import com.alraren.ruizhidian.asurface.adapter.PayOrderDiscountAdapter;
import com.alraren.ruizhidian.asurface.iview.AddressDefaultView;
import com.alraren.ruizhidian.asurface.iview.AgreementInfoView;
import com.alraren.ruizhidian.asurface.iview.CouponPayView;
import com.alraren.ruizhidian.asurface.iview.IPayListView;
import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.bean.AgreementResponse;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.ContractValidBean;
import com.alraren.ruizhidian.bean.CouponBean;
import com.alraren.ruizhidian.bean.CouponResponse;
import com.alraren.ruizhidian.bean.GiftBean;
import com.alraren.ruizhidian.bean.GoodsTypeConstans;
import com.alraren.ruizhidian.bean.OrderBuyReducedBean;
import com.alraren.ruizhidian.bean.OrderCreateResponse;
import com.alraren.ruizhidian.bean.OrderMarketResultBean;
import com.alraren.ruizhidian.bean.OrderPayDiscountBean;
import com.alraren.ruizhidian.bean.OrderPayDiscountItem;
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
import com.alraren.ruizhidian.presenter.PayListPresenter;
import com.alraren.ruizhidian.utils.AgreementUtil;
import com.alraren.ruizhidian.utils.CourseDetailAnimationUtil;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.NetUtils;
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
 * Implements several presenter view interfaces so that this one activity receives order creation,
 * address, coupon and discount, agreement, pay list, payment and adapter expand callbacks. The
 * fields below carry state between those callbacks.
 */
public class PayNotGiftActivity extends BaseActivity implements View.OnClickListener, OrderCreateView,
        PayUtil.OnPayListener, AddressDefaultView, CouponPayView, AgreementInfoView, PayAdapter.OnExpendClickListener,
        IPayListView {
    private PayAdapter payAdapter;
    private RecyclerView recyclerView;
    private TextView payButton;
    private TextView goView;
    /**
     * Order number from onOrderCreated. Once it is set, submitOrder reopens the payment list for
     * this order instead of creating another, and the pay-select, WeChat and failure paths all use
     * it.
     */
    private String orderNum;
    private OrderCreatePresenter orderCreatePresenter;
    private PayUtil payUtil;
    private OrderAddressView addressView;
    private AddressPresenter addressPresenter;
    private AgreementRemindView agreementRemindView;
    private PayWXView payWXView;
    private PayGiftMessageView giftMessageView;
    private PayGiftPreCourseView preCourseView;
    private NestedScrollView scrollView;
    private ArrayList<ShopBusBean> goodsBeans;
    private LinearLayout wxBindRootContainer;
    private CourseDetailAnimationUtil animationUtil;
    /**
     * Becomes true when gift-pack material is bought or a cart item or one of its gifts is
     * physical. submitOrder then refuses to go on without an address id. Nothing in this class
     * sets it back to false.
     */
    private boolean addressRequired;
    /**
     * Channel type sent with createOrder. readIntentExtras defaults it to 1 when the extra is
     * absent; the builders pass 1 for plain entries and 3 for group entries.
     */
    private long orderChannelId;
    private String channelId;
    /**
     * A nonzero value forces an address. It comes from the Intent, or from the first cart item in
     * checkAddressRequired when the Intent gave 0.
     */
    private int isGiftPackBuyMaterial;
    private ArrayList<String> addPurchase;
    private ArrayList<String> addPkPurchase;
    private CouponPayPresenter couponPayPresenter;
    /**
     * Optional value appended after an @ to the goods id strings, both in goodsIdsBuilder and in
     * joinGoodsIds. It is also handed to the coupon picker.
     */
    private String taoKeArray;
    private RecyclerView payDiscountRecyclerView;
    private PayOrderDiscountAdapter payOrderDiscountAdapter;
    /**
     * Goods ids joined by a pipe, with an optional @ plus taoKeArray suffix. It is built once in
     * readIntentExtras and is not rebuilt when the cart list reloads. Example: ids 11 and 12 with
     * taoKeArray t give 11|12@t.
     */
    private StringBuilder goodsIdsBuilder;
    /**
     * Selected coupon record ids joined by a pipe. It is cleared and refilled from each discount
     * response and from the coupon picker result, and its separators become commas for the
     * discount request.
     */
    private StringBuilder couponIdsBuilder;
    private TextView packBuyBackView;
    private ArrayList<OrderBuyReducedBean> packBuyReducedList;
    /**
     * Bonus ids taken from the latest COUPON or VERTICAL_DISCOUNTS detail and sent with
     * createOrder. clearSelections resets it to an empty string.
     */
    private String packBuyBonusIds = "";
    private ArrayList<CouponBean> availableCoupons;
    private ArrayList<CouponBean> unAvailableCoupons;
    /**
     * Result of the contract check. It stays null until onContractChecked receives a bean, and
     * both the pay click and the agreement tick wait on it.
     */
    private ContractValidBean contractValidBean;
    private ImageView agreementSelectView;
    private LinearLayout bottomContainer;
    /**
     * When true, ticking the agreement box toggles it at once instead of first opening the
     * agreement page. It starts from the CONTRACT_PREVIEW_SWITCH config (true unless the value is
     * "1"), the config LiveData overwrites it by the same rule, and an AgreeReadEvent sets it
     * true.
     */
    public boolean skipAgreementRead;
    /**
     * Parsed from a String extra. It is 0 when the extra is missing or empty, or when it fails to
     * parse as an integer.
     */
    private int packBuyId = 0;
    /**
     * Answers kept when the question dialog's second button closes it. submitOrder serializes them
     * to JSON for createOrder, or sends an empty string when there are none.
     */
    public List<QuestionFeedbackBean> questionFeedbacks;
    /**
     * True once the question lookup has answered, through onQuestion or onContractError. It is one
     * of the four gates on the pay button, and each initial contract check resets it to false.
     */
    private boolean questionsChecked = false;
    /**
     * addPkPurchase entries joined by a pipe, for example a|b. The string is passed unchanged to
     * both the discount request and createOrder.
     */
    private StringBuilder addPkPurchaseBuilder;
    private int gradeId = 0;
    private PayListPresenter payListPresenter;
    private NumTextView totalPriceView;
    /**
     * Amount due, parsed from the latest discount bean's string. It drives the total price label
     * and the amount shown in the pay dialog.
     */
    private double actualPayment;
    private LinearLayout emptyContainer;
    /**
     * Latest discount bean delivered by LiveData. It must be non-null before the pay button acts.
     */
    private OrderPayDiscountBean orderPayDiscountBean;
    /**
     * Related-item string from the Intent, or an empty string when the extra is absent. It is
     * passed through to createOrder.
     */
    private String goodsRelatItemStr = "";
    /**
     * Set only when the cart list arrives through shopBusLiveData. It is one of the pay-button
     * gates.
     */
    private boolean goodsLoaded = false;

    /**
     * Plain entry point with an empty channel id and channel type 1.
     */
    public static Intent buildIntent(Context context, ArrayList<ShopBusBean> arrayList) {
        return buildIntentWithChannel("", context, arrayList, 1L);
    }

    /**
     * Plain entry point that also carries the related-item string used at order creation.
     */
    public static Intent buildIntentWithRelat(Context context, ArrayList<ShopBusBean> arrayList, String orderGoodsRelatItemStr) {
        Intent intent = new Intent(context, PayNotGiftActivity.class);
        intent.putExtra("goodsBeans", arrayList);
        intent.putExtra("orderChannelId", 1);
        intent.putExtra("channelId", "");
        intent.putExtra("orderGoodsRelatItemStr", orderGoodsRelatItemStr);
        return intent;
    }

    /**
     * Base builder used by the plain and group entry points. It sets only the goods, channel type
     * and channel id.
     */
    public static Intent buildIntentWithChannel(String channelId, Context context, ArrayList<ShopBusBean> arrayList, long orderChannelId) {
        Intent intent = new Intent(context, PayNotGiftActivity.class);
        intent.putExtra("goodsBeans", arrayList);
        intent.putExtra("orderChannelId", orderChannelId);
        intent.putExtra("channelId", channelId);
        return intent;
    }

    /**
     * Adds the precondition purchases, the material flag, the grade and the pack id. The pack id
     * travels as a String and readIntentExtras parses it back to an int.
     */
    public static Intent buildIntentWithPurchase(String channelId, Context context, ArrayList<ShopBusBean> arrayList,
                                                 long orderChannelId, ArrayList<String> addPurchase, int isGiftPackBuyMaterial, int gradeId, String packBuyId) {
        Intent intent = new Intent(context, PayNotGiftActivity.class);
        intent.putExtra("goodsBeans", arrayList);
        intent.putExtra("orderChannelId", orderChannelId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("addPurchase", addPurchase);
        intent.putExtra("isGiftPackBuyMaterial", isGiftPackBuyMaterial);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("packBuyId", packBuyId);
        return intent;
    }

    /**
     * Group entry point; it differs from the plain one only in channel type 3.
     */
    public static Intent buildGroupIntent(String channelId, Context context, ArrayList<ShopBusBean> arrayList) {
        return buildIntentWithChannel(channelId, context, arrayList, 3L);
    }

    /**
     * Adds PK purchases, which readIntentExtras joins with a pipe for the discount and order
     * requests.
     */
    public static Intent buildPkIntent(Context context, String channelId, long channelType, ArrayList<ShopBusBean> arrayList, ArrayList<String> addPkPurchase) {
        Intent intent = new Intent(context, PayNotGiftActivity.class);
        intent.putExtra("goodsBeans", arrayList);
        intent.putExtra("channelId", channelId);
        intent.putExtra("orderChannelId", channelType);
        intent.putExtra("addPkPurchase", addPkPurchase);
        return intent;
    }

    /**
     * Leaves out orderChannelId, so readIntentExtras falls back to 1.
     */
    public static Intent buildPkIntentNoOrder(Context context, String channelId, ArrayList<ShopBusBean> arrayList, ArrayList<String> addPkPurchase) {
        Intent intent = new Intent(context, PayNotGiftActivity.class);
        intent.putExtra("goodsBeans", arrayList);
        intent.putExtra("channelId", channelId);
        intent.putExtra("addPkPurchase", addPkPurchase);
        return intent;
    }

    /**
     * Like buildPkIntentNoOrder, but also carries the related-item string; the channel type again
     * falls back to 1.
     */
    public static Intent buildPkIntentWithRelat(Context context, String channelId, ArrayList<ShopBusBean> arrayList, ArrayList<String> addPkPurchase, String orderGoodsRelatItemStr) {
        Intent intent = new Intent(context, PayNotGiftActivity.class);
        intent.putExtra("goodsBeans", arrayList);
        intent.putExtra("channelId", channelId);
        intent.putExtra("addPkPurchase", addPkPurchase);
        intent.putExtra("orderGoodsRelatItemStr", orderGoodsRelatItemStr);
        return intent;
    }

    /**
     * Adds taoKeArray, which becomes the @ suffix on every goods id string this screen builds.
     */
    public static Intent buildTaoKeIntent(String channelId, Context context, ArrayList<ShopBusBean> arrayList,
                                          long orderChannelId, int isGiftPackBuyMaterial, String taoKeArray, ArrayList<String> addPurchase) {
        Intent intent = new Intent(context, PayNotGiftActivity.class);
        intent.putExtra("goodsBeans", arrayList);
        intent.putExtra("orderChannelId", orderChannelId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("isGiftPackBuyMaterial", isGiftPackBuyMaterial);
        intent.putExtra("taoKeArray", taoKeArray);
        intent.putExtra("addPurchase", addPurchase);
        return intent;
    }

    /**
     * Zero or negative amounts become the text 0. Any other amount goes through
     * PriceUtil.trimTrailingZeros on its Double.toString form, for example 12.5 starts as "12.5".
     */
    private String formatPayableAmount(double payableAmount) {
        if (payableAmount <= 0) {
            return "0";
        }
        return PriceUtil.trimTrailingZeros(String.valueOf(payableAmount));
    }

    /**
     * The order of calls matters. The builders and lists must exist before readIntentExtras
     * appends to them. readIntentExtras must run before initView, which hands addPurchase to the
     * adapter. The presenters must exist before observeLiveData subscribes to couponPayPresenter's
     * LiveData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_gift_pay);
        // Reads the preview switch once at start-up; the config LiveData may overwrite it later.
        skipAgreementRead = !"1".equals(UserConfigInfoManager.getInstance().getConfig("CONTRACT_PREVIEW_SWITCH").getConfigValue());
        titleLayout.setTvTitle("确认订单");
        goodsIdsBuilder = new StringBuilder();
        couponIdsBuilder = new StringBuilder();
        packBuyReducedList = new ArrayList<>();
        availableCoupons = new ArrayList<>();
        unAvailableCoupons = new ArrayList<>();
        addPkPurchaseBuilder = new StringBuilder();
        // Must follow the builder creation above, because it appends the goods and PK ids into
        // those builders.
        readIntentExtras();
        initView();
        bindClickListeners();
        initPayUtil();
        // Created before observeLiveData because that method reads couponPayPresenter's LiveData
        // fields.
        orderCreatePresenter = new OrderCreatePresenter(this, this);
        couponPayPresenter = new CouponPayPresenter(this, this);
        retryOnNetwork();
        observeLiveData();
    }

    /**
     * PayUtil is built only when the Intent gave goods, from comma-joined ids without the |1
     * suffix. Because it uses the Intent list, a later cart reload does not change the ids it
     * holds.
     */
    private void initPayUtil() {
        if (!goodsBeans.isEmpty()) {
            payUtil = new PayUtil(PayNotGiftActivity.this,
                    joinGoodsIds(goodsBeans, false), false, this);
        }
    }

    /**
     * Copies every Intent extra into fields and pre-joins the PK and goods id strings. Missing
     * extras fall back to their defaults: 1 for the channel type and 0 for the ints.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            goodsBeans = (ArrayList<ShopBusBean>) getIntent().getSerializableExtra("goodsBeans");
            orderChannelId = getIntent().getLongExtra("orderChannelId", 1);
            channelId = getIntent().getStringExtra("channelId");
            addPurchase = getIntent().getStringArrayListExtra("addPurchase");
            taoKeArray = getIntent().getStringExtra("taoKeArray");
            isGiftPackBuyMaterial = getIntent().getIntExtra("isGiftPackBuyMaterial", 0);
            addPkPurchase = getIntent().getStringArrayListExtra("addPkPurchase");
            gradeId = getIntent().getIntExtra("gradeId", 0);
            // The extra is read twice so that a missing value becomes an empty string instead of
            // null.
            goodsRelatItemStr = getIntent().getStringExtra("orderGoodsRelatItemStr") != null ?
                    getIntent().getStringExtra("orderGoodsRelatItemStr") : "";
            // Any parse failure, such as a non-numeric string, leaves packBuyId at 0.
            try {
                String packBuyIdStr = getIntent().getStringExtra("packBuyId");
                packBuyId = packBuyIdStr != null && !packBuyIdStr.isEmpty() ?
                        Integer.parseInt(packBuyIdStr) : 0;
            } catch (Exception e) {
                packBuyId = 0;
            }

            System.out.println("result=关联数据：" + goodsRelatItemStr);

            // A nonzero material flag means something must be shipped, so an address is required
            // from the start.
            if (isGiftPackBuyMaterial != 0) {
                addressRequired = true;
            }

            // Example: ["a","b"] becomes a|b, and a single entry gets no separator.
            if (EmptyUtils.isNotEmpty(addPkPurchase)) {
                for (int i = 0; i < addPkPurchase.size(); i++) {
                    addPkPurchaseBuilder.append(addPkPurchase.get(i));
                    if (i != (addPkPurchase.size() - 1)) {
                        addPkPurchaseBuilder.append("|");
                    }
                }
            }

            // Example: goods 11 and 12 become 11|12, or 11|12@t when taoKeArray is t. The suffix
            // is added only when the goods list is non-empty.
            if (EmptyUtils.isNotEmpty(goodsBeans)) {
                for (int i = 0; i < goodsBeans.size(); i++) {
                    goodsIdsBuilder.append(goodsBeans.get(i).getGoodsId());
                    if (i != (goodsBeans.size() - 1)) {
                        goodsIdsBuilder.append("|");
                    }
                }

                if (EmptyUtils.isNotEmpty(taoKeArray)) {
                    goodsIdsBuilder.append("@");
                    goodsIdsBuilder.append(taoKeArray);
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void observeLiveData() {
        EventBus.getDefault().register(this);
        couponPayPresenter.discountResponseLiveData.observe(this, this::onPresenterError);
        couponPayPresenter.discountLiveData.observe(this, this::onDiscountLoaded);
        couponPayPresenter.shopBusLiveData.observe(this, this::onShopBusLoaded);
        couponPayPresenter.configLiveData.observe(this, this::onConfigLoaded);
    }

    /**
     * Any error from the discount presenter closes the loading dialog and shows the server
     * message.
     */
    private void onPresenterError(ResponseBean responseBean) {
        dismissLoading();
        ToastUtils.showToast(responseBean.getMsg());
    }

    /**
     * Clears the old coupon and pack-buy selections first, so ids from an earlier response cannot
     * carry over into the new one. It then stores the bean that gates the pay button.
     */
    private void onDiscountLoaded(OrderPayDiscountBean discountBean) {
        clearSelections();
        dismissLoading();
        orderPayDiscountBean = discountBean;
        applyDiscountBean(discountBean);
    }

    /**
     * Replaces the adapter rows with the server cart list and re-checks whether an address is
     * needed. goodsIdsBuilder keeps the Intent ids, while joinGoodsIds and onOrderCancelEvent read
     * this new list.
     */
    private void onShopBusLoaded(ArrayList list) {
        goodsBeans = list;
        goodsLoaded = true;
        payAdapter.replaceItems(list, true);
        checkAddressRequired(goodsBeans);
    }

    /**
     * Applies the same rule as onCreate: any value other than "1" skips the agreement preview.
     */
    private void onConfigLoaded(ConfigBean configBean) {
        skipAgreementRead = !"1".equals(configBean.getConfigValue());
    }

    private void showBindWxWithoutAnim() {
        updateBindWxVisibility(false);
    }

    private void showBindWxWithAnim() {
        updateBindWxVisibility(true);
    }

    /**
     * Shows the floating WeChat-bind bar when ViewUtil.isViewVisible does not report payWXView as
     * visible, and hides the bar when it does. Users whose getBindWechat() is 1 are left
     * untouched. The animated path runs only when the bar would really change state; otherwise
     * visibility is set directly.
     */
    private void updateBindWxVisibility(boolean isAnim) {
        if (UserInformation.getInstance().getBindWechat() == 1) {
            return;
        }
        // The animation helper is created lazily and only for the animated path; the direct path
        // never needs it.
        if (isAnim && animationUtil == null) {
            animationUtil = new CourseDetailAnimationUtil(PayNotGiftActivity.this);
        }
        if (ViewUtil.isViewVisible(this, payWXView, 0)) {
            // Animating only from VISIBLE keeps the hide animation from replaying on every scroll
            // event while the bar is already gone.
            if (isAnim && wxBindRootContainer.getVisibility() == View.VISIBLE) {
                animationUtil.hide(wxBindRootContainer);
            } else {
                wxBindRootContainer.setVisibility(View.GONE);
            }
        } else {
            if (isAnim && wxBindRootContainer.getVisibility() == View.GONE) {
                animationUtil.show(wxBindRootContainer);
            } else {
                wxBindRootContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds views and sets up both adapters. It must run before bindClickListeners, which attaches
     * listeners to these fields.
     */
    private void initView() {
        scrollView = findViewById(R.id.scroll_view);
        totalPriceView = findViewById(R.id.total_price_view);
        payButton = findViewById(R.id.pay_view);
        payWXView = findViewById(R.id.wx_view);
        giftMessageView = findViewById(R.id.gift_view);
        preCourseView = findViewById(R.id.layoutPayGiftPreCourseView);
        goView = findViewById(R.id.go_view);
        wxBindRootContainer = findViewById(R.id.wx_bind_root_container);
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        payAdapter = new PayAdapter(PayNotGiftActivity.this);
        // addPurchase may be null when the launching Intent did not include it.
        payAdapter.setPreconditionList(addPurchase);
        payAdapter.setOnExpendClickListener(this);
        recyclerView.setAdapter(payAdapter);
        agreementRemindView = findViewById(R.id.agreement_view);
        addressView = findViewById(R.id.order_address_view);
        bottomContainer = findViewById(R.id.bottom_container);
        emptyContainer = findViewById(R.id.empty_container);
        goView = findViewById(R.id.go_view);
        payDiscountRecyclerView = findViewById(R.id.pay_recycleView);
        payOrderDiscountAdapter = new PayOrderDiscountAdapter();
        payDiscountRecyclerView.setAdapter(payOrderDiscountAdapter);
        packBuyBackView = findViewById(R.id.tv_pay_tips);
        agreementSelectView = findViewById(R.id.agreement_select_view);
        // The price text shrinks uniformly between 10sp and 20sp in 1sp steps, so long totals
        // still fit.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(totalPriceView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(totalPriceView, 10, 20, 1, TypedValue.COMPLEX_UNIT_SP);
    }


    /**
     * Wires the click targets, the WeChat bind callback, the scroll-driven bar check and the three
     * discount row links.
     */
    private void bindClickListeners() {
        payButton.setOnClickListener(this);
        goView.setOnClickListener(this);
        agreementSelectView.setOnClickListener(this);
        wxBindRootContainer.setOnClickListener(this);
        payWXView.setOnPayWXViewListener(new PayWXView.OnPayWXViewListener() {
            @Override
            public void onBindSucceeded() {
                // This path can run before any scroll has created the helper, so it creates one
                // when needed.
                if (animationUtil == null) {
                    animationUtil = new CourseDetailAnimationUtil(PayNotGiftActivity.this);
                }
                animationUtil.hide(wxBindRootContainer);
            }
        });
        // Every scroll change re-runs the animated bar check.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    updateBindWxVisibility(true);
                });

        // The listeners are Kotlin function types, so each Java lambda returns null to satisfy the
        // Unit return.
        payOrderDiscountAdapter.setVerticalDiscountsClickListener((buttonText, mediaType) -> {
            DiscountDetailListActivity.Companion.start(PayNotGiftActivity.this, packBuyReducedList);
            return null;
        });

        // Passes the current coupon lists, goods and taoKe value. A result with
        // COUPON_REQUEST_CODE is handled in onActivityResult.
        payOrderDiscountAdapter.setCouponClickListener((buttonText, mediaType) -> {
            CouponDiscountActivity.Companion.start(PayNotGiftActivity.this, availableCoupons, unAvailableCoupons, goodsBeans, taoKeArray);
            return null;
        });

        payOrderDiscountAdapter.setPkDiscountsClickListener((buttonText, mediaType) -> {
            PKDiscountDetailListActivity.Companion.start(PayNotGiftActivity.this, buttonText);
            return null;
        });
    }

    /**
     * Prefixes the currency string resource to the trimmed actualPayment. Unlike
     * formatPayableAmount, it does not replace non-positive values with 0.
     */
    private void refreshTotalPrice() {
        String priceText = getResources().getString(R.string.renminbi) +
                PriceUtil.trimTrailingZeros(String.valueOf(actualPayment));
        totalPriceView.setText(priceText);
    }

    /**
     * Always turns the fail view off first. SUCCESSCODE shows the content and the bottom bar, 430
     * shows only the empty container, and any other code hides all three.
     */
    private void updateViewState(int responseCode) {
        toggleFailView(false);
        if (responseCode == ResponseBean.SUCCESSCODE) {
            scrollView.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else if (responseCode == 430) {
            scrollView.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the answers as JSON with a type value of 1.
     */
    private void submitQuestionFeedback(List<QuestionFeedbackBean> questionFeedbackBeans) {
        orderCreatePresenter.submitIssuesFeedback(JsonUtils.toJson(questionFeedbackBeans), 1);
    }

    /**
     * The first button submits any answers and closes the page. The second stores the answers in
     * questionFeedbacks for createOrder. The third submits the answers and opens the intercept
     * dialog, which can reopen this one. An exception while building or showing the dialog is
     * caught with no action, so the page stays as it is.
     */
    private void showOrderQuestionDialog(OrderQuestionBean bean) {
        try {
            new OrderQuestionDialog.Builder()
                    .withBean(bean)
                    .withListener(new IOnQuestionDialogButtonListener<OrderQuestionDialog>() {
                        @Override
                        public void onSecondButtonClick(List<QuestionFeedbackBean> questionFeedbackBeans, OrderQuestionDialog dialog) {
                            dialog.dismiss();
                            questionFeedbacks = questionFeedbackBeans;
                        }

                        @Override
                        public void onFirstButtonClick(View view, List<QuestionFeedbackBean> questionFeedbackBeans, OrderQuestionDialog dialog) {
                            if (!questionFeedbackBeans.isEmpty()) {
                                submitQuestionFeedback(questionFeedbackBeans);
                            }
                            finish();
                        }

                        @Override
                        public void onThirdButtonClick(List<QuestionFeedbackBean> questionFeedbackBeans, OrderQuestionDialog dialog) {
                            dialog.dismiss();
                            submitQuestionFeedback(questionFeedbackBeans);
                            showQuestionInterceptDialog(bean);
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), "showGoodsQuestionDialog");
        } catch (Exception e) {
        }
    }

    /**
     * The left button closes the page. The right button shows the question dialog again with the
     * same bean, so the user can loop between the two dialogs.
     */
    private void showQuestionInterceptDialog(OrderQuestionBean bean) {
        new CommonTipsDialog.Builder()
                .setTitleText("温馨提示")
                .setLeftButtonText("我再想想")
                .setRightButtonText("重新答题")
                .setContentText(bean.getNotThroughPromptDesc())
                .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                    @Override
                    public void onLeftButtonClick(View view, CommonTipsDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onRightButtonClick(View view, CommonTipsDialog dialog) {
                        showOrderQuestionDialog(bean);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "showQuestionInterceptDialog");
    }

    /**
     * Marks the check done even when the bean is null or has no issues, so payment is unblocked
     * without any dialog in those cases.
     */
    @Override
    public void onQuestion(OrderQuestionBean questionBean) {
        questionsChecked = true;
        if (questionBean != null && !EmptyUtils.isEmpty(questionBean.getIssueList())) {
            showOrderQuestionDialog(questionBean);
        }
    }

    /**
     * Only sets questionsChecked, so this error does not hold back the pay gate.
     */
    @Override
    public void onContractError(int code, String msg) {
        questionsChecked = true;
    }

    /**
     * A null response or an empty order number only closes the loading dialog. Otherwise an
     * OrderCreateEvent carrying the pipe-joined ids is posted and the order number is stored.
     */
    @Override
    public void onOrderCreated(OrderCreateResponse orderCreateResponse) {
        dismissLoading();
        if (orderCreateResponse == null || TextUtils.isEmpty(orderCreateResponse.getOrderNo())) {
            return;
        }
        OrderCreateEvent event = new OrderCreateEvent();
        event.setGift(false);
        if (goodsIdsBuilder != null) {
            event.setGoodsIds(goodsIdsBuilder.toString());
        }
        EventBus.getDefault().post(event);
        orderNum = orderCreateResponse.getOrderNo();
        // mustPay 1 opens the payment method list. Any other value treats the order as needing no
        // payment: it posts a success event with mustPay false, opens the success page with the
        // contract sign flag, and finishes.
        if (orderCreateResponse.getMustPay() == 1) {
            requestPayList();
        } else {
            OrderPaySuccessEvent successEvent = new OrderPaySuccessEvent();
            successEvent.setOrderNum(orderNum);
            // These ids are comma-joined without |1, the same form PayUtil was given.
            successEvent.setOrderGoodsIds(joinGoodsIds(goodsBeans, false));
            successEvent.setOrderGift(false);
            successEvent.setMustPay(false);
            EventBus.getDefault().post(successEvent);
            startActivity(OrderPaySuccessActivity.newIntentWithSign(this, orderCreateResponse.getOrderNo(), false, contractValidBean.getHasNeedSign()));
            finish();
        }
    }

    /**
     * The presenter is created on first use and reused on later calls, for example when
     * submitOrder runs again after an order exists.
     */
    private void requestPayList() {
        if (EmptyUtils.isEmpty(payListPresenter)) {
            payListPresenter = new PayListPresenter(this, this);
        }
        payListPresenter.loadPayList();
    }

    /**
     * The amount comes from actualPayment, so the dialog shows the latest discount total. Choosing
     * a method starts payment, and closing the dialog leads to the order detail page.
     */
    @Override
    public void onPayListLoaded(List<PayBean> list) {
        String payableAmount = formatPayableAmount(actualPayment);
        if (EmptyUtils.isEmpty(payableAmount)) {
            return;
        }

        new PaySelectDialog.Builder()
                .setPayList(list)
                .setTotalAmount(payableAmount)
                .setCancelable(true)
                .setPayClickListener(this::onPaySelected)
                .setCloseClickListener(this::onOrderDetailClick)
                .build()
                .show(getSupportFragmentManager(), PayNotGiftActivity.class.getSimpleName());
    }

    @Override
    public void onPayListError(String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    /**
     * Pays for the order number stored at creation. The loading dialog stays up until a pay result
     * handler such as onOrderPaySuccessEvent dismisses it.
     */
    private void onPaySelected(String method) {
        showLoadingDialog();
        payUtil.createPayOrder(orderNum, method);
    }

    /**
     * The order already exists at this point, so closing the pay dialog opens its detail page and
     * ends this screen.
     */
    private void onOrderDetailClick(View view) {
        startActivity(OrderInfoActivity.newIntent(this, orderNum));
        finish();
    }

    /**
     * Shows the default address returned for the billing use type.
     */
    @Override
    public void onDefaultSet(AddressBean addressBean, int useType) {
        dismissLoading();
        addressView.setAddress(addressBean, true);
    }

    /**
     * This callback is where the page's follow-up loads start. It shows the content, requests the
     * cart list and config, and runs the contract check with isSubmit false, which then starts the
     * question lookup. It also shows or hides the agreement row, shows the WeChat view, hides the
     * gift message view and requests discounts.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        updateViewState(200);
        String goodsIds = goodsIdsBuilder.toString();
        couponPayPresenter.loadShopBus(goodsIds);
        couponPayPresenter.loadConfig(goodsIds);
        orderCreatePresenter.checkContractValid(goodsIdsBuilder.toString(), false);
        if (AgreementUtil.isAgreementEnabled()) {
            agreementRemindView.setVisibility(View.VISIBLE);
        } else {
            agreementRemindView.setVisibility(View.GONE);
        }
        payWXView.setVisibility(View.VISIBLE);
        giftMessageView.setVisibility(View.GONE);
        // The first bar check runs 100 ms later, without animation.
        new Handler().postDelayed(this::showBindWxWithoutAnim, 100);
        requestOrderDiscount();
    }

    /**
     * The server message is shown as a toast for every code. 414 requests discounts again. 402
     * reconciles goods status. Any other code only closes the loading dialog.
     */
    @Override
    public void onShopBusList(int responseCode, String message, List<ShopBusBean> finalGoodsBeans) {
        ToastUtils.showToast(message);
        if (responseCode == 414) {
            dismissLoading();
            requestOrderDiscount();
        } else if (responseCode == 402) {
            dismissLoading();
            if (finalGoodsBeans == null || finalGoodsBeans.isEmpty()) {
                return;
            }

            // One set per status. They are filled only with ids whose status actually changed,
            // then posted together in a GoodsStopEvent.
            Set<String> stopSet = new HashSet<>();
            Set<String> purChasedSet = new HashSet<>();
            Set<String> haltSalesSet = new HashSet<>();
            Set<String> normalSet = new HashSet<>();
            Set<String> notSaleSet = new HashSet<>();

            // Sync the adapter's goods status with the server's and collect changed ids by status
            boolean hasChange = false;
            // Compares every adapter row with every server row, so the cost is rows times server
            // rows. A matching id with a different status updates the row in place.
            for (int i = 0; i < payAdapter.getItemCount(); i++) {
                ShopBusBean currentBean = payAdapter.getItem(i);
                for (int j = 0; j < finalGoodsBeans.size(); j++) {
                    ShopBusBean finalBean = finalGoodsBeans.get(j);
                    if (currentBean.getGoodsId().equals(finalBean.getGoodsId())
                            && currentBean.getGoodsStatus() != finalBean.getGoodsStatus()) {
                        currentBean.setGoodsStatus(finalBean.getGoodsStatus());
                        // 0 goes to normalSet, 3 to purChasedSet, 1 to stopSet, 4 to haltSalesSet
                        // and 5 to notSaleSet. Any other status still updates the row and counts
                        // as a change, but joins no set.
                        if (finalBean.getGoodsStatus() == 0) {
                            normalSet.add(finalBean.getGoodsId());
                        } else if (finalBean.getGoodsStatus() == 3) {
                            purChasedSet.add(finalBean.getGoodsId());
                        } else if (finalBean.getGoodsStatus() == 1) {
                            stopSet.add(finalBean.getGoodsId());
                        } else if (finalBean.getGoodsStatus() == 4) {
                            haltSalesSet.add(finalBean.getGoodsId());
                        } else if (finalBean.getGoodsStatus() == 5) {
                            notSaleSet.add(finalBean.getGoodsId());
                        }
                        hasChange = true;
                    }
                }
            }

            // The adapter is refreshed and the event posted only when at least one status changed.
            if (hasChange) {
                payAdapter.notifyDataSetChanged();
                GoodsStopEvent goodsStopEvent = new GoodsStopEvent();
                goodsStopEvent.setStopSet(stopSet);
                goodsStopEvent.setHaltSalesSet(haltSalesSet);
                goodsStopEvent.setPurchasedSet(purChasedSet);
                goodsStopEvent.setNormalSet(normalSet);
                goodsStopEvent.setNotSaleSet(notSaleSet);
                EventBus.getDefault().post(goodsStopEvent);
            }
        } else {
            dismissLoading();
        }
    }

    /**
     * When the default address lookup fails, the address view is given null.
     */
    @Override
    public void onDefaultError(String message, int useType) {
        dismissLoading();
        addressView.setAddress(null, true);
    }

    /**
     * A network error shows the fail view. Other codes go through updateViewState, so 430 shows
     * the empty state and anything else blanks the page.
     */
    @Override
    public void onOrderCreateError(int responseCode, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
        if (responseCode == CustomException.NETWORK_ERROR) {
            toggleFailView(true);
        } else {
            updateViewState(responseCode);
        }
    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onAgreementLoaded(AgreementResponse response) {
    }

    @Override
    public void onCouponPaid(CouponResponse response) {
    }

    @Override
    public void onPayError(int code, String msg) {
    }

    @Override
    public String getPageTag() {
        return "confirmOrderPage";
    }

    /**
     * The confirm click is recorded before any check, so blocked taps are logged as well.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_view) {
            StatisticsDataBean dataBean = new StatisticsDataBean();
            dataBean.setClickTag("confirmOrderClick");
            StatisticsRoomManager.getInstance(v.getContext()).recordClickEvent(dataBean);

            // With the agreement feature on, payment needs the box in agreementRemindView to be
            // ticked first.
            if (AgreementUtil.isAgreementEnabled() && !agreementRemindView.isAgreementSelected()) {
                ToastUtils.showToast("请先仔细阅读协议内容");
            } else {
                // All four async results must be in. If any is missing, the user gets the
                // slow-network toast instead of a partial submit.
                if (contractValidBean != null && questionsChecked && goodsLoaded && orderPayDiscountBean != null) {
                    // When signing is needed, the contract is checked again with isSubmit true.
                    // onContractChecked then routes to the real-name, grant or sign step before
                    // submitOrder runs.
                    if (isNeedSign()) {
                        orderCreatePresenter.checkContractValid(goodsIdsBuilder.toString(), true);
                    } else {
                        submitOrder();
                    }
                } else {
                    showNetworkSlowToast();
                }
            }
        } else if (v.getId() == R.id.go_view) {
            // Leaves for the order list and closes this screen.
            startActivity(OrderListActivity.getStartIntent(this));
            this.finish();
        } else if (v.getId() == R.id.wx_bind_root_container) {
            // Forwards the tap on the floating bar to the bind container inside payWXView.
            if (payWXView != null && payWXView.getWxBindContainer() != null) {
                payWXView.getWxBindContainer().performClick();
            }
        } else if (v.getId() == R.id.agreement_select_view) {
            // Unticking always toggles at once. Ticking toggles at once when the preview is
            // skipped, when no agreement HTML is stored, or when that HTML has no link. Otherwise
            // it opens the first link and leaves the box unticked until an AgreeReadEvent ticks
            // it.
            if (contractValidBean == null) {
                showNetworkSlowToast();
                return;
            }
            if (!agreementSelectView.isSelected()) {
                if (skipAgreementRead) {
                    agreementSelectView.setSelected(!agreementSelectView.isSelected());
                } else {
                    // Reads the agreement HTML that onContractChecked cached under this key.
                    String contractRichText = SharedPreferenceUtil.getStringWithDefault(
                            "agreement_pay_remind", "");
                    if (EmptyUtils.isEmpty(contractRichText)) {
                        agreementSelectView.setSelected(!agreementSelectView.isSelected());
                    } else {
                        String link = extractUrlFromHtml(contractRichText);
                        if (EmptyUtils.isEmpty(link)) {
                            agreementSelectView.setSelected(!agreementSelectView.isSelected());
                        } else {
                            // Example: link L, user 7 and goods 11|12 give
                            // L?dkaUserId=7&goodsIdStr=11|12. The values are appended without
                            // encoding.
                            String url = link + "?dkaUserId=" + UserInformation.getInstance().getDkaUserId()
                                    + "&goodsIdStr=" + goodsIdsBuilder.toString();
                            WebViewLauncher.create(this)
                                    .setUrl(url)
                                    .setActivityClass(WebAgreementActivity.class)
                                    .start();
                        }
                    }
                }
            } else {
                agreementSelectView.setSelected(!agreementSelectView.isSelected());
            }
        }
    }

    /**
     * Parses the HTML into spans and returns the first URLSpan's target. It returns an empty
     * string when there is no link or when parsing throws.
     */
    private String extractUrlFromHtml(String html) {
        try {
            Spanned spanned = Html.fromHtml(html);
            SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
            URLSpan[] spans = ssb.getSpans(0, ssb.length(), URLSpan.class);
            if (spans.length > 0) {
                return spans[0].getURL();
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Signing is needed only when a contract bean exists and its hasNeedSign is exactly 1.
     */
    private boolean isNeedSign() {
        if (contractValidBean == null) {
            return false;
        }
        return contractValidBean.getHasNeedSign() == 1;
    }

    /**
     * An address is checked only when one is required. Once orderNum is set, this just reopens the
     * payment list, so no further createOrder call is made from this screen.
     */
    private void submitOrder() {
        if (addressRequired && TextUtils.isEmpty(addressView.getAddressId())) {
            ToastUtils.showToast("请填写收货地址");
            return;
        }

        if (!TextUtils.isEmpty(orderNum)) {
            try {
                requestPayList();
            } catch (Exception e) {
                XLog.logVerbose("类型转换");
            }
        } else {
            showLoadingDialog();
            // Answers kept from the question dialog, or an empty string when none were kept.
            String feedbackJson = EmptyUtils.isEmpty(questionFeedbacks) ? "" : JsonUtils.toJson(questionFeedbacks);
            // Goods here carry |1 per item, for example 11|1,12|1, and use the current goodsBeans.
            // The coupon ids keep their pipe separators.
            orderCreatePresenter.createOrder(joinGoodsIds(goodsBeans, true), addressView.getAddressId(),
                    couponIdsBuilder.toString(), "1", orderChannelId, channelId, packBuyBonusIds,
                    feedbackJson, isGiftPackBuyMaterial, addPkPurchaseBuilder.toString(), gradeId, goodsRelatItemStr, packBuyId);
        }
    }

    private void showNetworkSlowToast() {
        ToastUtils.showToast(getResources().getString(R.string.text_network_slow));
    }

    private String joinGoodsIds(ArrayList<ShopBusBean> beans, boolean isSubmit) {
        StringBuilder goodsIdsBuilder = new StringBuilder();
        for (int i = 0; i < beans.size(); i++) {
            goodsIdsBuilder.append(beans.get(i).getGoodsId());
            if (isSubmit) {
                goodsIdsBuilder.append("|1");
            }
            if (i != (beans.size() - 1)) {
                goodsIdsBuilder.append(",");
            }
        }
        if (EmptyUtils.isNotEmpty(taoKeArray)) {
            goodsIdsBuilder.append("@");
            goodsIdsBuilder.append(taoKeArray);
        }
        return goodsIdsBuilder.toString().trim();
    }

    /**
     * The order still exists after a failed payment, so the user is taken to its detail page.
     */
    @Override
    public void onPayFailed(String orderNo) {
        startActivity(OrderInfoActivity.newIntent(PayNotGiftActivity.this, orderNo));
        finish();
    }

    /**
     * A successful WeChat result asks PayUtil to finish the stored order in the background. A
     * failure opens that order's details and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        if (event.isSuccess()) {
            showLoadingDialog();
            payUtil.payInBackgroundWithOrder(orderNum);
        } else {
            startActivity(OrderInfoActivity.newIntent(PayNotGiftActivity.this, orderNum));
            finish();
        }
    }

    /**
     * Any AddressBean posted on the bus replaces the shown address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressEvent(AddressBean address) {
        addressView.setAddress(address, true);
    }

    /**
     * Rebuilds pipe-joined ids from the current goodsBeans, without the taoKe suffix, and
     * validates the order again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCancelEvent(OrderCancelEvent event) {
        StringBuilder goodsIds = new StringBuilder();
        for (int i = 0; i < goodsBeans.size(); i++) {
            goodsIds.append(goodsBeans.get(i).getGoodsId());
            if (i != (goodsBeans.size() - 1)) {
                goodsIds.append("|");
            }
        }
        orderCreatePresenter.validateOrder(goodsIds.toString(), OrderBean.ORDERTYPEMINE);
    }

    /**
     * Only events with mustPay true lead to the success page here. The no-pay path in
     * onOrderCreated navigates by itself, and both cases close the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent event) {
        dismissLoading();
        if (event.isMustPay()) {
            startActivity(OrderPaySuccessActivity.newIntentWithSign(this, event.getOrderNum(),
                    false, contractValidBean.getHasNeedSign()));
            finish();
        }
    }

    /**
     * A new default lookup runs only when the deleted address is the one shown. addressPresenter
     * exists only after an address was required.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAddressEvent(AddressDeleteEvent event) {
        if (!TextUtils.isEmpty(addressView.getAddressId()) && addressView.getAddressId().equals(event.getAddressId())) {
            if (addressPresenter != null) {
                addressPresenter.queryDefaultAddress(AddressPresenter.USE_TYPE_BILLING);
            }
        }
    }

    /**
     * Marks the agreement as read, so later ticks skip the preview, and ticks the box now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadAgreeComplete(AgreeReadEvent event) {
        skipAgreementRead = true;
        agreementSelectView.setSelected(true);
    }

    /**
     * Shows the loading dialog and validates the pipe-joined ids with the ORDERTYPEMINE type.
     */
    @Override
    public void loadData() {
        showLoadingDialog();
        orderCreatePresenter.validateOrder(goodsIdsBuilder.toString(), OrderBean.ORDERTYPEMINE);
    }

    /**
     * Only the first item can adopt a gift-pack material flag, and only when the Intent flag was
     * 0. Any physical item, or any physical gift inside an item, makes an address required. The
     * break in the gift loop leaves only that inner loop, and scanning of later items cannot undo
     * the result.
     */
    public void checkAddressRequired(ArrayList<ShopBusBean> finalGoodsBeans) {
        for (int i = 0; i < finalGoodsBeans.size(); i++) {
            ShopBusBean bean = finalGoodsBeans.get(i);
            if (i == 0 && isGiftPackBuyMaterial == 0 && bean.getIsGiftPackBuyMaterial() != 0) {
                isGiftPackBuyMaterial = bean.getIsGiftPackBuyMaterial();
                addressRequired = true;
                break;
            }
            if (bean.getGoodsType() == GoodsTypeConstans.PHYSICAL) {
                addressRequired = true;
                break;
            }
            List<GiftBean> giftGoodsList = bean.getGiftGoodsList();
            if (giftGoodsList != null && !giftGoodsList.isEmpty()) {
                for (int k = 0; k < giftGoodsList.size(); k++) {
                    if (giftGoodsList.get(k).getGoodsType() == GoodsTypeConstans.PHYSICAL) {
                        addressRequired = true;
                        break;
                    }
                }
            }
        }

        // A flag that was already true from the Intent also leads here. Each call creates a new
        // AddressPresenter and requests the default billing address.
        if (addressRequired) {
            addressView.setVisibility(View.VISIBLE);
            addressPresenter = new AddressPresenter(PayNotGiftActivity.this, null, null, PayNotGiftActivity.this);
            addressPresenter.queryDefaultAddress(AddressPresenter.USE_TYPE_BILLING);
        } else {
            addressView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when offline. Pipes become commas, so 11|12@t is sent as 11,12@t and coupon ids
     * 5|6 as 5,6, while the PK ids keep their pipes.
     */
    public void requestOrderDiscount() {
        if (NetUtils.isNetworkAvailable(this)) {
            showLoadingDialog();
            couponPayPresenter.loadOrderDiscount(goodsIdsBuilder.toString().replace("|", ","),
                    couponIdsBuilder.toString().replace("|", ","),
                    addPkPurchaseBuilder.toString(),
                    gradeId
            );
        }
    }

    /**
     * Only COUPON and VERTICAL_DISCOUNTS rows with non-empty details are parsed. A later row can
     * overwrite the values set by an earlier one.
     */
    public void applyDiscountItems(OrderPayDiscountBean discountBean) {
        if (EmptyUtils.isNotEmpty(discountBean) && EmptyUtils.isNotEmpty(discountBean.getOrderAmountResultList())) {
            for (OrderPayDiscountItem pair : discountBean.getOrderAmountResultList()) {
                if (TextUtils.equals(pair.getAmountType(), "COUPON") || TextUtils.equals(pair.getAmountType(), "VERTICAL_DISCOUNTS")) {
                    if (EmptyUtils.isNotEmpty(pair.getAmountDetails())) {
                        parseMarketResult(pair.getAmountDetails());
                    }
                }
            }
        }
    }

    /**
     * An empty actual payment keeps the previous total. Double.parseDouble throws
     * NumberFormatException on text it cannot parse.
     */
    public void applyDiscountBean(OrderPayDiscountBean orderPayDiscountBeans) {
        if (EmptyUtils.isNotEmpty(orderPayDiscountBeans.getActualPayment())) {
            actualPayment = Double.parseDouble(orderPayDiscountBeans.getActualPayment());
            refreshTotalPrice();
        }

        if (EmptyUtils.isEmpty(orderPayDiscountBeans.getPackBuyBackMsg())) {
            packBuyBackView.setVisibility(View.GONE);
        } else {
            packBuyBackView.setVisibility(View.VISIBLE);
            packBuyBackView.setText(orderPayDiscountBeans.getPackBuyBackMsg());
        }

        // The adapter list is replaced only when the new list is non-empty, so an empty result
        // keeps the old rows on screen.
        if (EmptyUtils.isNotEmpty(orderPayDiscountBeans.getOrderAmountResultList())) {
            payOrderDiscountAdapter.setList(orderPayDiscountBeans.getOrderAmountResultList());
        }

        applyDiscountItems(orderPayDiscountBeans);
    }

    /**
     * Resets every value the discount parsing fills, so the next response starts from nothing.
     */
    public void clearSelections() {
        packBuyReducedList.clear();
        packBuyBonusIds = "";
        availableCoupons.clear();
        unAvailableCoupons.clear();
        couponIdsBuilder.delete(0, couponIdsBuilder.length());
    }

    /**
     * Appends to couponIdsBuilder rather than resetting it, so callers clear it first. Example:
     * records 5 (selectUse 1), 6 (0) and 7 (1) give 5|7.
     */
    public void buildCouponIds(List<CouponBean> couponBeans) {
        List<Integer> beans = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(couponBeans)) {
            for (int i = 0; i < couponBeans.size(); i++) {
                if (couponBeans.get(i).getSelectUse() == 1) {
                    beans.add(couponBeans.get(i).getCouponRecordId());
                }
            }

            if (EmptyUtils.isNotEmpty(beans)) {
                for (int i = 0; i < beans.size(); i++) {
                    couponIdsBuilder.append(beans.get(i));
                    if (i != (beans.size() - 1)) {
                        couponIdsBuilder.append("|");
                    }
                }
            }
        }
    }

    /**
     * Each field is applied only when present, so a missing field keeps whatever clearSelections
     * or an earlier row left. The available list also rebuilds the coupon id string from its
     * selectUse flags.
     */
    public void parseMarketResult(String amountDetails) {
        OrderMarketResultBean orderMarketResultBean = JsonUtils.fromJson(amountDetails, OrderMarketResultBean.class);
        if (EmptyUtils.isNotEmpty(orderMarketResultBean) && EmptyUtils.isNotEmpty(orderMarketResultBean.getPackBuyBonusIds())) {
            packBuyBonusIds = orderMarketResultBean.getPackBuyBonusIds();
        }

        if (EmptyUtils.isNotEmpty(orderMarketResultBean) && EmptyUtils.isNotEmpty(orderMarketResultBean.getPackBuyReducedList())) {
            packBuyReducedList.clear();
            packBuyReducedList.addAll(orderMarketResultBean.getPackBuyReducedList());
        }

        if (EmptyUtils.isNotEmpty(orderMarketResultBean) && EmptyUtils.isNotEmpty(orderMarketResultBean.getAvailableList())) {
            availableCoupons.clear();
            availableCoupons.addAll(orderMarketResultBean.getAvailableList());
            couponIdsBuilder.delete(0, couponIdsBuilder.length());
            buildCouponIds(availableCoupons);
        }

        if (EmptyUtils.isNotEmpty(orderMarketResultBean) && EmptyUtils.isNotEmpty(orderMarketResultBean.getUnAvailableList())) {
            unAvailableCoupons.clear();
            unAvailableCoupons.addAll(orderMarketResultBean.getUnAvailableList());
        }
    }

    /**
     * A completed contract authorization goes straight to the sign dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContractAuthComplete(ContractAuthEvent event) {
        showSignAgreementDialog();
    }

    @Override
    public void onMessage(String message) {
        showLoadingMessage(message);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * A null bean shows the failure dialog, whose confirm button closes the page. Otherwise the
     * bean is stored on both paths.
     */
    @Override
    public void onContractChecked(ContractValidBean contractValidBean, boolean isSubmit) {
        if (contractValidBean == null) {
            showContractFailDialog();
            return;
        }
        if (!isSubmit) {
            this.contractValidBean = contractValidBean;
            // The HTML is cached for the agreement tick handler and shown with the user and goods
            // query appended.
            if (!EmptyUtils.isEmpty(contractValidBean.getAgreementContent())) {
                SharedPreferenceUtil.putString("agreement_pay_remind", contractValidBean.getAgreementContent());
                agreementRemindView.setAgreementTextWithSuffix(contractValidBean.getAgreementContent(), true,
                        "?dkaUserId=" + UserInformation.getInstance().getDkaUserId() + "&goodsIdStr=" + goodsIdsBuilder.toString());
            }
            // Reset before asking, so the pay button stays blocked until onQuestion or
            // onContractError answers for this check.
            questionsChecked = false;
            orderCreatePresenter.loadIssuesInfo(goodsIdsBuilder.toString());
        } else {
            this.contractValidBean = contractValidBean;
            // On a submit check, hasAuth 1 shows the real-name prompt. Otherwise hasNeedGrant 1
            // opens the grant page with the goods ids as JSON. In all other cases the sign dialog
            // opens, and its confirm button calls submitOrder.
            if (contractValidBean.getHasAuth() == 1) {
                showRealNameDialog();
            } else if (contractValidBean.getHasNeedGrant() == 1) {
                // If put throws, the JSON object stays empty and the page opens without the goods
                // id.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("goodsId", goodsIdsBuilder.toString());
                } catch (JSONException e) {
                }
                WebViewLauncher.create(this)
                        .setUrl(contractValidBean.getGrantUrl())
                        .setJsonParams(jsonObject.toString())
                        .setActivityClass(WebRealNameActivity.class)
                        .start();
            } else {
                showSignAgreementDialog();
            }
        }
    }

    /**
     * Any contract check error shows the same failure dialog, whose confirm button closes the
     * page.
     */
    @Override
    public void onError(int code, String message) {
        showContractFailDialog();
    }

    /**
     * Confirming the statement closes the dialog and submits the order, which still checks the
     * address first.
     */
    private void onSignAgreementConfirm(View view, StatementSignAgreementDialog dialog) {
        dialog.dismiss();
        submitOrder();
    }

    /**
     * Reads the three statements from contractValidBean, so it needs a prior contract check that
     * returned a bean.
     */
    private void showSignAgreementDialog() {
        new StatementSignAgreementDialog.Builder()
                .setTipText(contractValidBean.getStatement1())
                .setDescText(contractValidBean.getStatement2())
                .setContentText(contractValidBean.getStatement3())
                .setRightButtonListener(this::onSignAgreementConfirm)
                .build()
                .show(getSupportFragmentManager(), PayNotGiftActivity.class.toString());
    }

    /**
     * Opens the auth URL with the goods ids as JSON. The order itself is not submitted here.
     */
    private void onRealNameAuthClick(View view, InfoConfirmDialog dialog) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsIdsBuilder.toString());
        } catch (JSONException e) {
        }
        WebViewLauncher.create(this)
                .setUrl(contractValidBean.getAuthUrl())
                .setJsonParams(jsonObject.toString())
                .setActivityClass(WebRealNameActivity.class)
                .start();
    }

    /**
     * Builds the prompt from prompt1, then prompt2 and prompt3 on separate lines. The left button
     * only carries its text.
     */
    private void showRealNameDialog() {
        new InfoConfirmDialog.Builder()
                .setLeftButtonText("取消")
                .setRightButtonListener(this::onRealNameAuthClick)
                .setTitle("实名认证提示")
                .setSubtitle(contractValidBean.getPrompt1())
                .setContent(contractValidBean.getPrompt2() + "\n" + contractValidBean.getPrompt3())
                .build()
                .show(getSupportFragmentManager(), PayNotGiftActivity.class.toString());
    }

    /**
     * Shows a single-button alert, and its confirm button closes the page.
     */
    private void showContractFailDialog() {
        new CommonTipsDialog.Builder()
                .setTitleText(getResources().getString(R.string.text_contract_valid_fail_alert))
                .setRightButtonText(getResources().getString(R.string.confirm))
                .setRightButtonListener(this::onContractFailConfirm)
                .build()
                .show(getSupportFragmentManager(), PayNotGiftActivity.class.toString());
    }

    private void onContractFailConfirm(View view, CommonTipsDialog dialog) {
        finish();
    }

    /**
     * Re-checks the floating bar with animation 100 ms after a row is expanded or collapsed.
     */
    @Override
    public void onExpendChanged(boolean isExpend, int managerPosition) {
        new Handler().postDelayed(this::showBindWxWithAnim, 100);
    }

    /**
     * Unregisters from EventBus to match observeLiveData, and releases PayUtil when one was
     * created.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (payUtil != null) {
            payUtil.destroy();
        }
        // Cleared on destroy.
        skipAgreementRead = false;
        super.onDestroy();
    }

    /**
     * Handles the coupon picker result. A non-empty selection replaces availableCoupons and
     * rebuilds the coupon ids.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == CouponDiscountActivityKt.COUPON_REQUEST_CODE) {
                ArrayList<CouponBean> couponBeans = (ArrayList<CouponBean>) data.getSerializableExtra("coupon_choice_result");
                OrderPayDiscountBean orderPayDiscountBean = (OrderPayDiscountBean) data.getSerializableExtra("coupon_choice_amount");
                if (EmptyUtils.isNotEmpty(couponBeans)) {
                    availableCoupons.clear();
                    availableCoupons.addAll(couponBeans);
                    couponIdsBuilder.delete(0, couponIdsBuilder.length());
                    buildCouponIds(availableCoupons);
                }

                // The returned bean is applied without clearSelections, so pack-buy values already
                // parsed stay unless its details overwrite them.
                if (EmptyUtils.isNotEmpty(orderPayDiscountBean)) {
                    applyDiscountBean(orderPayDiscountBean);
                }
            }
        }
    }
}
