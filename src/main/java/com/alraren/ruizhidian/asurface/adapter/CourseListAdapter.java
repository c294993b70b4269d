/*
 * Lists courses with a cover, name, an optional tag, lecture info, and either a try-learn/share
 * button or a right arrow. Two setters change how later binds behave: the package type decides
 * whether the tag may appear, and the dismiss flag forces the arrow in place of the button. When
 * the button shows, its text, color and background depend on whether the course is bought and on
 * the trial time type. Taps go to the optional listener with the view, the trial info, the bought
 * flag and the course. The setters only store values, so rows pick up a change when they are bound
 * again.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.CourseBean;
import com.alraren.ruizhidian.bean.TrialLearnInfoBean;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;

import java.util.List;

public class CourseListAdapter extends BaseRecyclerAdapter<CourseBean> {
    private final Context context;
    /**
     * When true, every row shows the arrow and hides the button, even if the course has trial
     * info.
     */
    private boolean dismissBtn = false;
    /**
     * Defaults to 0; only 1 lets the course tag appear.
     */
    private int goodsPackageType;

    private IOnTryLearnClickListener tryLearnListener;

    public interface IOnTryLearnClickListener {

        /**
         * isBuy is true when the course's hasBuy value is 3.
         */
        void onTryLearn(View view, TrialLearnInfoBean trialLearnInfoBean, boolean isBuy, CourseBean courseBean);
    }

    public CourseListAdapter(Context context, List<CourseBean> mData) {
        super(mData);

        this.context = context;
    }

    private void bindTryLearn(boolean isBuy, TrialLearnInfoBean trialLearnInfoBean, TextView tvTryLearn, CourseBean courseBean) {

        // There are four labels. A bought course with trial type 1 gets "分享整节" (share the whole
        // lecture); any other bought course gets "分享片段" (share a clip). A course not bought gets
        // "试学整节" or "试学片段" (try the whole lecture or a clip) by the same type check.
        if (isBuy) {
            if (trialLearnInfoBean.getTrialTimeType() == 1) {
                tvTryLearn.setText("分享整节");
            } else {
                tvTryLearn.setText("分享片段");
            }
        } else {
            if (trialLearnInfoBean.getTrialTimeType() == 1) {
                tvTryLearn.setText("试学整节");
            } else {
                tvTryLearn.setText("试学片段");
            }
        }

        // 设置文字颜色
        tvTryLearn.setTextColor(ContextCompat.getColor(tvTryLearn.getContext(), isBuy ? R.color.rgbff5871 : R.color.white));

        // The same flag picks the background: an outlined accent shape when bought, the trial
        // background otherwise. It loads with the view's theme so themed attributes in the
        // drawable resolve.
        Drawable tryLearnDrawable = ResourcesCompat.getDrawable(tvTryLearn.getResources(),
                isBuy ? R.drawable.stff5871ra10w1 : R.drawable.shape_try_learn_text_bg,
                tvTryLearn.getContext().getTheme());

        tvTryLearn.setBackground(tryLearnDrawable);

        // The listener is replaced on every bind, so a recycled button carries the current row's
        // trial info and course.
        tvTryLearn.setOnClickListener(v -> onTryLearnClick(trialLearnInfoBean, isBuy, courseBean, v));
    }

    private void onTryLearnClick(TrialLearnInfoBean trialLearnInfoBean, boolean isBuy, CourseBean courseBean, View v) {
        // With no listener set, taps on the button do nothing.
        if (EmptyUtils.isNotEmpty(tryLearnListener)) {
            tryLearnListener.onTryLearn(v, trialLearnInfoBean, isBuy, courseBean);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {

        ImageView ivCourseIcon = (ImageView) holder.getView(R.id.ivCourseIcon);
        TextView ivCourseTitle = (TextView) holder.getView(R.id.ivCourseTitle);
        TextView tvCourseTag = (TextView) holder.getView(R.id.tv_course_tag);
        TextView ivCourseNum = (TextView) holder.getView(R.id.ivCourseNum);
        ImageView ivRightArrowView = (ImageView) holder.getView(R.id.iv_right_arrow_view);
        TextView tvTryLearn = (TextView) holder.getView(R.id.tv_try_learn);

        CourseBean itemData = data.get(position);

        GlideUtil.loadImageWithContext(context, itemData.getGoodsCoverUrl(), ivCourseIcon, R.mipmap.default_10_9);

        ivCourseTitle.setText(itemData.getGoodsName());

        // The tag shows only when the package type is 1 and the course type is 2. For example,
        // package type 1 with course type 1 hides it, and any other package type hides it whatever
        // the course type.
        if (goodsPackageType == 1) {
            if (itemData.getCourseType() == 2) {

                tvCourseTag.setVisibility(View.VISIBLE);
            } else {

                tvCourseTag.setVisibility(View.GONE);
            }
        } else {
            tvCourseTag.setVisibility(View.GONE);
        }

        ivCourseNum.setText(itemData.getLectureInfo());

        TrialLearnInfoBean trialLearnInfo = itemData.getTrialLearnInfo();

        // The title's right margin leaves room for whatever sits at its right: 20dp beside the
        // arrow, 75dp beside the wider button.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCourseTitle.getLayoutParams();

        // Missing trial info or the dismiss flag falls back to the arrow layout.
        if (EmptyUtils.isEmpty(trialLearnInfo) || dismissBtn) {

            tvTryLearn.setVisibility(View.GONE);
            ivRightArrowView.setVisibility(View.VISIBLE);
            layoutParams.rightMargin = DeviceUtils.dpToPxRounded(ivCourseTitle.getContext(), 20);

        } else {

            tvTryLearn.setVisibility(View.VISIBLE);
            ivRightArrowView.setVisibility(View.GONE);
            layoutParams.rightMargin = DeviceUtils.dpToPxRounded(ivCourseTitle.getContext(), 75);

            boolean isBuy = (itemData.getHasBuy() == 3);
            bindTryLearn(isBuy, trialLearnInfo, tvTryLearn, itemData);
        }

        // The params are set again because changing the margin field alone does not request a new
        // layout; setLayoutParams does.
        ivCourseTitle.setLayoutParams(layoutParams);
    }

    public void setDismissBtn(boolean isDismiss) {
        this.dismissBtn = isDismiss;
    }

    public void setGoodsPackageType(int packageType) {
        this.goodsPackageType = packageType;
    }

    public void setTryLearnClickListener(IOnTryLearnClickListener tryLearnClickListener) {
        this.tryLearnListener = tryLearnClickListener;
    }

    @Override
    public int getItemLayoutId(int itemType) {

        return R.layout.item_course_list;
    }

}
