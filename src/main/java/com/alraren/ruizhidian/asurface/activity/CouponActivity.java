/*
 * Shows the user's coupons in a paged, pull-to-refresh list with an edit mode for picking several
 * and deleting them. initView binds the views into a CouponHolder, then initList builds the
 * adapter and a presenter whose CouponViewImpl writes load results into that adapter and holder;
 * initList needs the holder, so it must run after initView. Each onResume reloads the first page
 * and the notice. Selection lives in each CouponBean's select flag, with the selectedCount and
 * allSelected fields kept beside it by selectAll and onSingleCheck. Deleting recounts the flags,
 * builds a comma-separated id list and asks for confirmation in a dialog before calling the
 * presenter.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.coupon.CouponAdapter;
import com.alraren.ruizhidian.asurface.impl.CouponViewImpl;
import com.alraren.ruizhidian.asurface.viewholder.CouponHolder;
import com.alraren.ruizhidian.asurface.viewholder.binding.CouponBinding;
import com.alraren.ruizhidian.bean.CouponBean;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.livedata.CouponEditLiveDataBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;
import com.alraren.ruizhidian.presenter.CouponPresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 优惠券
 */
public class CouponActivity extends BaseActivity implements CouponAdapter.OnSingleCheckListener, OnRefreshLoadMoreListener, View.OnClickListener {

    public static int STATE_ALL = 0;
    public static int STATE_UNUSED = 1;
    public static int STATE_USED = 3;
    public static int STATE_EXPIRED = 4;

    private CouponHolder holder;
    private CouponAdapter adapter;
    private CouponPresenter presenter;
    /**
     * allSelected mirrors the select-all icon. selectedCount is a running tally that onSingleCheck
     * changes and selectAll resets; the delete branch of onClick recomputes it from the item flags
     * and does not rely on the running value.
     */
    private boolean allSelected;
    private int selectedCount;

    /**
     * Passed to presenter.removeCoupons with every deletion request.
     */
    private final MutableLiveData<CouponEditLiveDataBean> editLiveData = new MutableLiveData<>();

    /**
     * Sets the flag and the icon together, so the next tap on the select-all control in onClick
     * flips from the state the icon shows.
     */
    private void updateSelectIcon(boolean isAll) {
        allSelected = isAll;
        holder.getIvCheck().setImageResource(isAll ? R.mipmap.state_selected : R.mipmap.state_no_selected);
    }

    /**
     * Entering edit mode clears every selection so each edit session starts with nothing picked.
     * Leaving it swaps the layouts back and leaves the item flags as they are.
     */
    private void switchEditMode(boolean isEdit) {
        adapter.setEditMode(isEdit);
        if (isEdit) {
            titleLayout.setTvRightTitle(getString(R.string.coupon_right_complete));
            holder.getLayoutEdit().setVisibility(View.VISIBLE);
            holder.getLayoutDefault().setVisibility(View.GONE);
            selectAll(false);
        } else {
            titleLayout.setTvRightTitle(getString(R.string.coupon_right_edit));
            holder.getLayoutEdit().setVisibility(View.GONE);
            holder.getLayoutDefault().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends each selected record id plus a comma, then drops the final comma, so ids 7 and 12
     * give "7,12". At least one item must be selected: with none the builder is empty and
     * substring(0, -1) throws, which is why the delete branch checks the count before calling
     * this.
     */
    private String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (int index = 0; index < adapter.getData().size(); index++) {
            CouponBean data = adapter.getData().get(index);
            if (data.isSelect()) {
                ids.append(data.getCouponRecordId()).append(",");
            }
        }
        return ids.substring(0, ids.length() - 1);//数据拼接
    }

    private void initEmpty() {
    }

    /**
     * Requires holder from initView. With no item animator, notifyItemChanged redraws a toggled
     * row without a change animation.
     */
    private void initList() {
        adapter = new CouponAdapter(this, new ArrayList<>());
        adapter.setOnSingleCheckListener(this);
        holder.getCouponRecyclerView().setItemAnimator(null);
        holder.getCouponRecyclerView().setAdapter(adapter);
        CouponViewImpl view = new CouponViewImpl(this, adapter, holder, this);
        presenter = new CouponPresenter(this, view);
    }

    private void initView() {
        titleLayout.setTvTitle("优惠券");
        titleLayout.setTvRightTitle(getString(R.string.coupon_right_edit));
        titleLayout.setTvRightTitleTypeface(Typeface.DEFAULT_BOLD);
        holder = new CouponHolder();
        // Binding fills the holder's views and routes their clicks to onClick; the title's right
        // text is routed just below. The holder getters are only valid after this.
        new CouponBinding(this)
                .setHolder(holder)
                .setTextView(titleLayout.getRightTitleText())
                .setListener(this).bindViews();
        // The title's right text has no fixed id case in onClick, so it lands in the default
        // branch there.
        titleLayout.getRightTitleText().setOnClickListener(this);
        // Pull-down calls onRefresh and pull-up calls onLoadMore.
        holder.getRefreshLayout().setOnRefreshLoadMoreListener(this);
    }

    private void deleteCoupons(String ids, View view, CommonTipsDialog dialog) {
        // ids is the comma-separated string built by getSelectedIds.
        presenter.removeCoupons(ids, editLiveData);
    }

    /**
     * On an empty list this returns early, leaving the icon, the flag and the count unchanged.
     * Otherwise the count becomes the list size or zero, matching the flags set below.
     */
    private void selectAll(boolean isSelect) {
        if (EmptyUtils.isEmpty(adapter.getData())) return;
        selectedCount = isSelect ? adapter.getData().size() : 0;
        for (CouponBean data : adapter.getData()) {
            data.setSelect(isSelect);
        }
        updateSelectIcon(isSelect);
        adapter.notifyDataSetChanged();
    }

    private void showDeleteDialog(String ids) {
        // The dialog's number comes from splitting the ids, so "7,12" asks about 2 coupons.
        if (EmptyUtils.isEmpty(ids)) return;
        new CommonTipsDialog.Builder()
                .setContentText("确定要删除这" + ids.split(",").length + "个优惠券吗？")
                .setRightButtonText("确定").setLeftButtonText("再想想")
                .setRightButtonListener((view, dialog) -> {
                    deleteCoupons(ids, view, dialog);
                })
                .build()
                .show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true reloads from the first page, while onLoadMore passes false to fetch the next one.
        presenter.loadCoupons(true);
    }

    @Override
    public void onSingleCheck(int position) {
        // Toggles one item and adjusts the tally by one. The select-all icon turns on only when
        // the tally equals the list size, for example 3 of 3, and turns off as soon as one is
        // cleared.
        CouponBean data = adapter.getData().get(position);
        data.setSelect(!data.isSelect());
        if (data.isSelect()) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        updateSelectIcon(selectedCount == adapter.getData().size());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRetry() {
        // Retries from the first page.
        presenter.loadCoupons(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadCoupons(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCheck:
            case R.id.tvCheck:
                // Toggles from the current allSelected value, so every item becomes selected or
                // every item becomes cleared.
                selectAll(!allSelected);
                break;
            case R.id.layoutDelete:
                // Recount from the flags so the check and the dialog agree with what is actually
                // ticked.
                selectedCount = 0;
                for (CouponBean data : adapter.getData()) {
                    if (data.isSelect()) selectedCount++;
                }
                if (selectedCount <= 0) {
                    ToastUtils.showToast("请选择要删除的优惠券");
                    return;
                }
                showDeleteDialog(getSelectedIds());
                break;
            case R.id.tvReceiveCoupon:
                // Opens the receive page, then records a click event tagged for statistics.
                ARouter.getInstance().build("/dkzs/couponReceive").navigation();
                StatisticsDataBean bean = new StatisticsDataBean();
                bean.setClickTag("receiveCouponClick");
                StatisticsRoomManager.getInstance(v.getContext()).recordClickEvent(bean);
                break;
            case R.id.tvHistory:
                ARouter.getInstance().build("/dkzs/couponHistory").navigation();
                StatisticsDataBean historyClickBean = new StatisticsDataBean();
                historyClickBean.setClickTag("historyCouponClick");
                StatisticsRoomManager.getInstance(v.getContext()).recordClickEvent(historyClickBean);
                break;
            default:
                if (v == titleLayout.getRightTitleText()) {
                    // The right title toggles edit mode, using the visibility of the edit layout
                    // as the current state.
                    switchEditMode(holder.getLayoutEdit().getVisibility() != View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        initView();
        initList();
        initEmpty();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so coupons received or changed on other pages
        // appear without a manual refresh.
        presenter.loadCoupons(true);
        presenter.loadCouponNotice();
    }

    @Override
    public String getPageTag() {
        // Tag that identifies this page.
        return "courseCouponPage";
    }
}
