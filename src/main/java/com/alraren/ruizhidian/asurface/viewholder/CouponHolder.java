/*
 * Holds the views of a coupon list screen in one object. Either CouponBinding, which looks views
 * up in an Activity, or CouponUnusedBinding, which looks them up in an inflated View, fills it
 * through the setters. Callers then read the views back through the getters. The holder itself
 * does no lookup and no validation, so every getter returns exactly what was last set, or null if
 * nothing was.
 */
package com.alraren.ruizhidian.asurface.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public class CouponHolder {

    private CustomSmartRefreshLayout refreshLayout;

    private FailView failView;

    /**
     * Unlike the other fields, this is not found by id. Both bindings copy in the text view that
     * their caller passed to setTextView.
     */
    private TextView descView;

    private RecyclerView couponRecyclerView;

    /**
     * Only CouponBinding sets this field and the two after it. CouponUnusedBinding never touches
     * them, so on a holder bound only that way their getters return null.
     */
    private LinearLayout layoutDefault;

    private TextView tvHistory;

    private TextView tvReceiveCoupon;

    private ConstraintLayout layoutEdit;

    /**
     * Both bindings attach the same click listener to ivCheck, tvCheck and layoutDelete. A handler
     * shared by them has to tell them apart by the view it receives.
     */
    private ImageView ivCheck;

    private TextView tvCheck;

    private MagicLayout layoutDelete;

    public RecyclerView getCouponRecyclerView() {
        return couponRecyclerView;
    }

    public TextView getDescView() {
        return descView;
    }

    public FailView getFailView() {
        return failView;
    }

    public ImageView getIvCheck() {
        return ivCheck;
    }

    public LinearLayout getLayoutDefault() {
        return layoutDefault;
    }

    public MagicLayout getLayoutDelete() {
        return layoutDelete;
    }

    public ConstraintLayout getLayoutEdit() {
        return layoutEdit;
    }

    public CustomSmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public TextView getTvCheck() {
        return tvCheck;
    }

    public TextView getTvHistory() {
        return tvHistory;
    }

    public TextView getTvReceiveCoupon() {
        return tvReceiveCoupon;
    }

    public void setCouponRecyclerView(RecyclerView couponRecyclerView) {
        this.couponRecyclerView = couponRecyclerView;
    }

    public void setDescView(TextView descView) {
        this.descView = descView;
    }

    public void setFailView(FailView failView) {
        this.failView = failView;
    }

    public void setIvCheck(ImageView ivCheck) {
        this.ivCheck = ivCheck;
    }

    public void setLayoutDefault(LinearLayout layoutDefault) {
        this.layoutDefault = layoutDefault;
    }

    public void setLayoutDelete(MagicLayout layoutDelete) {
        this.layoutDelete = layoutDelete;
    }

    public void setLayoutEdit(ConstraintLayout layoutEdit) {
        this.layoutEdit = layoutEdit;
    }

    public void setRefreshLayout(CustomSmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setTvCheck(TextView tvCheck) {
        this.tvCheck = tvCheck;
    }

    public void setTvHistory(TextView tvHistory) {
        this.tvHistory = tvHistory;
    }

    public void setTvReceiveCoupon(TextView tvReceiveCoupon) {
        this.tvReceiveCoupon = tvReceiveCoupon;
    }
}
