/*
 * Lists the user's unused coupons and lets them select several coupons and delete them in edit
 * mode. initView builds a holder, adapter, presenter and view bridge, and the presenter loads
 * pages on resume, refresh, retry and load-more. Edit state travels through editLiveData: the
 * title's right-hand text posts a toggled bean, and removeCoupons receives the same LiveData.
 * onEditStateChanged switches the adapter mode and the button text, and reloads when a bean has
 * isDelete set. Selection lives in three places that must stay in step: each CouponBean's select
 * flag, checkedCount, and allSelected with its icon.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CouponListActivity;
import com.alraren.ruizhidian.asurface.adapter.coupon.CouponAdapter;
import com.alraren.ruizhidian.asurface.impl.CouponViewImpl;
import com.alraren.ruizhidian.asurface.viewholder.CouponHolder;
import com.alraren.ruizhidian.asurface.viewholder.binding.CouponUnusedBinding;
import com.alraren.ruizhidian.bean.CouponBean;
import com.alraren.ruizhidian.bean.livedata.CouponEditLiveDataBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.presenter.CouponPresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * <p>
 * 优惠券管理
 * </p>
 */
public class CouponUnusedFragment extends BaseLoadFragment implements CouponAdapter.OnSingleCheckListener,
        OnRefreshLoadMoreListener, View.OnClickListener, FailView.OnNetErrorClickListener {

    /**
     * holder
     */
    private CouponHolder couponHolder;

    /**
     * adapter
     */
    private CouponAdapter couponAdapter;

    /**
     * presenter
     */
    private CouponPresenter couponPresenter;

    /**
     * 选中数量
     */
    private int checkedCount;

    /**
     * 全选是否
     */
    private boolean allSelected;

    /**
     * 数据改变监听
     */
    private IDataChangeListener dataChangeListener;

    /**
     * 编辑状态LiveData
     */
    private final MutableLiveData<CouponEditLiveDataBean> editLiveData = new MutableLiveData<>();

    /**
     * 更新全选状态
     *
     * @param allSelect 是否全选
     */
    private void updateSelectAllState(boolean allSelect) {
        // Stores the flag before drawing the icon, because onClick flips allSelected on the next
        // tap and relies on it matching what the icon shows.
        this.allSelected = allSelect;
        couponHolder.getIvCheck().setImageResource(allSelected ? R.mipmap.state_selected : R.mipmap.state_no_selected);
    }

    /**
     * 处理编辑状态改变
     *
     * @param couponEditLiveDataBean 优惠券编辑LiveDataBean
     */
    private void onEditStateChanged(CouponEditLiveDataBean couponEditLiveDataBean) {
        // A null bean from the LiveData is ignored, so the mode and the button text stay as they
        // were.
        if (EmptyUtils.isEmpty(couponEditLiveDataBean)) {
            return;
        }
        // 设置编辑状态
        couponAdapter.setEditMode(couponEditLiveDataBean.isEdit);
        couponHolder.getDescView().setText(couponEditLiveDataBean.isEdit ? R.string.coupon_right_complete : R.string.coupon_right_edit);
        // Entering edit mode clears every selection, so marks left over from an earlier session
        // cannot be deleted by accident; the edit bar is shown only when the list has rows.
        if (couponEditLiveDataBean.isEdit) {
            // 全不选中
            setAllChecked(false);
            couponHolder.getLayoutEdit().setVisibility(couponAdapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
            // 刷新数据
            if (couponEditLiveDataBean.isDelete) {
                // isDelete is checked only inside the edit branch. A bean with isEdit true and
                // isDelete true reloads from the first page, tells the listener, and resets
                // select-all; a bean with isEdit false only hides the bar.
                couponPresenter.loadCoupons(true);
                if (EmptyUtils.isNotEmpty(dataChangeListener)) {
                    dataChangeListener.onDataChanged();
                }
                // 更新全选状态
                updateSelectAllState(false);
            }
        } else {
            couponHolder.getLayoutEdit().setVisibility(View.GONE);
        }
    }

    /**
     * 获取要删除的优惠券Ids
     *
     * @return 优惠券Ids
     */
    private String getSelectedCouponIds() {
        // Joins the ids of the selected rows with commas, then drops the trailing comma. For
        // example, selected records 12 and 34 give "12,34," and then "12,34"; with nothing
        // selected the result is "".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < couponAdapter.getData().size(); i++) {
            CouponBean bean = couponAdapter.getData().get(i);
            // 加上选中的优惠券ID
            if (bean.isSelect()) {
                ids.append(bean.getCouponRecordId()).append(",");
            }
        }
        return ids.length() == 0 ? "" : ids.substring(0, ids.length() - 1);
    }


    /**
     * 编辑状态LiveData监听
     */
    private void observeEditState() {
        // The fragment is the lifecycle owner, so changes reach onEditStateChanged only while the
        // fragment is active, and the observer is removed when the fragment is destroyed.
        editLiveData.observe(this, new Observer<CouponEditLiveDataBean>() {
            @Override
            public void onChanged(CouponEditLiveDataBean couponEditLiveDataBean) {
                onEditStateChanged(couponEditLiveDataBean);
            }
        });
    }

    /**
     * 初始化列表数据
     */
    private void setupList() {
        // 创建adapter并设置监听
        couponAdapter = new CouponAdapter(getContext(), new ArrayList<CouponBean>());
        // Row taps come back through onSingleCheck, which keeps checkedCount in step with the row
        // flags.
        couponAdapter.setOnSingleCheckListener(this);
        // 创建、绑定view，并与presenter相连接
        couponHolder.getCouponRecyclerView().setItemAnimator(null);
        couponHolder.getCouponRecyclerView().setAdapter(couponAdapter);
        // The presenter reports its results to this bridge, which is given the adapter, the holder
        // and the fragment, so presenter callbacks update the list without going through this
        // class.
        CouponViewImpl couponView = new CouponViewImpl(getContext(), couponAdapter, couponHolder, this);
        couponPresenter = new CouponPresenter(getContext(), couponView);
    }


    /**
     * 初始化视图
     */
    private void setupViews(View view) {
        // When the fragment is not attached, nothing is bound and the holder, adapter and
        // presenter stay unset.
        if (EmptyUtils.isEmpty(getActivity())) {
            return;
        }
        couponHolder = new CouponHolder();
        CouponUnusedBinding couponUnusedBinding = new CouponUnusedBinding(view);
        // The host activity must be a BaseActivity, because its title bar's right text becomes the
        // edit/complete toggle and its clicks go to onClick.
        couponUnusedBinding.setHolder(couponHolder)
                .setTextView(((BaseActivity) getActivity()).titleLayout.getRightTitleText())
                .setListener(this)
                .bindViews();
        couponHolder.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        // The order matters: setupList needs the holder's views bound first, and the observer
        // comes last because onEditStateChanged uses both the adapter and the holder.
        setupList();
        observeEditState();
    }

    /**
     * 删除优惠券
     *
     * @param view   View
     * @param ids    优惠券Ids
     * @param dialog 优惠券Dialog
     */
    private void deleteCoupons(String ids, View view, CommonTipsDialog dialog) {
        // Passes editLiveData so that the presenter's outcome flows back through
        // onEditStateChanged.
        couponPresenter.removeCoupons(ids, editLiveData);
    }

    /**
     * 创建未使用优惠券Fragment
     */
    public static CouponUnusedFragment newInstance(int type) {
        // Stores the caller's type under the key "type" in the argument bundle.
        CouponUnusedFragment fragment = new CouponUnusedFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置是否全选
     *
     * @param isCheck 是否选中
     */
    private void setAllChecked(boolean isCheck) {
        // 判断是否为空
        if (EmptyUtils.isEmpty(couponAdapter.getData())) {
            // On an empty list the method returns before doing anything, so checkedCount and the
            // icon are left as they were.
            return;
        }
        // The counter is set to the full size or to zero, to match the flags written by the loop
        // below.
        checkedCount = isCheck ? couponAdapter.getData().size() : 0;
        // 设置全部状态
        for (CouponBean bean : couponAdapter.getData()) {
            bean.setSelect(isCheck);
        }
        // 更新全选状态
        updateSelectAllState(isCheck);
        // 通知列表数据改变
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * 显示优惠券删除提示框
     */
    private void showDeleteDialog(String ids) {
        // Empty ids mean nothing was joined, so no dialog is shown.
        if (EmptyUtils.isEmpty(ids)) {
            return;
        }
        // The count comes from the comma-joined ids; for example, "12,34" splits into 2 parts and
        // the title asks about 2 coupons.
        int length = ids.split(",").length;
        // Only the left button starts the deletion; the right button has no listener here. The
        // dialog is shown through the parent fragment manager and tagged with the class's simple
        // name.
        new CommonTipsDialog.Builder()
                .setTitleText("确定要删除这" + length + "个优惠券吗？")
                .setLeftButtonText("确定")
                .setRightButtonText("再想想")
                .setLeftButtonListener((view, dialog) -> deleteCoupons(ids, view, dialog))
                .build()
                .show(getParentFragmentManager(), getClass().getSimpleName());
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout 上下拉刷新布局
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh, onRetry and onResume pass true, while onLoadMore passes false.
        couponPresenter.loadCoupons(true);
    }

    @Override
    public void initView(View view) {
        setupViews(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unused_coupon;
    }

    /**
     * 单选事件
     *
     * @param position 单选位置
     */
    @Override
    public void onSingleCheck(int position) {
        // Flips the tapped row's flag and moves the counter the same way. Select-all turns on only
        // when the counter equals the list size: with 3 rows, 3 checked sets it, and unchecking
        // one leaves 2 and clears it. Only that one row is redrawn.
        CouponBean couponBean = couponAdapter.getData().get(position);
        couponBean.setSelect(!couponBean.isSelect());
        if (couponBean.isSelect()) {
            checkedCount += 1;
        } else {
            checkedCount -= 1;
        }
        updateSelectAllState(checkedCount == couponAdapter.getData().size());
        couponAdapter.notifyItemChanged(position);
    }

    /**
     * 获取优惠券数量
     */
    public int getCouponCount() {
        // Returns 0 when initView has not yet built the adapter.
        return EmptyUtils.isEmpty(couponAdapter) ? 0 : couponAdapter.getItemCount();
    }

    /**
     * 重新加载
     */
    @Override
    public void onRetry() {
        couponPresenter.loadCoupons(true);
    }


    /**
     * 上拉加载
     *
     * @param refreshLayout 上下拉刷新布局
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 加载更多
        couponPresenter.loadCoupons(false);
    }

    /**
     * 点击事件
     *
     * @param v 需要进行点击事件处理的view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCheck:
            case R.id.ivCheck:
                // Flips the flag first and then applies it to every row.
                allSelected = !allSelected;
                // 设置全选
                setAllChecked(allSelected);
                break;
            case R.id.layoutDelete:
                // Checks the running counter instead of scanning the list, so a delete with
                // nothing selected shows a toast and returns.
                if (checkedCount <= 0) {
                    ToastUtils.showToast("请选择要删除的优惠券");
                    return;
                }
                // 获取优惠券删除的ids
                String ids = getSelectedCouponIds();
                // 展示删除弹窗
                showDeleteDialog(ids);
                break;
            case R.id.tv_right_title:
                // 标题右侧的编辑/完成切换编辑状态
                editLiveData.setValue(new CouponEditLiveDataBean(!couponAdapter.isEditMode(), false));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, and asks the host to reload its
        // counts only when the host is a CouponListActivity.
        couponPresenter.loadCoupons(true);
        FragmentActivity activity = getActivity();
        if (EmptyUtils.isNotEmpty(activity) && activity instanceof CouponListActivity) {
            ((CouponListActivity) activity).reloadCounts();
        }
    }

    /**
     * 设置数据改变监听
     */
    public void setDataChangeListener(IDataChangeListener dataChangeListener) {
        // The listener is called after a deletion has triggered a reload.
        this.dataChangeListener = dataChangeListener;
    }

    @Override
    public String getPageTag() {
        return "courseCouponPage";
    }

    /**
     * 数据改变监听
     */
    public interface IDataChangeListener {
        /**
         * 数据改变
         */
        void onDataChanged();
    }
}
