/*
 * Binds catalog entries to list rows, filling each row's title, the creation date for three
 * lecture types, its divider lines and a try-learn button. The try-learn button appears only when
 * the entry has trial info and the shared bought flag is false. Tapping it writes the entry's
 * lecture media type into that trial info and passes it, with the bought flag, to the registered
 * listener.
 */
package com.alraren.ruizhidian.math.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.CourseCatalogInfoBean;
import com.alraren.ruizhidian.bean.TrialLearnInfoBean;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.ArrayList;

/**
 * @desc : ai数学课件/小节列表适配器
 */
public class AiMathCourseSectionAdapter extends BaseRecyclerAdapter<CourseCatalogInfoBean> {

    /**
     * This flag applies to every row and is read at bind time, so setBought does not change rows
     * that are already bound until they are bound again.
     */
    private boolean bought;
    private IOnTryLearnClickListener tryLearnListener;

    public AiMathCourseSectionAdapter() {
        super(new ArrayList<>());
    }

    private void bindTryLearn(CourseCatalogInfoBean catalogInfo, TextView tryLearnTV) {
        TrialLearnInfoBean trialLearnInfo = catalogInfo.getTrialLearnInfo();
        // A row with no trial info, or any row once bought is true, has its try-learn view set to
        // GONE.
        if (EmptyUtils.isEmpty(trialLearnInfo)) {//没有试学信息则隐藏试学控件
            tryLearnTV.setVisibility(View.GONE);
        } else {
            if (bought) {//购买则不显示
                tryLearnTV.setVisibility(View.GONE);
            } else {//未购买则显示
                tryLearnTV.setVisibility(View.VISIBLE);
                if (bought) { //已经购买
                    tryLearnTV.setText(trialLearnInfo.getTrialTimeType() == 1 ? "分享整节" : "分享片段");
                } else {
                    // A trial time type of 1 shows the whole-section label, and any other value
                    // shows the segment label.
                    tryLearnTV.setText(trialLearnInfo.getTrialTimeType() == 1 ? "试学整节" : "试学片段");
                }

                tryLearnTV.setTextColor(ContextCompat.getColor(tryLearnTV.getContext(),
                        bought ? R.color.rgbff5871 : R.color.white));
                tryLearnTV.setBackground(ResourcesCompat.getDrawable(tryLearnTV.getResources(), bought ?
                        R.drawable.stff5871ra10w1 : R.drawable.shape_try_learn_text_bg, tryLearnTV.getContext().getTheme()));

                // The lambda captures this row's trial info and catalog entry, and a later bind of
                // the same view replaces it.
                tryLearnTV.setOnClickListener(view -> {
                    onTryLearnClick(trialLearnInfo, catalogInfo, view);
                });
            }
        }
    }

    private void onTryLearnClick(TrialLearnInfoBean trialLearnInfo, CourseCatalogInfoBean catalogInfo, View view) {
        // With no listener registered, the tap is ignored and the trial info is left unchanged.
        if (EmptyUtils.isNotEmpty(tryLearnListener)) {
            // 课程类型
            trialLearnInfo.setLectureMediaType(catalogInfo.getLectureMediaType());
            // 课程点击监听事件
            tryLearnListener.onTryLearn(view, trialLearnInfo, bought);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_ai_math_course_section;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {
        TextView titleTV = holder.getView(R.id.title_view);
        TextView statusTV = holder.getView(R.id.tv_live_status);
        TextView dateTV = holder.getView(R.id.tv_date);
        TextView tryLearnTV = holder.getView(R.id.tv_try_learn);
        View topLineView = holder.getView(R.id.top_line_view);
        View bottomLineView = holder.getView(R.id.bottom_line_view);
        View bottomView = holder.getView(R.id.bottom_view);
        View downloadStateView = holder.getView(R.id.download_state_layout);

        // The position indexes the adapter's data list directly, so rows follow the list order.
        CourseCatalogInfoBean catalog = data.get(position);
        titleTV.setText(catalog.getLectureName());

        // 隐藏下载状态视图
        downloadStateView.setVisibility(View.GONE);
        // Only these three lecture types hide the status view and get a date; for other types this
        // method leaves both views untouched, so they keep their layout or earlier content.
        if (catalog.getLectureMediaType() == LectureType.AI_MATH.getValue()) {
            statusTV.setVisibility(View.GONE);
            dateTV.setText(catalog.getCreateTime());
        }
        // 小学语文课程：隐藏状态，显示创建时间
        if (catalog.getLectureMediaType() == LectureType.BIG_CHINESE.getValue()) {
            statusTV.setVisibility(View.GONE);
            dateTV.setText(catalog.getCreateTime());
        }

        // 小学数学预备课程：隐藏状态，显示创建时间
        if (catalog.getLectureMediaType() == LectureType.AI_MATH_PREVIEW.getValue()) {
            statusTV.setVisibility(View.GONE);
            dateTV.setText(catalog.getCreateTime());
        }

        // The first row's top line becomes INVISIBLE and keeps its space, while the last row's
        // bottom line and spacer become GONE. For example, with three items, row 0 has no top line
        // and row 2 has no bottom line; with a single item, that row loses both.
        topLineView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        if (position == this.getItemCount() - 1) {
            bottomLineView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        } else {
            bottomLineView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
        }
        bindTryLearn(catalog, tryLearnTV);//绑定试学/试看控件

    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    /**
     * 设置试学播放按钮回调
     *
     * @param tryLearnListener 回调
     */
    public void setTryLearnListener(IOnTryLearnClickListener tryLearnListener) {
        this.tryLearnListener = tryLearnListener;
    }


    /**
     * isbuy carries the adapter's bought flag as it is at the moment of the tap.
     */
    public interface IOnTryLearnClickListener {
        /**
         * @param view      当前点击播放按钮
         * @param tryLearn  试看条件
         * @param isbuy  是否购买
         */
        void onTryLearn(View view, TrialLearnInfoBean tryLearn, boolean isbuy);
    }
}
