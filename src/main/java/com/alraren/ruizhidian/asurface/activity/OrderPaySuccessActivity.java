/*
 * Shows the screen after an order is paid. onCreate reads the order number, a back flag and a
 * signing flag from the intent, builds the views and wires one shared click handler. It then asks
 * OrderPaySuccessPresenter for pack-buy goods, order info and order status, and observes their
 * LiveData results to toggle buttons, show the benefits area or open a dialog. A separate
 * ContractValidPresenter reloads the user's contract status on every resume. Contract lookups come
 * back through onSignContract and onContractLoaded, and an EventBus sign-success event updates the
 * study button.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.IOrderPaySuccess;
import com.alraren.ruizhidian.asurface.iview.UserContractStatusView;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.ContractDetailBean;
import com.alraren.ruizhidian.bean.ContractToSignBean;
import com.alraren.ruizhidian.bean.OrderInfoQueryBean;
import com.alraren.ruizhidian.bean.PackBuyInfoListBean;
import com.alraren.ruizhidian.bean.UserContractStatusBean;
import com.alraren.ruizhidian.bean.event.AgeementSignSuccessEvent;
import com.alraren.ruizhidian.bean.event.StartMinePkEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.ContractValidPresenter;
import com.alraren.ruizhidian.presenter.OrderPaySuccessPresenter;
import com.alraren.ruizhidian.utils.AgreementUtil;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsScrollDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPaySuccessActivity extends BaseActivity implements IOrderPaySuccess, View.OnClickListener, UserContractStatusView {
    private TextView orderView;
    private TextView homeView;
    private TextView studyView;
    private TextView descView;
    private TextView moreBenefitsView;
    private LinearLayout bottomLayout;
    private LinearLayout agreementLayout;
    private TextView cancelGrantView;
    private TextView seeContractView;
    private TextView minePkView;
    private TextView invoiceView;
    private TextView invoiceTipView;

    /**
     * orderNum, needBack and hasNeedSign are read from the intent in onCreate and never change
     * afterwards.
     */
    private String orderNum;
    private boolean needBack;
    /**
     * Set only when onSignContract finds exactly one contract; it is saved under CONTRACT_ID in
     * shared preferences once that contract's detail has a URL.
     */
    private long contractId;
    private int hasNeedSign;

    /**
     * Filled from the pack-buy goods result. Its size decides whether a more-benefits click opens
     * a chooser dialog (more than one pack) or a single detail screen (exactly one).
     */
    private ArrayList<PackBuyInfoListBean> packBuyList;

    private OrderPaySuccessPresenter payPresenter;
    private ContractValidPresenter contractValidPresenter;
    /**
     * Set true when the sign-success event arrives.
     */
    private boolean agreementSigned = false;

    private void initView() {
        orderView = findViewById(R.id.order_view);
        homeView = findViewById(R.id.home_view);
        studyView = findViewById(R.id.study_view);
        descView = findViewById(R.id.desc_view);
        minePkView = findViewById(R.id.minepk_view);
        bottomLayout = findViewById(R.id.bottom_layout);
        moreBenefitsView = findViewById(R.id.more_benefits_text);
        agreementLayout = findViewById(R.id.agreementLl);
        cancelGrantView = findViewById(R.id.cancel_grant_view);
        seeContractView = findViewById(R.id.see_contract_view);
        invoiceView = findViewById(R.id.invoice_view);
        invoiceTipView = findViewById(R.id.tv_invoice_tip);
        titleLayout.setTvRightTitle("回首页");
        titleLayout.setTvRightTitleColor(R.color.rgbff5871);
        titleLayout.setTvRightTitleClickListener(this);

        // An effect value of 1 blanks the tip text and hides the invoice button. Any other value
        // shows the configured tip text and the button.
        ConfigBean invoiceLinkBean = UserConfigInfoManager.getInstance().getConfig("PAY_SUCCESS_INVOICE_LINK");
        ConfigBean invoiceTipBean = UserConfigInfoManager.getInstance().getConfig("PAY_SUCCESS_INVOICE_DESC");
        if (invoiceTipBean.getEffect() == 1) {
            invoiceTipView.setText("");
        } else {
            invoiceTipView.setText(invoiceTipBean.getConfigValue());
        }
        if (invoiceLinkBean.getEffect() == 1) {
            invoiceView.setVisibility(View.GONE);
        } else {
            invoiceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts no hasNeedSign extra, so onCreate reads it as 0 and the agreement area stays hidden.
     */
    public static Intent newIntent(Context context, String orderNum, boolean needBack) {
        Intent intent = new Intent(context, OrderPaySuccessActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("needBack", needBack);
        return intent;
    }

    /**
     * Same as newIntent, but also passes hasNeedSign; only the value 1 makes the agreement area
     * visible.
     */
    public static Intent newIntentWithSign(Context context, String orderNum, boolean needBack, int hasNeedSign) {
        Intent intent = new Intent(context, OrderPaySuccessActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("needBack", needBack);
        intent.putExtra("hasNeedSign", hasNeedSign);
        return intent;
    }

    /**
     * 设置"去学习"按钮文案，并按是否需要签约显示协议区域
     */
    private void configureSignButtons() {
        studyView.setText("去学习");
        descView.setVisibility(View.GONE);
        if (1 == hasNeedSign) {
            agreementLayout.setVisibility(View.VISIBLE);
        } else {
            agreementLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when packBuyGoodsResultResponse fires. It closes the loading dialog and hides the
     * benefits area, but leaves packBuyList unchanged.
     */
    private void hideBottomLayout(ResponseBean response) {
        dismissLoading();
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onContractLoaded(ContractDetailBean detailBean) {
        dismissLoading();
        // An opCode of 2 together with contractGenerate 0 shows the agreement-creating notice
        // instead of a page. Otherwise a non-empty URL is opened after contractId is stored, and
        // an empty URL only closes the loading dialog.
        if (2 == detailBean.getOpCode() && 0 == detailBean.getContractGenerate()) {
            AgreementUtil.showAgreementOverTime(this, OrderPaySuccessActivity.class.getSimpleName(),
                    R.string.agreement_creating);
        } else if (!TextUtils.isEmpty(detailBean.getUrl())) {
            SharedPreferenceUtil.putLong("CONTRACT_ID", contractId);
            WebViewLauncher.create(this).setUrl(detailBean.getUrl()).start();
        }
    }

    @Override
    public void onPaySuccess() {
        dismissLoading();
    }

    @Override
    public void onUrlError(String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void showContractStatusError(int code, String msg) {
    }

    @Override
    public void showContractStatus(UserContractStatusBean statusBean) {
        // A null bean leaves the button as it is. Auth status 1 or 2 shows the already-cancelled
        // text and disables the button; any other status restores the cancel text and enables it,
        // so each resume can switch it either way.
        if (null == statusBean) {
            return;
        }
        if (statusBean.getAuthStatus() == 1 || statusBean.getAuthStatus() == 2) {
            cancelGrantView.setText(getString(R.string.text_has_cancel_sign_auth));
            cancelGrantView.setEnabled(false);
        } else {
            cancelGrantView.setText(getString(R.string.text_cancel_sign_auth));
            cancelGrantView.setEnabled(true);
        }
    }

    @Override
    public void onSignContract(ContractToSignBean contractToSignInfo) {
        // An empty result only closes the loading dialog. With exactly one contract, the id is
        // kept and the detail is requested, leaving the dialog open until onContractLoaded closes
        // it; any other count goes straight to the contract route.
        if (EmptyUtils.isEmpty(contractToSignInfo)) {
            dismissLoading();
            return;
        }
        if (contractToSignInfo.getContractNum() == 1) {
            contractId = contractToSignInfo.getContractId();
            payPresenter.getContractDetail(contractToSignInfo.getContractId());
        } else {
            dismissLoading();
            ARouter.getInstance().build("/dkzs/contract").navigation();
        }
    }

    // ---- EventBus ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreementSignSuccessEvent(AgeementSignSuccessEvent event) {
        // Delivered on the main thread, so the views can be changed here. The subscription is
        // registered in onCreate and removed in onDestroy.
        studyView.setText("去学习");
        descView.setVisibility(View.GONE);
        agreementSigned = true;
    }

    // ---- Click handling ----

    @Override
    public void onClick(View view) {
        // Every branch that does not return falls through to finish() below. So order, home,
        // study, single-pack benefits, PK, right-title and unknown clicks all close this screen
        // after acting, while the contract, invoice and multi-pack clicks keep it open.
        if (view.getId() == R.id.order_view) {
            // When needBack is true, the order-detail screen is not opened and the click only
            // closes this screen.
            if (!needBack) {
                startActivity(OrderInfoActivity.newIntent(this, orderNum));
            }
        } else if (view.getId() == R.id.home_view) {
            ARouter.getInstance().build("/dkzs/main").withInt("current_index", 0).navigation();
        } else if (view.getId() == R.id.study_view) {
            ARouter.getInstance().build("/dkzs/main").withInt("current_index", 2).navigation();
        } else if (view.getId() == R.id.more_benefits_text) {
            // With an empty list, the click only closes the screen. Two or more packs show a
            // chooser and keep the screen open; exactly one opens that pack's detail and then
            // closes it.
            if (EmptyUtils.isNotEmpty(packBuyList)) {
                if (packBuyList.size() > 1) {
                    AppUtils.showPackBuyListDialog(packBuyList, getSupportFragmentManager());
                    return;
                } else if (packBuyList.size() == 1) {
                    MoreBenefitsActivity.Companion.start(this, packBuyList.get(0).getPackBuyId());
                }
            }
        } else if (view.getId() == R.id.cancel_grant_view) {
            ARouter.getInstance().build("/dkzs/contract").navigation();
            return;
        } else if (view.getId() == R.id.see_contract_view) {
            ARouter.getInstance().build("/dkzs/contract").navigation();
            return;
        } else if (view.getId() == R.id.minepk_view) {
            ARouter.getInstance().build("/dkzs/main").withInt("current_index", 1).navigation();
            // The PK event is posted right after routing to index 1, the same pair of steps the
            // status dialog's right button uses.
            EventBus.getDefault().post(new StartMinePkEvent());
        } else if (view.getId() == R.id.tv_right_title) {
            ARouter.getInstance().build("/dkzs/main").withInt("current_index", 0).navigation();
        } else if (view.getId() == R.id.invoice_view){
            // The invoice link is read again at click time instead of being kept from initView.
            ConfigBean invoiceLinkBean = UserConfigInfoManager.getInstance().getConfig("PAY_SUCCESS_INVOICE_LINK");
            WebViewLauncher.create(this).setUrl(invoiceLinkBean.getConfigValue()).start();
            return;
        }
        finish();
    }

    // ---- Activity lifecycle ----

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_success);
        // Created before observeViewModel so the pack-buy observer always has a list to clear and
        // refill.
        packBuyList = new ArrayList<>();
        orderNum = getIntent().getStringExtra("orderNum");
        needBack = getIntent().getBooleanExtra("needBack", false);
        // Absent extras default to false and 0, which skips neither the order-detail click nor
        // hides anything beyond the agreement area.
        hasNeedSign = getIntent().getIntExtra("hasNeedSign", 0);
        initView();
        configureSignButtons();
        bindClickListeners();

        // The presenter gets this activity as both the context and the IOrderPaySuccess view that
        // receives its callbacks.
        payPresenter = new OrderPaySuccessPresenter(this, this);

        // UserContractStatusView is attached separately after construction
        contractValidPresenter = new ContractValidPresenter(this, null);
        contractValidPresenter.setUserContractStatusView(this);

        // Registered before any request is sent, so a sign-success event posted while this screen
        // exists reaches it.
        EventBus.getDefault().register(this);
        observeViewModel();
        // loadOrderInfo sends the pack-buy request only when there is an order number and a
        // network. The order info and status queries below are sent in every case.
        loadOrderInfo();
        payPresenter.queryOrderInfo(orderNum);
        payPresenter.queryOrderStatus(orderNum);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including on return from the contract pages, so the
        // cancel-authorization button shows the latest status.
        contractValidPresenter.loadUserContractStatus();
    }

    // ---- LiveData observation ----

    public void observeViewModel() {
        // A non-empty pack list shows the bottom area and replaces packBuyList's contents. An
        // empty list hides the area and keeps whatever packBuyList already held.
        payPresenter.packBuyGoodsResult.observe(this, packBuyGoodsResultBean -> {
            dismissLoading();
            if (EmptyUtils.isNotEmpty(packBuyGoodsResultBean.getPackBuyInfoList())) {
                bottomLayout.setVisibility(View.VISIBLE);
                packBuyList.clear();
                packBuyList.addAll(packBuyGoodsResultBean.getPackBuyInfoList());
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
        });

        payPresenter.packBuyGoodsResultResponse.observe(this, responseBean -> {
            hideBottomLayout(responseBean);
        });

        // 按商品类型切换按钮的显示
        payPresenter.orderInfo.observe(this, orderInfoQueryBean -> {
            // Goods types 0 to 3 each set the PK and study buttons' visibility. Any other value
            // leaves them as the layout and earlier calls set them.
            if (null == orderInfoQueryBean) {
                return;
            }
            if (orderInfoQueryBean.getGoodsType() == 0) {
                minePkView.setVisibility(View.VISIBLE);
                studyView.setVisibility(View.VISIBLE);
                studyView.setBackgroundResource(R.drawable.soff5871ra10stoke);
                studyView.setTextColor(getResources().getColor(R.color.rgbff5871));

            } else if (orderInfoQueryBean.getGoodsType() == 1) {
                minePkView.setVisibility(View.GONE);
                studyView.setVisibility(View.VISIBLE);

            } else if (orderInfoQueryBean.getGoodsType() == 2) {
                minePkView.setVisibility(View.VISIBLE);
                // With the study button gone for type 2, the PK button gets 46dp side margins,
                // converted to rounded pixels.
                LinearLayout.LayoutParams pkParams = (LinearLayout.LayoutParams) minePkView.getLayoutParams();
                pkParams.setMargins(DeviceUtils.dpToPxRounded(OrderPaySuccessActivity.this, 46), 0,
                        DeviceUtils.dpToPxRounded(OrderPaySuccessActivity.this, 46), 0);
                minePkView.setLayoutParams(pkParams);
                studyView.setVisibility(View.GONE);
            } else if (orderInfoQueryBean.getGoodsType() == 3) {
                minePkView.setVisibility(View.GONE);
                studyView.setVisibility(View.GONE);
            }
        });

        payPresenter.orderInfoResponse.observe(this, new Observer<ResponseBean<OrderInfoQueryBean>>() {
            @Override
            public void onChanged(ResponseBean<OrderInfoQueryBean> orderInfoQueryBeanResponseBean) {

            }
        });

        payPresenter.orderStatus.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                // An empty status text shows no dialog. Otherwise the dialog's right button routes
                // to index 1, posts the PK event and closes this screen, and the left button only
                // dismisses the dialog.
                if(EmptyUtils.isEmpty(text)){
                    return;
                }
                new CommonTipsScrollDialog.Builder()
                        .setTitleText("恭喜您!")
                        .setContentText(text)
                        .setLeftButtonText("知道了")
                        .setRightButtonText("去参加")
                        .setOnRightButtonListener(new IOnDialogRightButtonListener<CommonTipsScrollDialog>() {
                            @Override
                            public void onRightButtonClick(View view, CommonTipsScrollDialog dialog) {
                                ARouter.getInstance().build("/dkzs/main").withInt("current_index", 1).navigation();
                                EventBus.getDefault().post(new StartMinePkEvent());
                                finish();
                            }
                        })
                        .build().show(getSupportFragmentManager(), "pkDiscountDialog");
            }
        });
    }

    public void loadOrderInfo() {
        // Both an order number and an available network are required; otherwise nothing is
        // requested and no loading dialog appears.
        if (EmptyUtils.isNotEmpty(orderNum) && NetUtils.isNetworkAvailable(this)) {
            showLoadingDialog();
            payPresenter.queryPackBuyGoods(orderNum);
        }
    }

    /**
     * One listener serves all these buttons plus the title's right text set in initView; onClick
     * tells them apart by view id.
     */
    public void bindClickListeners() {
        orderView.setOnClickListener(this);
        homeView.setOnClickListener(this);
        studyView.setOnClickListener(this);
        moreBenefitsView.setOnClickListener(this);
        cancelGrantView.setOnClickListener(this);
        seeContractView.setOnClickListener(this);
        minePkView.setOnClickListener(this);
        invoiceView.setOnClickListener(this);
    }
}
