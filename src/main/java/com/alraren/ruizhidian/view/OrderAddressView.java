/*
 * Displays a shipping address on an order screen and, when editable, lets the user tap it to pick
 * or add an address. setAddress fills the name, phone and full-address texts, or shows the empty
 * placeholder, and registers the tap handler when editState is true. A tap inside
 * OrderInfoActivity first asks AddressPresenter for the default address and continues in
 * onDefaultSet. In the three payment or prize screens a tap opens the address list or the add
 * screen directly. Which path runs depends on the class of the context passed to the constructor.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.AddressActivity;
import com.alraren.ruizhidian.asurface.activity.AddressAddActivity;
import com.alraren.ruizhidian.asurface.activity.AllpurchasePkSelectPrizeActivity;
import com.alraren.ruizhidian.asurface.activity.OrderInfoActivity;
import com.alraren.ruizhidian.asurface.activity.PayGiftActivity;
import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity;
import com.alraren.ruizhidian.asurface.iview.AddressDefaultView;
import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.presenter.AddressPresenter;

/**
 * 下单地址选择控制类
 */
public class OrderAddressView extends LinearLayout implements View.OnClickListener, AddressDefaultView {

    private TextView nameView,phoneView,emptyAddressDesc,addressView;
    private ImageView arrowView;
    private ImageView emptyAddressLogo;
    /**
     * The constructor context; its class decides how a tap behaves, and it is used to launch the
     * address screens.
     */
    private Context context;
    private AddressPresenter presenter;
    /**
     * Checked again when a tap happens, so turning it off blocks taps even while the listener
     * stays attached.
     */
    private boolean editState;
    private LinearLayout addressContainer;
    /**
     * The address currently shown, or null when there is none; getAddressId and the tap handlers
     * read it.
     */
    private AddressBean address;
    public OrderAddressView(Context context) {
        this(context, null);
    }

    public OrderAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.order_address_layout, this);
        addressContainer = findViewById(R.id.address_container);
        nameView = findViewById(R.id.name_view);
        phoneView = findViewById(R.id.phone_view);
        addressView = findViewById(R.id.address_view);
        arrowView = findViewById(R.id.arrow_view);
        emptyAddressLogo = findViewById(R.id.empty_address_logo);
        emptyAddressDesc = findViewById(R.id.empty_address_desc);
        // This view, as an AddressDefaultView, is handed to the presenter.
        presenter = new AddressPresenter(context,null,null,this);
    }

    @Override
    public void onDefaultError(String msg, int useType) {

    }

    @Override
    public void onDefaultSet(AddressBean address, int useType) {
        // Opens the address list with the shown address selected, falling back to the default one.
        // For example, with nothing shown and a default address X, the list opens with X; with no
        // default either, the add-address screen opens.
        if (address != null){
            // 未选择地址时以默认地址为当前选中项
            AddressBean selected = this.address != null ? this.address : address;
            context.startActivity(AddressActivity.createIntent(context, selected.getShippingAddressId(), true, ""));
        } else {
            context.startActivity(AddressAddActivity.createIntent(context, null, true, ""));
        }
    }

    public void setAddress(AddressBean address,boolean editState) {
        this.address = address;
        this.editState = editState;
        if(address != null){
            nameView.setText(address.getAddressee());
            phoneView.setText(address.getPhoneNum());

            addressView.setText(address.getIntactAddress());

            emptyAddressLogo.setVisibility(GONE);
            emptyAddressDesc.setVisibility(GONE);
        } else {
            emptyAddressLogo.setVisibility(VISIBLE);
            emptyAddressDesc.setVisibility(VISIBLE);

            nameView.setText("");
            phoneView.setText("");
            addressView.setText("");
        }

        // The click listener is registered only here and never removed. setEditState alone shows
        // the arrow but does not attach the listener, so taps work only after setAddress has been
        // called once with editState true.
        if (editState){
            arrowView.setVisibility(View.VISIBLE);
            addressContainer.setOnClickListener(this);
        }else {
            arrowView.setVisibility(GONE);
        }

    }

    public void setAddressInfo(String addressId, String userName, String phone, String province,
                               String city, String area, String address, boolean editState) {
        AddressBean addressBean = new AddressBean();
        addressBean.setShippingAddressId(addressId);
        addressBean.setAddressee(userName);
        addressBean.setPhoneNum(phone);
        addressBean.setProvince(province);
        addressBean.setCity(city);
        addressBean.setArea(area);
        addressBean.setAddress(address);
        // The full-address text is the trimmed street address alone, without province, city or
        // area. The address must be non-null because trim is called on it.
        addressBean.setIntactAddress(address.trim());
        setAddress(addressBean, editState);
    }

    public String getAddressId() {
        // Returns an empty string rather than null when no address is set, e.g. after
        // setAddress(null, ...).
        if (address != null) {
            return address.getShippingAddressId();
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the address container is ignored.
        if(v.getId() == R.id.address_container){
            if (editState){
                // The order info screen goes through the default-address query, while the other
                // three screens skip it; in any other context a tap does nothing.
                if (context instanceof OrderInfoActivity){
                    presenter.queryDefaultAddress(AddressPresenter.USE_TYPE_SHIPPING);
                } else if (context instanceof PayGiftActivity || context instanceof PayNotGiftActivity || context instanceof AllpurchasePkSelectPrizeActivity){
                    if (this.address != null){
                        context.startActivity(AddressActivity.createIntent(context, this.address.getShippingAddressId(), true, ""));
                    } else {
                        context.startActivity(AddressAddActivity.createIntent(context, null, true, ""));
                    }
                }
            }
        }
    }

    public void setEditState(boolean editState) {
        this.editState = editState;
        arrowView.setVisibility(editState ? View.VISIBLE : View.GONE);
    }
}
