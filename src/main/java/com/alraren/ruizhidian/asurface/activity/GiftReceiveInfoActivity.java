/*
 * Shows a gift the user received and, when the gift includes a physical item, lets the user pick a
 * shipping address and bind it to the order. onCreate reads recordId and orderNo from the intent,
 * creates three presenters that report back through this activity's view interfaces, and registers
 * on EventBus. loadData asks for the gift, and onGiftReceived fills the card and the address row.
 * The selection then changes through an AddressBean posted on the bus, or through a
 * default-address query after the selected address is deleted. addressBound and selectedAddress
 * decide whether the row still opens the picker and whether leaving asks for confirmation.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.AddressDefaultView;
import com.alraren.ruizhidian.asurface.iview.GiftReceiveView;
import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.bean.GiftCourseBean;
import com.alraren.ruizhidian.bean.event.AddressDeleteEvent;
import com.alraren.ruizhidian.bean.event.InfoBindAddressNotifyListEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.http.exception.CustomException;
import com.alraren.ruizhidian.pay.alipay.presenter.BindOrderAddressPresenter;
import com.alraren.ruizhidian.pay.alipay.view.BindOrderAddressView;
import com.alraren.ruizhidian.presenter.AddressPresenter;
import com.alraren.ruizhidian.presenter.GiftReceivePresenter;
import com.alraren.ruizhidian.utils.GiftMessageUtil;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.rclayout.RCImageView;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftReceiveInfoActivity extends BaseActivity implements GiftReceiveView, BindOrderAddressView, AddressDefaultView, View.OnClickListener {

    private GiftReceivePresenter giftReceivePresenter;
    private BindOrderAddressPresenter bindOrderAddressPresenter;
    private AddressPresenter addressPresenter;

    private ConstraintLayout layoutContent;

    private LinearLayout topContainer;

    private LinearLayout leftContainer;

    private LinearLayout rightContainer;

    private ImageView userLogoView;
    private ImageView invalidView;

    private RCImageView courseLogoView;

    private TextView userNameView;
    private TextView courseNameView;
    private TextView descView;
    private TextView priceView;
    private TextView giftView;
    private TextView stateView;

    private LinearLayout addressContainer;
    private LinearLayout addressUserContainer;
    private ImageView addressEmptyLogoView;
    private TextView addressEmptyDescView;

    private TextView addressNameView;
    private TextView addressPhoneView;
    private TextView addressDescView;
    private ImageView arrowView;
    private TextView sureView;

    /**
     * Gift record id taken from the launching intent and passed to receiveGift.
     */
    private String recordId;
    /**
     * Order that binding targets; also sent as the id of the notify event once binding succeeds.
     */
    private String orderNo;

    /**
     * Address picked by the user; stays null until an address arrives on the bus or from a
     * billing-type default query.
     */
    private AddressBean selectedAddress;

    /**
     * Set when the gift already carries an address or binding succeeds. While true, the arrow and
     * sure button are hidden, taps on the address row do nothing, and back leaves without a
     * dialog.
     */
    private boolean addressBound;

    /**
     * Copy of the gift's isExpire value; 1 stops onClick from opening the address picker.
     */
    private int expireStatus;

    private void initView() {
        layoutContent = findViewById(R.id.layout_content);

        topContainer = findViewById(R.id.top_container);
        leftContainer = findViewById(R.id.left_container);
        rightContainer = findViewById(R.id.right_container);

        userLogoView = findViewById(R.id.user_logo_view);
        invalidView = findViewById(R.id.invalid_view);
        courseLogoView = findViewById(R.id.course_logo_view);

        descView = findViewById(R.id.desc_view);
        giftView = findViewById(R.id.gift_view);
        userNameView = findViewById(R.id.user_name_view);
        courseNameView = findViewById(R.id.course_name_view);
        priceView = findViewById(R.id.price_view);
        sureView = findViewById(R.id.sure_view);

        arrowView = findViewById(R.id.arrow_view);

        addressContainer = findViewById(R.id.address_container);
        addressUserContainer = findViewById(R.id.address_user_container);
        addressEmptyLogoView = findViewById(R.id.address_empty_logo_view);
        addressEmptyDescView = findViewById(R.id.address_empty_desc_view);
        stateView = findViewById(R.id.state_view);

        addressNameView = findViewById(R.id.address_name_view);
        addressPhoneView = findViewById(R.id.address_phone_view);
        addressDescView = findViewById(R.id.address_desc_view);
    }

    /**
     * The extra keys "recordId" and "orderNo" must match the keys onCreate reads back.
     */
    public static Intent newIntent(Context context, String recordId, String orderNo) {
        Intent intent = new Intent(context, GiftReceiveInfoActivity.class);
        intent.putExtra("recordId", recordId);
        intent.putExtra("orderNo", orderNo);
        return intent;
    }

    /**
     * Right-button handler of the confirm dialog. It makes the same binding call as the sure
     * button, and onAddressBound handles the result.
     */
    private void confirmAddress(View v, CommonTipsDialog dialog) {
        showLoadingDialog();
        bindOrderAddressPresenter.bindOrderAddress(orderNo, selectedAddress);
    }

    /**
     * Left-button handler does nothing here, so cancelling neither binds nor finishes the
     * activity.
     */
    private static void ignoreDialogAction(View v, CommonTipsDialog dialog) {
    }

    /**
     * An address counts as empty when it is null or its full address text is empty. For example, a
     * model with an addressee but an empty address still shows the empty placeholder and disables
     * the sure button.
     */
    private void updateAddressView(AddressBean addressModel) {
        if (addressModel == null || TextUtils.isEmpty(addressModel.getIntactAddress())) {
            addressEmptyLogoView.setVisibility(View.VISIBLE);
            addressEmptyDescView.setVisibility(View.VISIBLE);
            addressUserContainer.setVisibility(View.GONE);
            addressDescView.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
            sureView.setEnabled(false);
        } else {
            addressEmptyLogoView.setVisibility(View.GONE);
            addressEmptyDescView.setVisibility(View.GONE);
            addressUserContainer.setVisibility(View.VISIBLE);
            addressDescView.setVisibility(View.VISIBLE);
            // The arrow shows only while unbound, matching onClick, which opens the picker only in
            // that state.
            if (addressBound) {
                arrowView.setVisibility(View.GONE);
            } else {
                arrowView.setVisibility(View.VISIBLE);
            }
            addressNameView.setText(addressModel.getAddressee());
            addressPhoneView.setText(addressModel.getPhoneNum());
            addressDescView.setText(addressModel.getIntactAddress());
            sureView.setEnabled(true);
        }
    }

    private void bindClickListeners() {
        addressContainer.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    /**
     * Used by both onBackPressed and onKeyDown when a picked address is not yet bound. The
     * fragment tag is the simple class name.
     */
    private void showConfirmDialog() {
        new CommonTipsDialog.Builder()
                .setTitleText("确定选择的收货地址？")
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setRightButtonListener(this::confirmAddress)
                .setLeftButtonListener(GiftReceiveInfoActivity::ignoreDialogAction)
                .build()
                .show(getSupportFragmentManager(), GiftReceiveInfoActivity.class.getSimpleName());
    }

    /**
     * useType tells which request this answers. For a shipping query (row tap), a non-null default
     * opens AddressActivity with the current selection's id, or an empty id, and a null default
     * opens AddressAddActivity. For a billing query (after a deletion), the default replaces the
     * selection, and a null default shows the empty state.
     */
    @Override
    public void onDefaultSet(AddressBean addressBean, int useType) {
        dismissLoading();
        if (useType == AddressPresenter.USE_TYPE_SHIPPING) {
            if (addressBean != null) {
                if (selectedAddress != null) {
                    startActivity(AddressActivity.createIntent(this, selectedAddress.getShippingAddressId(), true, ""));
                } else {
                    startActivity(AddressActivity.createIntent(this, "", true, ""));
                }
            } else {
                startActivity(AddressAddActivity.createIntent(this, null, true, ""));
            }
        } else if (useType == AddressPresenter.USE_TYPE_BILLING) {
            selectedAddress = addressBean;
            updateAddressView(selectedAddress);
        }
    }

    @Override
    public void onGiftReceived(GiftCourseBean gift) {
        dismissLoading();

        if (gift == null) {
            return;
        }

        // Saved so that onClick can refuse address picking on an expired gift.
        expireStatus = gift.getIsExpire();
        // Expired gifts get an unselected card, the invalid marker, and grey blocks. Live gifts
        // get two alternating colours, with the left container's colour order reversed against the
        // top and right.
        if (gift.getIsExpire() == 1) {
            layoutContent.setSelected(false);
            invalidView.setVisibility(View.VISIBLE);
            GiftMessageUtil.fillColorBlocks(this, topContainer, R.color.rgbdddddd, R.color.rgbdddddd);
            GiftMessageUtil.fillColorBlocks(this, leftContainer, R.color.rgbdddddd, R.color.rgbdddddd);
            GiftMessageUtil.fillColorBlocks(this, rightContainer, R.color.rgbdddddd, R.color.rgbdddddd);
        } else {
            layoutContent.setSelected(true);
            invalidView.setVisibility(View.GONE);
            GiftMessageUtil.fillColorBlocks(this, topContainer, R.color.rgb78b3d9, R.color.rgbdf6d6d);
            GiftMessageUtil.fillColorBlocks(this, leftContainer, R.color.rgbdf6d6d, R.color.rgb78b3d9);
            GiftMessageUtil.fillColorBlocks(this, rightContainer, R.color.rgb78b3d9, R.color.rgbdf6d6d);
        }

        GlideUtil.loadCircleImage(gift.getHeadImgUrl(), userLogoView, R.mipmap.user_default_avatar_mine, new GlideUtil.GlideCircleTransform());
        GlideUtil.loadImage(gift.getGoodsCoverImgUrl(), courseLogoView, R.mipmap.default_10_9);

        final String userName = gift.getNickName();
        userNameView.setText(userName);

        courseNameView.setText(gift.getGoodsName());

        descView.setText(gift.getGoodsPlain());

        // Falls back to a fixed message when the giver left no note.
        if (!TextUtils.isEmpty(gift.getAdvice())) {
            giftView.setText(gift.getAdvice());
        } else {
            giftView.setText("您的好友赠送课程时未填写赠送留言哦~");
        }

        // The price is prefixed with the currency-symbol string resource. The view is hidden when
        // the price string is empty.
        if (!TextUtils.isEmpty(gift.getGoodsPriceStr())) {
            priceView.setVisibility(View.VISIBLE);
            String thePrice = getResources().getString(R.string.renminbi) + gift.getGoodsPriceStr();
            priceView.setText(thePrice);
        } else {
            priceView.setVisibility(View.GONE);
        }

        // Statuses 0, 1 and 2 all show the same "received" text. Statuses 3 to 6 each get their
        // own text, and any other value leaves the text unchanged.
        switch (gift.getOrderStatus()) {
            case 0:
            case 1:
            case 2:
                stateView.setText("已领取");
                break;
            case 3:
                stateView.setText("待发货");
                break;
            case 4:
                stateView.setText("已发货");
                break;
            case 5:
                stateView.setText("已收货");
                break;
            case 6:
                stateView.setText("已退款");
            default:
                break;
        }

        // The address row appears only when hasPhysical is 1.
        if (gift.getHasPhysical() == 1) {
            // On an expired gift the row is not selectable, and it appears only if an address was
            // already saved. That saved address also counts as bound.
            if (gift.getIsExpire() == 1) {
                addressContainer.setSelected(false);
                if (!TextUtils.isEmpty(gift.getAddress())) {
                    addressBound = true;
                    AddressBean addressModel = new AddressBean();
                    addressModel.setAddressee(gift.getAddressee());
                    addressModel.setIntactAddress(gift.getAddress());
                    addressModel.setPhoneNum(gift.getPhoneNum());
                    updateAddressView(addressModel);
                    addressContainer.setVisibility(View.VISIBLE);
                } else {
                    addressContainer.setVisibility(View.GONE);
                }
            } else {
                // On a live gift the row is always shown. Bound is judged by a non-empty
                // addressee, while updateAddressView judges emptiness by the full address text.
                addressContainer.setVisibility(View.VISIBLE);
                addressContainer.setSelected(true);
                if (!TextUtils.isEmpty(gift.getAddressee())) {
                    addressBound = true;
                }
                AddressBean addressModel = new AddressBean();
                addressModel.setAddressee(gift.getAddressee());
                addressModel.setIntactAddress(gift.getAddress());
                addressModel.setPhoneNum(gift.getPhoneNum());
                updateAddressView(addressModel);
            }
            // The sure button appears only while no address is bound.
            if (!addressBound) {
                sureView.setVisibility(View.VISIBLE);
            } else {
                sureView.setVisibility(View.GONE);
            }
        } else {
            addressContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDefaultError(String msg, int useType) {
        dismissLoading();
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoadingDialog();
        giftReceivePresenter.receiveGift(recordId);
    }

    @Override
    public void onAddError(String msg) {
        dismissLoading();
    }

    /**
     * Network errors switch to the inherited fail view. Every error also shows its message as a
     * toast.
     */
    @Override
    public void onReceiveError(int type, String msg) {
        dismissLoading();

        if (type == CustomException.NETWORK_ERROR) {
            toggleFailView(true);
        }

        ToastUtils.showToast(msg);
    }

    @Override
    public void onBackPressed() {
        // A picked but unbound address asks for confirmation before leaving; otherwise the
        // activity finishes at once.
        if (!addressBound && selectedAddress != null) {
            showConfirmDialog();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_give_mine);
        titleLayout.setTvTitle("赠送详情");

        Intent intent = getIntent();
        recordId = intent.getStringExtra("recordId");
        orderNo = intent.getStringExtra("orderNo");

        initView();
        bindClickListeners();

        giftReceivePresenter = new GiftReceivePresenter(this, this);
        bindOrderAddressPresenter = new BindOrderAddressPresenter(this, this);
        addressPresenter = new AddressPresenter(this, null, null, this);
        // Registration is needed for the two @Subscribe handlers; onDestroy unregisters.
        EventBus.getDefault().register(this);
        retryOnNetwork();
    }

    /**
     * Acts only when the deleted id equals the selected address's non-empty id. It then re-queries
     * the default with the billing type, and onDefaultSet swaps that result in as the selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAddressEvent(AddressDeleteEvent event) {
        if (selectedAddress != null
                && !TextUtils.isEmpty(selectedAddress.getShippingAddressId())
                && selectedAddress.getShippingAddressId().equals(event.getAddressId())) {
            if (addressPresenter != null) {
                addressPresenter.queryDefaultAddress(AddressPresenter.USE_TYPE_BILLING);
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The address row starts a shipping-type default query only on a gift that is neither expired
     * nor bound; onDefaultSet turns the result into navigation. The sure button binds the
     * selection, or shows a toast when nothing is picked.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.address_container) {
            if (expireStatus != 1) {
                if (!addressBound) {
                    showLoadingDialog();
                    addressPresenter.queryDefaultAddress(AddressPresenter.USE_TYPE_SHIPPING);
                }
            }
        } else if (viewId == R.id.sure_view) {
            if (selectedAddress == null) {
                ToastUtils.showToast("请选择收货地址");
                return;
            }
            showLoadingDialog();
            bindOrderAddressPresenter.bindOrderAddress(orderNo, selectedAddress);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled the same way as in onBackPressed. Returning true consumes the key so the
        // default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!addressBound && selectedAddress != null) {
                showConfirmDialog();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getPageTag() {
        return "courseGiftForme";
    }

    /**
     * Every AddressBean posted on the default bus becomes the selection and refreshes the row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressEvent(AddressBean addressModel) {
        selectedAddress = addressModel;
        updateAddressView(selectedAddress);
    }

    /**
     * Marks the address bound and posts InfoBindAddressNotifyListEvent carrying the order number
     * so list subscribers can update. It then closes the screen.
     */
    @Override
    public void onAddressBound(String orderNo, AddressBean addressModel) {
        dismissLoading();
        addressBound = true;
        arrowView.setVisibility(View.GONE);
        InfoBindAddressNotifyListEvent infoBindAddressNotifyListEvent = new InfoBindAddressNotifyListEvent();
        infoBindAddressNotifyListEvent.setId(orderNo);
        EventBus.getDefault().post(infoBindAddressNotifyListEvent);
        finish();
    }
}
