/*
 * Binds study history rows: the cover loads through GlideUtil with a placeholder, the goods name
 * is set, and a count line's format depends on the goods type. All rows share the
 * item_study_history layout.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

import java.util.ArrayList;

public class StudyHistoryAdapter extends BaseRecyclerAdapter<StudyCenterBean> {
    /**
     * Used only as the context for loading images.
     */
    private final Context context;

    public StudyHistoryAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {

        //课程封面
        RCImageView ivLogoView = holder.getView(R.id.iv_logo);
        //课程标题
        TextView tvTitleView = holder.getView(R.id.tv_title_view);
        //课程门数和节数
        TextView tvCourseDetail = holder.getView(R.id.tv_course_detail);

        StudyCenterBean studyCourseBean = data.get(position);

        // default_133_100 is shown while the cover loads or when there is no cover.
        GlideUtil.loadImageWithContext(context, studyCourseBean.getGoodsCoverImage(), ivLogoView, R.mipmap.default_133_100);

        //课程标题
        tvTitleView.setText(studyCourseBean.getGoodsName());

        //课程几门，几节课
        if (studyCourseBean.getGoodsType() == 1) {
            // Goods type 1 shows only the section count, so 12 sections gives "共12节". Any other
            // type puts the course count first, so 3 courses and 12 sections gives "3门课 共12节".
            tvCourseDetail.setText("共" + studyCourseBean.getSectionNum() + "节");
        } else {
            tvCourseDetail.setText(studyCourseBean.getCourseNum() + "门课" + " 共" +
                    studyCourseBean.getSectionNum() + "节");
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_study_history;
    }
}
