/*
 * Shows a paged list of gift-course orders: courseType 0 lists the courses the user received and
 * courseType 1 lists the ones they sent out. Pull-to-refresh and load-more call
 * GiftCoursePresenter with the current page, and the result goes through LoadSuccessUtil into the
 * adapter. On the received list, tapping an item looks up the default shipping address and opens
 * the address list or the add screen. The chosen AddressBean comes back over EventBus and is bound
 * to the order at selectedPosition. Confirming receipt marks the matching row with status 5, and
 * each callback updates its row in place by order number.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.AddressActivity;
import com.alraren.ruizhidian.asurface.activity.AddressAddActivity;
import com.alraren.ruizhidian.asurface.adapter.GiftCourseAdapter;
import com.alraren.ruizhidian.asurface.iview.AddressDefaultView;
import com.alraren.ruizhidian.asurface.iview.GiftCourseView;
import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.bean.GiftCourseBean;
import com.alraren.ruizhidian.bean.GiftCourseResponse;
import com.alraren.ruizhidian.bean.event.InfoBindAddressNotifyListEvent;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.http.exception.CustomException;
import com.alraren.ruizhidian.pay.alipay.presenter.BindOrderAddressPresenter;
import com.alraren.ruizhidian.pay.alipay.presenter.OrderReceivePresenter;
import com.alraren.ruizhidian.pay.alipay.view.BindOrderAddressView;
import com.alraren.ruizhidian.pay.alipay.view.OrderReceiveView;
import com.alraren.ruizhidian.presenter.AddressPresenter;
import com.alraren.ruizhidian.presenter.GiftCoursePresenter;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.LoadSuccessUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.decoration.BusItemDecoration;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftCourseFragment extends BaseLoadFragment implements OnRefreshLoadMoreListener, GiftCourseView, AddressDefaultView, GiftCourseAdapter.OnItemClickListener, BindOrderAddressView, OrderReceiveView, FailView.OnNetErrorClickListener {
    private CustomSmartRefreshLayout refreshLayout;
    private GiftCourseAdapter adapter;
    private GiftCoursePresenter presenter;
    private BindOrderAddressPresenter bindAddressPresenter;
    private OrderReceivePresenter orderReceivePresenter;
    private AddressPresenter addressPresenter;
    /**
     * Starts at 1. onRefresh resets it to 1, onLoadMore raises it before the request, and
     * onGiftCourseError lowers it again after a failed load-more.
     */
    private int page = 1;
    /**
     * Written by onItemClick and onReceiveClick, then read later by onSelectAddressEvent to find
     * which order the returned address belongs to.
     */
    private int selectedPosition;
    /**
     * Stays 0 when no arguments are given. Only 0 creates the bind and receive presenters.
     */
    private int courseType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_course;
    }

    @Override
    public String getPageTag() {
        return courseType == 1 ? "courseSentOut" : "courseForMe";
    }

    /**
     * The receipt result comes back through onReceived with the order number, and that callback
     * clears the loading state.
     */
    private void confirmReceive(int position, View view, CommonTipsDialog dialog) {
        showLoading();
        orderReceivePresenter.receiveOrder(adapter.getItem(position).getOrderNo());
    }

    private void updateEmptyView() {
        // The placeholder image is used only when the adapter is empty, and its text depends on
        // courseType.
        if (adapter.getItemCount() > 0) {
            showNetFailView();
        } else {
            if (courseType == 0) {
                showHoldState(R.mipmap.empty_gift_course, "暂无领取的课程");
            } else {
                showHoldState(R.mipmap.empty_gift_course, "暂无送出的课程");
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // presenter is null until initView runs, so an early refresh does nothing.
        if (presenter != null) {
            page = 1;
            presenter.loadGiftCourses(courseType, page);
        }
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            courseType = getArguments().getInt("courseType");
        }
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView recycleView = view.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(hostContext));
        BusItemDecoration decoration = new BusItemDecoration();
        decoration.setShowFirstTop(true);
        decoration.setShowItemBottom(true);
        // Adds 10dp above the first item and 4dp below each item.
        decoration.setFirstTopSpace(DeviceUtils.dpToPx(EducationApplication.getInstance(), 10.0F));
        decoration.setItemBottomSpace(DeviceUtils.dpToPx(EducationApplication.getInstance(), 4.0F));
        recycleView.addItemDecoration(decoration);
        adapter = new GiftCourseAdapter(hostContext, courseType);
        adapter.setItemClickListener(this);
        recycleView.setAdapter(adapter);
        presenter = new GiftCoursePresenter(hostContext, this);
        // Only the received list can bind addresses or confirm receipt. onSelectAddressEvent
        // checks courseType 0 before using bindAddressPresenter.
        if (courseType == 0) {
            bindAddressPresenter = new BindOrderAddressPresenter(hostContext, this);
            orderReceivePresenter = new OrderReceivePresenter(hostContext, this);
        }
        // Registered here and unregistered in onDestroy, so the two address events arrive only
        // while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDefaultSet(AddressBean addressBean, int useType) {
        dismissLoading();
        if (addressBean != null) {
            startActivity(AddressActivity.createIntent(hostContext, "", false, ""));
        } else {
            startActivity(AddressAddActivity.createIntent(hostContext, null, false, ""));
        }
    }

    @Override
    public void onDefaultError(String errMsg, int useType) {
        dismissLoading();
    }

    @Override
    public void onAddError(String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onReceiveClick(int position) {
        selectedPosition = position;
        // The confirm dialog appears only when a fragment manager is available; otherwise the tap
        // just records the position.
        if (EmptyUtils.isNotEmpty(getFragmentManager())) {
            new CommonTipsDialog.Builder()
                    .setTitleRes(R.string.receive_goods_title)
                    .setLeftButtonText("取消")
                    .setRightButtonText("确认收货")
                    .setRightButtonListener((view, dialog) -> confirmReceive(position, view, dialog))
                    .build()
                    .show(getFragmentManager(), GiftCourseFragment.class.getSimpleName());
        }
    }

    @Override
    public void onRetry() {
        // A retry always restarts from page 1.
        onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null) {
            // The page is raised before the request. For example, page 2 becomes 3, and if that
            // request fails, onGiftCourseError moves it back to 2.
            page++;
            presenter.loadGiftCourses(courseType, page);
        }
    }

    @Override
    public void onReceived(String data, String orderNum) {
        dismissLoading();
        if (!TextUtils.isEmpty(orderNum)) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (orderNum.equals(adapter.getItem(i).getOrderNo())) {
                    adapter.getItem(i).setOrderStatus(5);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInfoBindAddressNotifyListEvent(InfoBindAddressNotifyListEvent event) {
        // TextUtils.equals lets a null order number or event id fail to match without throwing.
        if (courseType == 0) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                GiftCourseBean itemData = adapter.getItem(i);
                if (TextUtils.equals(itemData.getOrderNo(), event.getId())) {
                    itemData.setHasAddress(1);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        String data = courseType + "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list triggers a fresh first page on every resume, which covers the first
        // display and a failed first load.
        if (adapter.getItemCount() == 0) {
            onRefresh(refreshLayout);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressEvent(AddressBean event) {
        // Only events with isInfoReceive false, on the received list, bind an address. The order
        // number is taken from the row saved in selectedPosition.
        if (!event.isInfoReceive() && courseType == 0) {//绑定信息
            showLoading();
            String orderNum = adapter.getItem(selectedPosition).getOrderNo();
            bindAddressPresenter.bindOrderAddress(orderNum, event);
        }
    }

    @Override
    public void onGiftCoursesLoaded(GiftCourseResponse data) {
        dismissLoading();
        // Both indicators are finished because either a refresh or a load-more could have started
        // this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A missing response or missing info is passed on as a null list, still with the current
        // page.
        if (data != null && data.getInfo() != null) {
            new LoadSuccessUtil<GiftCourseBean>().handleLoadSuccess(refreshLayout, adapter, data.getInfo(), page);
        } else {
            new LoadSuccessUtil<GiftCourseBean>().handleLoadSuccess(refreshLayout, adapter, null, page);
        }
        updateEmptyView();
    }

    @Override
    public void onGiftCourseError(int code, String msg) {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 is never lowered, so a failed first load retries page 1.
        if (page > 1) {
            page--;
        }
        // A network error on an empty list sets up onRetry as the retry handler, while any other
        // error shows the empty state. The toast is shown in both cases.
        if (code == CustomException.NETWORK_ERROR) {
            if (adapter.getItemCount() == 0) {
                setNetErrorClickListener(this);
            }
        } else {
            updateEmptyView();
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void onItemClick(int position) {
        //处理领取操作
        selectedPosition = position;
        // Created once, on first use, and reused for later taps.
        if (addressPresenter == null) {
            addressPresenter = new AddressPresenter(hostContext, null, null, this);
        }
        showLoading();
        // The answer arrives in onDefaultSet or onDefaultError, and both dismiss this loading
        // state.
        addressPresenter.queryDefaultAddress(AddressPresenter.USE_TYPE_SHIPPING);
    }

    //====================绑定信息成功后，刷新列表
    @Override
    public void onAddressBound(String data, AddressBean addressBean) {
        dismissLoading();
        // data is compared as the order number, and only the first matching row is flagged and
        // redrawn.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            GiftCourseBean itemData = adapter.getItem(i);
            if (itemData.getOrderNo().equals(data)) {
                itemData.setHasAddress(1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
