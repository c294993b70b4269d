/*
 * Shows a gift course order to its buyer and shares it by copied link, WeChat or a gift card,
 * saving the buyer's message first. onCreate loads the gift detail for the intent's order number,
 * and onGiftDetailLoaded fills the views and records the starting message. A tap on any share
 * container fetches a short link tagged with that view's id, which flows through
 * onShortLinkLoaded, the message save and onSaveSuccess, where the id picks the share action.
 * Pressing back with a changed message saves it with id 0, and either save result then closes the
 * screen.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.AgreementUrlView;
import com.alraren.ruizhidian.asurface.iview.GiftDetailView;
import com.alraren.ruizhidian.asurface.iview.GiftSaveMessageView;
import com.alraren.ruizhidian.asurface.iview.ShortLinkView;
import com.alraren.ruizhidian.bean.ContractDetailBean;
import com.alraren.ruizhidian.bean.GiftDetailResponse;
import com.alraren.ruizhidian.bean.ShortLinkResponse;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;
import com.alraren.ruizhidian.presenter.AgreementUrlPresenter;
import com.alraren.ruizhidian.presenter.GiftDetailPresenter;
import com.alraren.ruizhidian.presenter.GiftSaveMessagePresenter;
import com.alraren.ruizhidian.presenter.ShortLinkPresenter;
import com.alraren.ruizhidian.utils.AgreementUtil;
import com.alraren.ruizhidian.utils.CopyUtil;
import com.alraren.ruizhidian.utils.GiftMessageUtil;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.utils.share.ShareWXUtil;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 赠送课程相关信息
 */
public class GiftGiveOtherInfoActivity extends BaseActivity implements ShortLinkView, GiftSaveMessageView, GiftDetailView, AgreementUrlView, View.OnClickListener {

    /**
     * Set only when the user chooses to sign the contract, then written to shared preferences once
     * the contract page URL is known.
     */
    private long contractId;

    /**
     * Read from the launching intent, defaulting to 0 when the extra is absent.
     */
    private int sendOutType;

    /**
     * 生成的订单号
     */
    private String orderNo;

    /**
     * 是否已支付
     */
    private boolean isPay;

    private ImageView userLogoView;

    private RCImageView courseLogoView;

    private TextView userNameView;

    private TextView courseNameView;

    private TextView descView;

    private NumTextView priceView;

    private EditText adviceInput;

    private TextView countView;

    private LinearLayout bottomContainer;

    private LinearLayout topContainer;

    private LinearLayout leftContainer;

    private LinearLayout rightContainer;

    private LinearLayout copyContainer;

    private LinearLayout wxContainer;

    private LinearLayout downContainer;

    private GiftSaveMessagePresenter giftSaveMessagePresenter;

    private ShortLinkPresenter shortLinkPresenter;

    private AgreementUrlPresenter agreementUrlPresenter;

    /**
     * Kept from the latest short link call because onSaveSuccess later reads its link and expiry
     * time, after the message save completes.
     */
    private ShortLinkResponse shortLinkResponse;

    /**
     * Null until the detail call returns; set to an empty bean on error, so the back key can still
     * trigger a save.
     */
    private GiftDetailResponse giftDetail;

    /**
     * Baseline message compared against the input on back press; stays null if the detail load
     * failed or returned null.
     */
    private String advice;

    private void initView() {
        userLogoView = findViewById(R.id.user_logo_view);
        courseLogoView = findViewById(R.id.course_logo_view);
        adviceInput = findViewById(R.id.gift_view);
        countView = findViewById(R.id.count_view);

        userNameView = findViewById(R.id.user_name_view);
        courseNameView = findViewById(R.id.course_name_view);
        descView = findViewById(R.id.desc_view);
        priceView = findViewById(R.id.price_view);

        bottomContainer = findViewById(R.id.bottom_container);
        copyContainer = findViewById(R.id.copy_container);
        wxContainer = findViewById(R.id.wx_container);
        downContainer = findViewById(R.id.down_container);

        topContainer = findViewById(R.id.top_container);
        leftContainer = findViewById(R.id.left_container);
        rightContainer = findViewById(R.id.right_container);
    }


    /**
     * @param ct      上下文
     * @param orderNo :订单号
     * @param isPay   :是否已支付
     */
    public static Intent createIntent(Context ct, String orderNo, boolean isPay) {
        // Delegates with send-out type 0.
        return createIntentWithSendOutType(ct, orderNo, isPay, 0);
    }

    /**
     * Packs the three values under the keys that onCreate reads back.
     */
    public static Intent createIntentWithSendOutType(Context ct, String orderNo, boolean isPay, int sendOutType) {
        Intent intent = new Intent(ct, GiftGiveOtherInfoActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("isPay", isPay);
        intent.putExtra("sendOutType", sendOutType);
        return intent;
    }

    private void setupContainerColors() {
        GiftMessageUtil.fillColorBlocks(this, topContainer, R.color.rgb78b3d9, R.color.rgbdf6d6d);
        GiftMessageUtil.fillColorBlocks(this, leftContainer, R.color.rgbdf6d6d, R.color.rgb78b3d9);
        GiftMessageUtil.fillColorBlocks(this, rightContainer, R.color.rgb78b3d9, R.color.rgbdf6d6d);
    }

    /**
     * An empty baseline always counts as changed, so with old "" and new "" this returns true and
     * the back key still saves.
     */
    private boolean isAdviceChanged(String oldAdvice, String newAdvice) {
        return TextUtils.isEmpty(oldAdvice) || !TextUtils.equals(oldAdvice, newAdvice);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.activity_gift_give_other);
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        isPay = intent.getBooleanExtra("isPay", false);
        sendOutType = intent.getIntExtra("sendOutType", 0);
        // The title shows a payment-success text when opened after payment, otherwise a
        // course-gift text.
        titleLayout.setTvTitle(isPay ? "支付成功" : "课程赠送");

        initView();
        initListeners();
        setupContainerColors();
        giftSaveMessagePresenter = new GiftSaveMessagePresenter(this, this);
        shortLinkPresenter = new ShortLinkPresenter(this, this);
        agreementUrlPresenter = new AgreementUrlPresenter(this, this);
        // The loading dialog stays up until onGiftDetailLoaded or onGiftDetailError dismisses it.
        showLoadingDialog();
        GiftDetailPresenter giftDetailPresenter = new GiftDetailPresenter(this, this);
        giftDetailPresenter.loadGiftDetail(orderNo);
    }

    @Override
    public void onGiftDetailLoaded(GiftDetailResponse giftDetailResponse) {
        dismissLoading();
        this.giftDetail = giftDetailResponse;
        // Hiding the bottom container removes the share buttons, so no short link request can
        // start without detail data.
        if (giftDetail == null) {
            bottomContainer.setVisibility(View.GONE);
            return;
        }
        GlideUtil.loadCircleImage(UserInformation.getInstance().getHeadImg(), userLogoView, R.mipmap.user_default_avatar_mine, new GlideUtil.GlideCircleTransform());
        GlideUtil.loadImage(giftDetail.getGoodsCoverImgUrl(), courseLogoView, R.mipmap.default_10_9);
        String userName = UserInformation.getInstance().getNickName();
        userNameView.setText(userName);
        courseNameView.setText(giftDetail.getGoodsName());
        descView.setText(giftDetail.getGoodsPlain());
        // Price text is the currency string resource followed by the server's formatted price
        // string.
        String pirceText = getResources().getString(R.string.renminbi) + giftDetail.getGoodsPriceStr();
        priceView.setText(pirceText);
        // A message already saved on the server takes priority over the configured default remark.
        if (!TextUtils.isEmpty(giftDetail.getAdvice())) {
            advice = giftDetail.getAdvice();
            adviceInput.setText(giftDetail.getAdvice());
            adviceInput.setSelection(giftDetail.getAdvice().length());
        } else {
            String remarkAdvice = UserConfigInfoManager.getInstance().getConfig("GIFT_REMARK").getConfigValue();
            if (!TextUtils.isEmpty(remarkAdvice)) {
                advice = remarkAdvice;
                adviceInput.setText(remarkAdvice);
                // The cursor is capped at 50, matching the 50-character counter, in case the
                // configured remark is longer than the input allows.
                adviceInput.setSelection(Math.min(remarkAdvice.length(), 50));
            } else {
                // An empty baseline makes isAdviceChanged return true, so backing out later always
                // saves.
                advice = "";
            }
        }
        bottomContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPageTag() {
        // Separates the after-payment entry from the plain gift entry for page tracking.
        if (isPay) {
            return "orderPaidSuccess";
        }
        return "courseGiftSentout";
    }

    @Override
    public void onSaveSuccess(SuccessResponse successResponse, final int viewId) {
        //保存成功
        dismissLoading();
        // A positive id means a share button started the save; 0 comes from the back key and leads
        // to finish().
        if (viewId > 0) {
            // Share type codes: "1" for WeChat (the default), "2" for copy, "3" for gift card.
            String sentTyep = "1";
            if (viewId == R.id.copy_container) {
                CopyUtil.copyToClipboard(this, shortLinkResponse.getShortLink());
                ToastUtils.showToast("复制链接成功");
                sentTyep = "2";
            } else if (viewId == R.id.down_container) {
                // The current input, link and expiry are copied into the detail bean so the card
                // screen gets the latest values.
                giftDetail.setAdvice(adviceInput.getText().toString().trim());
                giftDetail.setExpireTimeStr(shortLinkResponse.getExpireTimeStr());
                giftDetail.setShortLink(shortLinkResponse.getShortLink());
                Intent intent = GiftCardActivity.newIntent(GiftGiveOtherInfoActivity.this, giftDetail);
                startActivity(intent);
                sentTyep = "3";
            } else if (viewId == R.id.wx_container) {
                UMShareAPI mShareAPI = UMShareAPI.get(this);
                if (!mShareAPI.isInstall(GiftGiveOtherInfoActivity.this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showToast(getResources().getString(R.string.not_install_wx));
                    // Returning here also skips the click statistics below when WeChat is missing.
                    return;
                } else {
                    String shareTitle = "我有课程要送你 | " + giftDetail.getGoodsName();
                    String expireTimeStr = "请在" + shortLinkResponse.getExpireTimeStr() + "之前领取";
                    String shortLink = shortLinkResponse.getShortLink();
                    // The shared page shows the goods name as its title, the cover image, and a
                    // description stating the claim deadline taken from the short link's expiry
                    // time.
                    ShareWXUtil.getInstance().shareWebpage(0, shortLink, giftDetail.getGoodsCoverImgUrl(),
                            shareTitle, expireTimeStr);
                }
            }
            // Click events are recorded only when the screen was opened after payment.
            if (isPay) {
                StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
                statisticsDataBean.setClickTag("orderPaidSuccessSendClick");
                statisticsDataBean.setSentType(sentTyep);
                StatisticsRoomManager.getInstance(this).recordClickEvent(statisticsDataBean);
            }
            return;
        }
        finish();
    }

    @Override
    public void onSaveError(String errorMsg, int viewId) {
        //保存失败
        dismissLoading();
        // After a failed save from a share button the screen stays open with a toast; a failed
        // save from the back key still closes it.
        if (viewId > 0) {
            ToastUtils.showToast(errorMsg);
            return;
        }
        finish();
    }

    @Override
    public void onGiftDetailError(String errorMsg) {
        dismissLoading();
        // An empty bean replaces null so the back key path can still save; the share buttons stay
        // hidden because onGiftDetailLoaded never made them visible.
        giftDetail = new GiftDetailResponse();
    }

    @Override
    public void onShortLinkLoaded(final ShortLinkResponse shortLinkResponse, final int viewId) {
        if (shortLinkResponse == null) {
            dismissLoading();
            return;
        }
        this.shortLinkResponse = shortLinkResponse;
        // A contract count of 1 stops the share flow and shows a signing prompt instead, and the
        // message is not saved.
        if (shortLinkResponse.getContractNum() == 1) {
            dismissLoading();
            CommonTipsDialog.Builder builder = new CommonTipsDialog.Builder();
            builder.setTitleText("为了保障您的课程服务权益，赠送该课程需要您先签署电子合同")
                    .setLeftButtonText("稍后签署")
                    .setRightButtonText("立即签署")
                    .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                        @Override
                        public void onRightButtonClick(View view, CommonTipsDialog dialog) {
                            showLoadingDialog();
                            // The contract id is stored on the activity so onContractLoaded can
                            // persist it once the contract URL arrives.
                            GiftGiveOtherInfoActivity.this.contractId = shortLinkResponse.getContractId();
                            agreementUrlPresenter.loadContractDetail(shortLinkResponse.getContractId());
                        }

                        @Override
                        public void onLeftButtonClick(View view, CommonTipsDialog dialog) {

                        }
                    }).build().show(getSupportFragmentManager(), GiftReceiveInfoActivity.class.getSimpleName());
        } else {
            // The message is saved only when a link was produced; the save callback then performs
            // the share action for viewId.
            if (!TextUtils.isEmpty(shortLinkResponse.getShortLink())) {
                //生成短链成功，保存留言
                giftSaveMessagePresenter.saveGiftMessage(giftDetail.getGiveRecordId(), adviceInput.getText().toString().trim(), viewId);
            } else {
                dismissLoading();
            }
        }
    }

    @Override
    public void onShortLinkError(String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void onUrlError(String errorMsg) {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        // All three share containers use this one handler, and the clicked view id is carried
        // through every later callback.
        showLoadingDialog();
        shortLinkPresenter.loadShortLink(orderNo, v.getId());
    }

    @Override
    public void onContractLoaded(ContractDetailBean contractDetailBean) {
        dismissLoading();
        if (contractDetailBean == null) {
            return;
        }
        // Operation code 2 with contract generation 0 shows a tip dialog instead of opening a
        // page.
        if (contractDetailBean.getOpCode() == 2 && contractDetailBean.getContractGenerate() == 0) {
            AgreementUtil.showTipsDialog(GiftGiveOtherInfoActivity.this, GiftReceiveInfoActivity.class.getSimpleName(), R.string.agreement_creating);
        } else {
            // The contract id is saved and the page opened only when a URL is present; otherwise
            // nothing happens.
            if (!TextUtils.isEmpty(contractDetailBean.getUrl())) {
                SharedPreferenceUtil.putLong("CONTRACT_ID", contractId);
                WebViewLauncher.create(GiftGiveOtherInfoActivity.this).setUrl(contractDetailBean.getUrl()).start();
            }
        }
    }

    public void initListeners() {
        copyContainer.setOnClickListener(this);
        wxContainer.setOnClickListener(this);
        downContainer.setOnClickListener(this);
        adviceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Builds a counter such as "12/50": its length is 5, so tagerIndex is 2 and the
                // span covers "/50" in grey, leaving the count in the default colour.
                StringBuilder sb = new StringBuilder();
                sb.append(s.length());
                sb.append("/50");
                SpannableString builder = new SpannableString(sb.toString().trim());
                int tagerIndex = sb.toString().trim().length() - 3;
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rgbaaaaaa)), tagerIndex, sb.toString().trim().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                countView.setText(builder);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is consumed and the save runs first; onSaveSuccess or onSaveError with id 0
            // then calls finish().
            if (giftDetail != null && isAdviceChanged(advice, adviceInput.getText().toString().trim())) {
                showLoadingDialog();
                giftSaveMessagePresenter.saveGiftMessage(giftDetail.getGiveRecordId(), adviceInput.getText().toString().trim(), 0);
                return true;
            }
            // With no detail or an unchanged message, back behaves as normal.
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
