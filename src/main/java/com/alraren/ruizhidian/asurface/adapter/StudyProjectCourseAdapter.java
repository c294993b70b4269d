/*
 * Lays out a study project as typed rows, each wrapping a StudyCenterGoodsAndRecords. getItemType
 * reads the bean's type, getItemLayoutId turns it into a layout, and convert sends the row to the
 * purchased or the not-purchased binder. Each binder creates a new nested adapter for an inner
 * RecyclerView whose nested scrolling is turned off. The purchased binder reads hasGroup when it
 * runs, so setHasGroup should be called before the data is bound.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.CoursePackageAndGoodsBean;
import com.alraren.ruizhidian.bean.StudyCenterGoodsAndRecords;
import com.alraren.ruizhidian.bean.StudyCoursePackingBean;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.NotPurchasedItemLayout;
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration;

import java.util.ArrayList;

/**
 * 学习中心 - 学习项目嵌套的课程
 */
public class StudyProjectCourseAdapter extends BaseRecyclerAdapter<StudyCoursePackingBean> {

    /**
     * Replaced every time a purchased row is bound, so with several purchased rows it holds the
     * adapter of the last one bound.
     */
    private StudyCenterAdapter studyCourseAdapter;
    /**
     * Read only by bindPurchasedCourses, where it is the first condition for showing the entry to
     * unpurchased courses.
     */
    private boolean hasGroup;
    private View.OnClickListener seeCourseClickListener;

    public StudyProjectCourseAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Tap events are dropped while EmptyUtils reports no listener.
     */
    private void onSeeCourseClick(View view) {
        if (EmptyUtils.isNotEmpty(seeCourseClickListener)) {
            seeCourseClickListener.onClick(view);
        }
    }

    /**
     * 未购买的课程
     */
    private void bindNotPurchasedCourses(BaseViewHolder holder, int position) {
        // Either binder reads the same wrapper type; here its recommend list and remark are used.
        StudyCenterGoodsAndRecords goodsAndRecords =
                data.get(position).getGoodsAndRecords();

        ConstraintLayout clTips = holder.getView(R.id.cl_tips);

        //未购买课程提示
        TextView tvTips = holder.getView(R.id.tv_tips);
        //未购买课程列表
        RecyclerView rvCoursePackage = holder.getView(R.id.rv_not_purchased_course);

        // The holder's RecyclerView is reused when the row is bound again, so the 14 dp gap is
        // added only when no decoration exists yet. Without this check every bind would add
        // another gap.
        if (rvCoursePackage.getItemDecorationCount() <= 0) {

            rvCoursePackage.addItemDecoration(new VerticalItemDecoration(DeviceUtils.dpToPx
                    (rvCoursePackage.getContext(), 14)));

        }

        // When the wrapper or its recommend list is empty, the tips and the list are both hidden.
        if (EmptyUtils.isEmpty(goodsAndRecords) || EmptyUtils.isEmpty(goodsAndRecords.getRecommendList())) {
            clTips.setVisibility(View.GONE);
            rvCoursePackage.setVisibility(View.GONE);
        } else {
            String remark = goodsAndRecords.getRemark();
            // The tips block appears only when the remark has text, even if there are recommended
            // courses.
            if (EmptyUtils.isNotEmpty(remark)) {
                clTips.setVisibility(View.VISIBLE);
                tvTips.setText(remark);
            } else {
                clTips.setVisibility(View.GONE);
            }

            rvCoursePackage.setVisibility(View.VISIBLE);
            // With nested scrolling off, the inner list moves with the outer list instead of
            // scrolling on its own.
            rvCoursePackage.setNestedScrollingEnabled(false);

            // A new adapter is created and attached on each bind, and its data is set afterwards.
            BaseRecyclerAdapter<CoursePackageAndGoodsBean> notPurchasedAdapter = new
                    StudyProjectNotPurchasedAdapter();

            rvCoursePackage.setAdapter(notPurchasedAdapter);
            notPurchasedAdapter.setData(goodsAndRecords.getRecommendList());
        }

    }

    /**
     * 已经购买的课程，有分组且超过两门课程时显示未购买课程入口
     */
    private void bindPurchasedCourses(BaseViewHolder holder, int position) {
        StudyCenterGoodsAndRecords studyCenterBean = data.get(position).getGoodsAndRecords();

        TextView tvNoData = holder.getView(R.id.tv_no_data);

        NotPurchasedItemLayout cl_not_purchased = holder.getView(R.id.layout_not_purchased);

        RecyclerView rvPurchasedCourse = holder.getView(R.id.rv_purchased_course);

        // With no studied courses, only the empty-state text is shown.
        if (EmptyUtils.isEmpty(studyCenterBean) || EmptyUtils.isEmpty(studyCenterBean.getStudyList())) {
            tvNoData.setVisibility(View.VISIBLE);
            cl_not_purchased.setVisibility(View.GONE);
            rvPurchasedCourse.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);

            rvPurchasedCourse.setVisibility(View.VISIBLE);

            // For example, with hasGroup true, 3 studied courses show the entry and 2 hide it.
            // When hasGroup is false the entry is always hidden.
            if (hasGroup && studyCenterBean.getStudyList().size() > 2) {

                cl_not_purchased.setVisibility(View.VISIBLE);

                cl_not_purchased.setTvBuyCourseTips(studyCenterBean.getRemark());

                cl_not_purchased.setIvProjectIcon(studyCenterBean.getIconImageUrl());

                // The lambda goes through onSeeCourseClick, which reads the field when the tap
                // happens, so a listener set after binding is still used.
                cl_not_purchased.setSeeCourseClickListener(v -> {
                    onSeeCourseClick(v);
                });

            } else {
                cl_not_purchased.setVisibility(View.GONE);
            }


            rvPurchasedCourse.setNestedScrollingEnabled(false);

            // The adapter is built with the inner list's context and stored so
            // getStudyCourseAdapter can return it.
            studyCourseAdapter = new StudyCenterAdapter(rvPurchasedCourse.getContext());

            rvPurchasedCourse.setAdapter(studyCourseAdapter);

            studyCourseAdapter.setData(studyCenterBean.getStudyList());

        }
    }

    // 1-已购买课程，2-未购买课程
    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {
        // itemType is the bean's type from getItemType: 1 purchased, 2 not purchased. Other
        // values bind nothing.
        if (itemType == 1) {
            bindPurchasedCourses(holder, position);
        } else if (itemType == 2) {
            bindNotPurchasedCourses(holder, position);
        }
    }

    @Override
    public int getItemType(int position) {
        // The bean's type becomes the view type, which getItemLayoutId and convert both switch on.
        return data.get(position).getType();
    }

    /**
     * Returns null until a purchased row with studied courses has been bound.
     */
    public StudyCenterAdapter getStudyCourseAdapter() {
        return studyCourseAdapter;
    }

    public void setHasGroup(boolean hasGroup) {
        this.hasGroup = hasGroup;
    }

    /**
     * Stored only; onSeeCourseClick reads it on each tap.
     */
    public void setSeeCourseClickListener(View.OnClickListener listener) {
        this.seeCourseClickListener = listener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Types 1 and 2 map to the purchased and not-purchased layouts. Any other type leaves the
        // value at 0.
        int layoutId = 0;
        switch (viewType) {
            case 1:
                layoutId = R.layout.layout_study_project_purchased_course;
                break;
            case 2:
                layoutId = R.layout.layout_study_project_not_purchased_course;
                break;
        }
        return layoutId;
    }
}
