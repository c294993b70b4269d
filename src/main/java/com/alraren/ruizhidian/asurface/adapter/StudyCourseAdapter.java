/*
 * Binds each course row of a study list into item_study_course: cover, new-course tag, name,
 * lecture info and a done mark come from the StudyCourseBean at that position. The row whose goods
 * id equals the id given to setLastStudyCourseGoodsId also shows the "学习到此" label, and its title
 * sits closer to the left edge. The setter does not refresh any rows, so rows already bound keep
 * their old label until they are bound again.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.StudyCourseBean;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.view.CourseCountImageLayout;

import java.util.ArrayList;

public class StudyCourseAdapter extends BaseRecyclerAdapter<StudyCourseBean> {
    /**
     * Each row's goods id is compared with this value through TextUtils.equals while it is being
     * bound.
     */
    private String lastStudyCourseGoodsId;// 最近学习的课程Id

    public StudyCourseAdapter() {
        super(new ArrayList<>());
    }


    /**
     * Converts the dp value to pixels and writes it into the title's ConstraintLayout params, so
     * the title's parent must be a ConstraintLayout or the cast fails. convert passes 6 dp for the
     * row that shows the "学习到此" label and 10 dp for every other row.
     */
    private void applyTitleLeftMargin(TextView tvTitleView, int margin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                tvTitleView.getLayoutParams();
        layoutParams.leftMargin = DeviceUtils.dpToPx(tvTitleView.getContext(), margin);
        tvTitleView.setLayoutParams(layoutParams);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {
        CourseCountImageLayout cclCourseIcon = holder.getView(R.id.course_count_image_layout);

        TextView tvTitleView = holder.getView(R.id.tv_title_view);

        TextView tvCourseDetail = holder.getView(R.id.tv_course_detail);

        TextView tvLastHasView = holder.getView(R.id.tv_last_view);

        ImageView ivHasDone = holder.getView(R.id.iv_course_hasdone_item);

        // data is the list held by BaseRecyclerAdapter, and position indexes into it directly.
        StudyCourseBean studyCourseBean = data.get(position);

        cclCourseIcon.setIvIcon(studyCourseBean.getGoodsCoverImage());
        // Only isNewCourse == 1 shows the tag; any other value hides it.
        cclCourseIcon.setTvNewCourseTag(studyCourseBean.getIsNewCourse() == 1 ? View.VISIBLE : View
                .GONE);
        //课程标题
        tvTitleView.setText(studyCourseBean.getGoodsName());
        //课程时长
        tvCourseDetail.setText(studyCourseBean.getLectureInfo());

        //判断当前item是否为学习过的相应的课程
        boolean isLearnedCourse = TextUtils.equals(lastStudyCourseGoodsId,
                studyCourseBean.getGoodsId());

        //是否显示”学习到此“
        tvLastHasView.setVisibility(isLearnedCourse ? View.VISIBLE : View.GONE);

        //判断有无显示”学习到此“显示不同的左边距
        applyTitleLeftMargin(tvTitleView, isLearnedCourse ? 6 : 10);

        // Both branches set visibility because recycled holders keep the state of the row they
        // showed before. Only hasDone == 1 shows the mark.
        if (studyCourseBean.getHasDone() == 1) {
            ivHasDone.setVisibility(View.VISIBLE);
        } else {
            ivHasDone.setVisibility(View.GONE);
        }

    }

    /**
     * 最近学习的课程Id
     */
    public void setLastStudyCourseGoodsId(String lastStudyCourseGoodsId) {
        this.lastStudyCourseGoodsId = lastStudyCourseGoodsId;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.item_study_course;
    }
}
