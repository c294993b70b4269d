/*
 * Creates a new shipping address or edits the one passed in the launch intent, then saves it
 * through AddressPresenter. Edit mode fills the form from the AddressBean and looks up province,
 * city and area names on a worker thread, with Save disabled until that lookup finishes. The
 * region popup overwrites the three codes and names, and a picked region beats any lookup that
 * finishes later. Save checks the form, writes it into addressInfo and sends it to the presenter.
 * On success the updated bean is posted on EventBus and the screen closes; a delete posts an
 * AddressDeleteEvent instead.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.AddressCreateView;
import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.bean.CityBean;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.bean.event.AddressDeleteEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.db.room.CityRoomManager;
import com.alraren.ruizhidian.presenter.AddressPresenter;
import com.alraren.ruizhidian.utils.EditTextUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.NumersUtil;
import com.alraren.ruizhidian.utils.PhoneUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.view.widget.popu.AddressDaDaPopu;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description 创建/编辑收货地址
 */
public class AddressAddActivity extends BaseActivity implements AddressCreateView, View.OnClickListener {
    private AddressPresenter presenter;
    //收货人姓名
    private EditText nameEdit;
    //手机号码
    private EditText phoneEdit;
    //地址
    private LinearLayout addressContainer;
    private TextView addressText;
    private EditText detailEdit;
    //默认按钮
    private ImageView defaultCheck;
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    //删除图标
    private TextView deleteView;
    //保存图标
    private TextView saveView;
    /**
     * Null in add mode until a region is picked or Save is pressed. In edit mode it is the bean
     * from the intent, updated in place and posted on EventBus after a save.
     */
    private AddressBean addressInfo;
    private AddressDaDaPopu regionPopup; //地区选择弹窗
    /**
     * Set once the user picks a region, so a region-name lookup that finishes later does not
     * overwrite the picked names.
     */
    private boolean regionPicked;
    /*用于发送事件数据*/
    private boolean isInfoReceive;

    private String orderNum;

    /**
     * The address bean may be null, which opens the screen in add mode. isInfoReceive and orderNum
     * are copied onto the saved bean before it is posted, so subscribers know where the edit came
     * from.
     */
    public static Intent createIntent(Context context, AddressBean addressBean, boolean isInfoReceive, String orderNum) {
        Intent intent = new Intent(context, AddressAddActivity.class);
        intent.putExtra(AddressBean.ADDRESSDATA, addressBean);
        intent.putExtra("isInfoReceive", isInfoReceive);
        intent.putExtra("orderNum", orderNum);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        initView();
        bindClickListeners();
        initData();
        // The presenter is only used from click handlers and the delete dialog, which cannot run
        // before onCreate returns, so creating it after initData is enough.
        presenter = new AddressPresenter(this, this, null, null);
    }

    private void initView() {
        deleteView = findViewById(R.id.delete_view);
        nameEdit = findViewById(R.id.name_view);
        phoneEdit = findViewById(R.id.phone_view);
        detailEdit = findViewById(R.id.address_second_view);
        defaultCheck = findViewById(R.id.default_view);
        addressContainer = findViewById(R.id.address_container);
        addressText = findViewById(R.id.address_first_view);
        saveView = findViewById(R.id.save_view);
    }

    //初始化数据
    private void initData() {
        Intent intent = getIntent();
        addressInfo = (AddressBean) intent.getSerializableExtra(AddressBean.ADDRESSDATA);
        isInfoReceive = intent.getBooleanExtra("isInfoReceive", false);
        orderNum = intent.getStringExtra("orderNum");
        if (addressInfo != null) {
            titleLayout.setTvTitle("编辑收货地址");
            provinceCode = addressInfo.getProvince();
            cityCode = addressInfo.getCity();
            areaCode = addressInfo.getArea();
            nameEdit.setText(addressInfo.getAddressee());
            if (!TextUtils.isEmpty(addressInfo.getAddressee())) {
                int len = addressInfo.getAddressee().length();
                // Puts the caret at the end of the name but never past index 10. A 12-character
                // name leaves the caret at 10, and a 4-character name leaves it at 4.
                nameEdit.setSelection(Math.min(len, 10));
            }
            phoneEdit.setText(addressInfo.getPhoneNum());
            detailEdit.setText(addressInfo.getAddress());
            defaultCheck.setSelected(addressInfo.getDefaultAddress() == 1);
            deleteView.setVisibility(View.VISIBLE);
            // Save stays disabled until loadRegionNames has filled in the region names, so the
            // intact address is not built from names that were never loaded.
            saveView.setEnabled(false);
            // The CityRoomManager lookups run off the main thread. Their results are applied in
            // runOnUiThread.
            new Thread(this::loadRegionNames).start();
        } else {
            titleLayout.setTvTitle("添加收货地址");
            /*默认选择图标,取反*/
            defaultCheck.setSelected(!defaultCheck.isSelected());
            deleteView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示省市区
     */
    private void showAddressText() {
        // Names are joined with newlines for display, so the region shows on up to three lines.
        // trim only strips the leading and trailing whitespace.
        String region = addressInfo.getProvinceName() + "\n" + addressInfo.getCityName() + "\n" + addressInfo.getAreaName();
        addressText.setText(region.trim());
    }

    /**
     * 在子线程加载省市区名称，完成后在主线程展示
     */
    private void loadRegionNames() {
        // Runs on a worker thread and looks the names up into a separate bean. addressInfo and the
        // view are only touched inside runOnUiThread.
        AddressBean looked = new AddressBean();
        looked.setProvince(addressInfo.getProvince());
        looked.setCity(addressInfo.getCity());
        looked.setArea(addressInfo.getArea());
        fillRegionNames(looked);
        runOnUiThread(() -> {
            // If the user picked a region while the lookup ran, the picked names are kept. Save is
            // re-enabled in either case.
            if (!regionPicked) {
                // Each name is copied only when its code was found, so a missing entry keeps the
                // name already on the bean.
                if (looked.getProvinceName() != null) addressInfo.setProvinceName(looked.getProvinceName());
                if (looked.getCityName() != null) addressInfo.setCityName(looked.getCityName());
                if (looked.getAreaName() != null) addressInfo.setAreaName(looked.getAreaName());
                showAddressText();
            }
            saveView.setEnabled(true);
        });
    }

    //填充地区名称
    private void fillRegionNames(AddressBean addressBean) {
        // Each of the three codes is resolved on its own. One that queryCity cannot find leaves
        // that name unchanged.
        CityBean provinceBean = CityRoomManager.getInstance().queryCity(addressBean.getProvince());
        if (provinceBean != null) addressBean.setProvinceName(provinceBean.getAreaDesc());
        CityBean cityBean = CityRoomManager.getInstance().queryCity(addressBean.getCity());
        if (cityBean != null) addressBean.setCityName(cityBean.getAreaDesc());
        CityBean areaBean = CityRoomManager.getInstance().queryCity(addressBean.getArea());
        if (areaBean != null) addressBean.setAreaName(areaBean.getAreaDesc());
    }

    //选择地址
    private void showAddressPopup() {
        if (regionPopup == null) {
            regionPopup = new AddressDaDaPopu(this);
            regionPopup.setListener(this::applyPickedRegion);
            regionPopup.showPopup();
            // Only on first creation is the popup told, 50 ms after it shows, which codes to
            // preselect. Later opens reuse the popup with its own current selection.
            new Handler().postDelayed(this::showRegionPicker, 50);
        } else {
            regionPopup.showPopup();
        }
    }

    /**
     * 应用用户选择的地区，并同步到地址信息
     */
    private void applyPickedRegion() {
        // The label is updated from the popup even when fewer than three cities come back. In that
        // case the codes, names and the regionPicked flag stay as they were.
        addressText.setText(regionPopup.getSelectedText(true));
        List<CityBean> picked = regionPopup.getSelectedCities();
        if (picked != null && picked.size() >= 3) {
            // The list is read as province, city, area by position. For example, three picked
            // entries give their area codes to provinceCode, cityCode and areaCode in that order.
            provinceCode = picked.get(0).getAreaCode();
            cityCode = picked.get(1).getAreaCode();
            areaCode = picked.get(2).getAreaCode();
            regionPicked = true;
            saveView.setEnabled(true);
            // A new address gets a bean here so the picked names survive until Save builds the
            // intact address.
            if (addressInfo == null) addressInfo = new AddressBean();
            addressInfo.setProvinceName(picked.get(0).getAreaDesc());
            addressInfo.setCityName(picked.get(1).getAreaDesc());
            addressInfo.setAreaName(picked.get(2).getAreaDesc());
        }
    }

    private void showRegionPicker() {
        regionPopup.initSelection(provinceCode, cityCode, areaCode);
    }

    //删除确认框
    private void showDeleteDialog() {
        new CommonTipsDialog.Builder().setTitleText("是否删除收货地址").setLeftButtonText("取消")
                .setRightButtonText("确定").setRightButtonListener((view, d) -> onDeleteConfirmed(view, d)).build()
                .show(getSupportFragmentManager(), AddressAddActivity.class.getSimpleName());
    }

    /**
     * Only reachable in edit mode, because the delete view is visible only when addressInfo was
     * passed in. The loading view is dismissed in onAddressDeleted.
     */
    private void onDeleteConfirmed(View view, CommonTipsDialog d) {
        // The loading view stays up until onAddressDeleted dismisses it.
        showLoadingDialog();
        presenter.deleteAddress(addressInfo.getShippingAddressId());
    }

    private void bindClickListeners() {
        addressContainer.setOnClickListener(this);
        defaultCheck.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        saveView.setOnClickListener(this);
    }

    @Override
    public void onCreateError(String msg) {
        dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void onCreateSuccess(SuccessResponse response) {

    }

    @Override
    public void onAddressDeleted(String addressId) {
        dismissLoading();
        AddressDeleteEvent event = new AddressDeleteEvent();
        event.setAddressId(addressId);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onAddressUpdated(String addressId, AddressBean addressBean) {
        dismissLoading();
        // A save counts as successful only when the returned bean carries a non-empty id.
        // Otherwise the form stays open so the user can retry.
        if (addressBean != null && !TextUtils.isEmpty(addressBean.getShippingAddressId())) {
            addressInfo.setShippingAddressId(addressBean.getShippingAddressId());
            addressInfo.setAddressEdit(true);
            addressInfo.setInfoReceive(isInfoReceive);
            addressInfo.setOrderNum(orderNum);
            // Posts the whole AddressBean, which subscribers such as
            // AllpurchasePkSelectPrizeActivity.onSelectAddressEvent receive as the chosen address.
            EventBus.getDefault().post(addressInfo);
            finish();
        } else {
            ToastUtils.show("信息保存失败");
        }
    }

    /**
     * 判断详细地址格式是否正确
     */
    public boolean isValidDetail(String detail) {
        // Null or empty text is rejected here. The Save handler has already rejected blank text
        // after trimming.
        if (TextUtils.isEmpty(detail)) {
            return false;
        }
        for (int i = 0; i < detail.length(); i++) {
            String singleStr = Character.toString(detail.charAt(i));
            // Each character must fall into at least one allowed NumersUtil class, and the first
            // character outside all of them rejects the whole string.
            boolean result = NumersUtil.isChinese(singleStr) || NumersUtil.isLetter(singleStr)
                    || NumersUtil.isDigit(singleStr) || NumersUtil.isPunctuation(singleStr)
                    || NumersUtil.isWhitespace(singleStr);
            if (!result) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Every click hides the keyboard first, whichever view was tapped.
        EditTextUtils.hideKeyboard(this, nameEdit);
        if (v.getId() == R.id.address_container) { //选择地址
            showAddressPopup();
        } else if (v.getId() == R.id.delete_view) {
            showDeleteDialog();
        } else if (v.getId() == R.id.default_view) {
            defaultCheck.setSelected(!defaultCheck.isSelected());
        } else if (v.getId() == R.id.save_view) {
            // Checks run in screen order: name, phone, region codes, then detail. The first
            // failure shows a toast and returns without calling the presenter.
            String receiverName = nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(receiverName)) {
                ToastUtils.show("请填写正确的收货人姓名");
                return;
            }
            boolean validName = NumersUtil.isValidName(receiverName);
            if (!validName) {
                ToastUtils.show("请填写正确的收货人姓名");
                return;
            }
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请填写正确手机号码");
                return;
            }
            if (!PhoneUtil.isPhoneNumber(phone)) {
                ToastUtils.show("请填写正确手机号码");
                return;
            }
            if (!PhoneUtil.isValidPhone(phone)) {
                ToastUtils.show("请填写正确手机号码");
                return;
            }
            // In add mode the codes stay empty until a region is picked, so this check blocks
            // saving a new address with no region.
            if (TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(areaCode)) {
                ToastUtils.show("请选择所在地区");
                return;
            }
            String detail = detailEdit.getText().toString().trim();
            if (EmptyUtils.isEmpty(detail)) {
                ToastUtils.show("请填写正确的详细地址");
                return;
            }
            boolean result = isValidDetail(detail);
            if (!result) {
                ToastUtils.show("详细地址不支持特殊字符");
                return;
            }
            /*显示进度条*/
            showLoadingDialog();
            if (addressInfo == null) addressInfo = new AddressBean();
            addressInfo.setShippingAddressId(addressInfo.getShippingAddressId());
            addressInfo.setAddressee(receiverName);
            addressInfo.setPhoneNum(phone);
            addressInfo.setCountry(CityBean.COUNTRYCODE);
            addressInfo.setProvince(provinceCode);
            addressInfo.setCity(cityCode);
            addressInfo.setArea(areaCode);
            addressInfo.setAddress(detail);
            // The names are joined with no separator, unlike the newline-separated display text.
            // For example, province A, city B and area C with detail D give the intact address
            // ABCD.
            String regionName = addressInfo.getProvinceName() + addressInfo.getCityName() + addressInfo.getAreaName();
            addressInfo.setIntactAddress(regionName.trim() + detail);
            // The selected default checkbox is sent as 1, and an unselected one as 0.
            addressInfo.setDefaultAddress(defaultCheck.isSelected() ? 1 : 0);
            // The loading view shown above is dismissed in onAddressUpdated or onCreateError.
            presenter.createAddress(addressInfo.getShippingAddressId(), addressInfo.getAddressee(), addressInfo.getPhoneNum(),
                    addressInfo.getCountry(), addressInfo.getProvince(), addressInfo.getCity(), addressInfo.getArea(),
                    addressInfo.getAddress(), addressInfo.getIntactAddress(), addressInfo.getDefaultAddress());
        }
    }
}
