/*
 * Binds StudyCenterBean items into study-center cards: a header layout with cover, name,
 * valid-until date, done and tag marks, plus an optional block naming the lesson last studied. The
 * goods type picks the detail text, the all-courses label, the tags and whether the last-studied
 * block may appear. Taps on the block and on the whole card both go through
 * StudyCenterJumpHelper.checkContract, which differs only in its first flag, and then to the
 * owner's OnItemClickListener.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.StudyCenterJumpHelper;
import com.alraren.ruizhidian.view.StudyCourseHeadLayout;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

import java.util.ArrayList;

public class StudyCenterAdapter extends BaseRecyclerAdapter<StudyCenterBean> {

    /**
     * Optional; taps still reach jumpHelper when no listener is set.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Built once from the constructor's context and shared by every row's click handlers and by
     * saveRecord.
     */
    private final StudyCenterJumpHelper jumpHelper;

    public StudyCenterAdapter(Context context) {
        super(new ArrayList<>());
        this.jumpHelper = new StudyCenterJumpHelper(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_study_center;
    }

    private void onDetailClick(StudyCenterBean bean, int pos, View view) {
        jumpHelper.checkContract(true, bean);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(pos, bean);
        }
    }

    private void onBeanClick(StudyCenterBean bean, int pos, View view) {
        jumpHelper.checkContract(false, bean);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(pos, bean);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemViewType) {
        StudyCourseHeadLayout schl_layout = holder.getView(R.id.schl_layout);
        MagicLayout last_layout = holder.getView(R.id.last_layout);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_section_name = holder.getView(R.id.tv_section_name);
        TextView tv_all_course = holder.getView(R.id.tv_all_course);

        StudyCenterBean bean = data.get(position);
        schl_layout.setIvIcon(bean.getGoodsCoverImage());
        schl_layout.setTitleViewText(bean.getGoodsName());
        schl_layout.setCourseValidTime(bean.getValidTimeEnd());
        // The valid-until date shows only when validTimeEnd is non-empty; goods type 30 hides it
        // again below.
        schl_layout.setCourseValidVisible(!EmptyUtils.isEmpty(bean.getValidTimeEnd()));
        schl_layout.setHasDoneVisible(bean.getHasDone() == 1);
        // Type 2 detail joins the course count and the lecture info; for example, a count of 3
        // gives "3门课 " followed by the lecture info.
        if (bean.getGoodsType() == 2) { // 视频课类行
            tv_all_course.setVisibility(View.VISIBLE);
            schl_layout.setCourseDetailViewText(
                    String.format(
                            "%s门课 %s",
                            bean.getCourseNum(),
                            bean.getLectureInfo()
                    )
            );
        } else if (bean.getGoodsType() == 40) {
            tv_all_course.setVisibility(View.VISIBLE);
            schl_layout.setCourseDetailViewText(bean.getLectureInfo());
        } else {
            tv_all_course.setVisibility(View.GONE);
            schl_layout.setCourseDetailViewText(bean.getLectureInfo());
        }
        schl_layout.setTvNewCourseTag(bean.getIsNewCourse() == 1 ? View.VISIBLE : View.GONE);
        schl_layout.setTvTaoKeTag(bean.getGoodsType() == 30 ? View.VISIBLE : View.GONE);
        schl_layout.setTvZoneTag(bean.getGoodsType() == 40 ? View.VISIBLE : View.GONE);

        // 如果是讨课或者专区不显示上次学到， 其他类型只要上次学到不为空就显示
        if (bean.getGoodsType() != 30 && bean.getGoodsType() != 40) {
            // The block needs a non-empty lecture name; the course name line above it shows only
            // for type 2.
            if (TextUtils.isEmpty(bean.getLectureName())) {
                last_layout.setVisibility(View.GONE);
            } else {
                last_layout.setVisibility(View.VISIBLE);
                if (bean.getGoodsType() != 2) {
                    tv_title.setVisibility(View.GONE);
                } else {
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText(bean.getCourseName());
                }
                tv_section_name.setText(bean.getLectureName());
                // Listeners capture position at bind time, so the reported position is the one
                // this row had when it was bound.
                last_layout.setOnClickListener(v -> onDetailClick(bean, position, v));
            }
        } else {
            last_layout.setVisibility(View.GONE);
            if (bean.getGoodsType() == 30) {
                schl_layout.setCourseValidVisible(false);
            }
        }

        // Whole-card tap; it passes false to checkContract where the last-studied block passes
        // true.
        holder.itemView.setOnClickListener(v -> onBeanClick(bean, position, v));
    }

    /**
     * Routes by the bean's goods type through the jump helper; no row is rebound.
     */
    public void saveRecord(StudyCenterBean bean) {
        jumpHelper.routeByGoodsType(bean);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, StudyCenterBean bean);

    }

}
