/*
 * Lets the user pick a shipping address from a list loaded by AddressPresenter, or open
 * AddressAddActivity to add or edit one. The intent supplies the selected id, an isInfoReceive
 * flag and an order number. This activity only copies the last two onto a chosen address or passes
 * them to the add/edit screen. Results travel over EventBus: picking an address posts the
 * AddressBean and finishes. AddressDeleteEvent and AddressBean events posted elsewhere update or
 * close this list.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.address.AddressAdapter;
import com.alraren.ruizhidian.asurface.iview.AddressQueryView;
import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.bean.AddressListResponse;
import com.alraren.ruizhidian.bean.event.AddressDeleteEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.http.exception.CustomException;
import com.alraren.ruizhidian.presenter.AddressPresenter;
import com.alraren.ruizhidian.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity implements AddressAdapter.OnItemClickListener, AddressQueryView, View.OnClickListener {
    private AddressAdapter addressAdapter;
    private String selectedAddressId;
    private LinearLayout emptyContainer;
    private RecyclerView recyclerView;
    private AddressPresenter addressPresenter;
    //isInfoReceive 启动参数
    private boolean infoReceive;
    //订单编号参数
    private String orderNumber;
    /**
     * selectedId may be null; it then stays null unless a load with isDefaultSelect finds a
     * default address.
     */
    public static Intent createIntent(Context context, String selectedId, boolean isInfoReceive, String orderNum) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("selectedId", selectedId);
        intent.putExtra("isInfoReceive", isInfoReceive);
        intent.putExtra("orderNum", orderNum);
        return intent;
    }

    @Override
    public void onEditClick(int currentPosition) {
        AddressBean address = addressAdapter.getItem(currentPosition);
        startActivity(AddressAddActivity.createIntent(this, address, infoReceive, orderNumber));
    }

    @Override
    public void onAddressListLoaded(AddressListResponse response, boolean isDefaultSelect) {
        dismissLoading();
        toggleFailView(false);
        // A null response, a null list or an empty list clears the adapter, and the visibility
        // check below then shows the empty container.
        if (response == null || response.getInfo() == null || response.getInfo().isEmpty()) {
            addressAdapter.clearItems(true);
        } else {
            // With isDefaultSelect, the first address whose defaultAddress is 1 becomes selected;
            // for example, flags [0, 1, 1] pick the second one. If no flag is 1, the previous
            // selectedAddressId is kept.
            if (isDefaultSelect) {
                for (int index = 0; index < response.getInfo().size(); index++) {
                    if (response.getInfo().get(index).getDefaultAddress() == 1) {
                        selectedAddressId = response.getInfo().get(index).getShippingAddressId();
                        break;
                    }
                }
            }
            addressAdapter.setSelectedId(selectedAddressId);
            addressAdapter.replaceItems(response.getInfo(), true);
        }
        if (addressAdapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {
        showLoadingDialog();
        // Passes false so a normal load keeps the selection that came from the intent.
        addressPresenter.queryAddressList(false);
    }

    @Override
    public void onQueryError(int errorCode, String errMsg) {
        dismissLoading();
        ToastUtils.showToast(errMsg);
        // Errors change the screen only when nothing is listed, so an existing list stays visible.
        // A network error shows the retry view, and any other error shows the empty container.
        if (addressAdapter.getItemCount() == 0) {
            if (errorCode == CustomException.NETWORK_ERROR) {
                toggleFailView(true);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(int currentPosition) {
        AddressBean address = addressAdapter.getItem(currentPosition);
        // Tapping the already selected row does nothing. Any other row gets the launch flag and
        // order number attached, is posted, and the screen closes.
        if (!address.isSelect()) {
            address.setInfoReceive(infoReceive);
            address.setOrderNum(orderNumber);
            EventBus.getDefault().post(address);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add view uses this listener, so every click here opens the add screen with a
        // null address.
        startActivity(AddressAddActivity.createIntent(this, null, infoReceive, orderNumber));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        titleLayout.setTvTitle("选择收货地址");

        Intent intent = getIntent();
        selectedAddressId = intent.getStringExtra("selectedId");
        infoReceive = intent.getBooleanExtra("isInfoReceive", false);
        orderNumber = intent.getStringExtra("orderNum");
        emptyContainer = findViewById(R.id.empty_container);
        recyclerView = findViewById(R.id.recycleView);
        TextView addView = findViewById(R.id.add_view);

        addressAdapter = new AddressAdapter(this);
        addressAdapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(addressAdapter);

        addressPresenter = new AddressPresenter(this, null, this, null);
        addView.setOnClickListener(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        retryOnNetwork();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAddressEvent(AddressDeleteEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getAddressId())) {
            // Deleting the selected address reloads with isDefaultSelect true, so the selection
            // moves to the default address if one exists. Any other deletion removes only the
            // first matching row locally, without a request.
            if (TextUtils.equals(event.getAddressId(), selectedAddressId)) {
                addressPresenter.queryAddressList(true);
            } else {
                for (int index = 0; index < addressAdapter.getItemCount(); index++) {
                    if (TextUtils.equals(event.getAddressId(), addressAdapter.getItem(index).getShippingAddressId())) {
                        addressAdapter.removeItem(index, true);
                        break;
                    }
                }

                // Repeats the visibility rule from onAddressListLoaded so that a list emptied by
                // deletion shows the empty container.
                toggleFailView(false);
                if (addressAdapter.getItemCount() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyContainer.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressEvent(AddressBean address) {
        if (address.isAddressEdit()) {
            finish();
        }
    }
}
