/*
 * Title bar for a study-center screen, inflated from layout_study_center_title. Clicks on the
 * outer-course area and on the more icon go through private handlers to listeners the host
 * supplies through setters. A click before its listener is set does nothing. The history text
 * starts however the XML sets it, and showing it through setTvHistoryVisibility also wires a click
 * that navigates with ARouter to the study history route.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.EmptyUtils;

public class StudyCenterTitleLayout extends FrameLayout {

    private TextView tvHistory;

    private OuterCourseLayout outerCourseLayout;

    public StudyCenterTitleLayout(Context context) {
        this(context, null);
    }

    public StudyCenterTitleLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyCenterTitleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_study_center_title, this);
        outerCourseLayout = findViewById(R.id.outer_course_layout);
        ImageView ivMore = findViewById(R.id.iv_more);
        tvHistory = findViewById(R.id.tv_history);

        // Listeners are attached once here. The forwarded targets can be replaced at any time,
        // because the handlers read the listener fields at click time.
        outerCourseLayout.setOnClickListener(this::onOuterCourseLayoutClick);
        ivMore.setOnClickListener(this::onIvMoreClick);
    }

    private View.OnClickListener outerCourseLayoutListener;

    private void onOuterCourseLayoutClick(View view) {
        // The listener is checked through EmptyUtils.isNotEmpty before the click is forwarded with
        // the original view.
        if (EmptyUtils.isNotEmpty(outerCourseLayoutListener))
            outerCourseLayoutListener.onClick(view);
    }

    private View.OnClickListener ivMoreListener;

    private void onIvMoreClick(View view) {
        if (EmptyUtils.isNotEmpty(ivMoreListener))
            ivMoreListener.onClick(view);
    }

    /**
     * Static, so it can serve as a method reference without capturing this; the clicked view is
     * ignored.
     */
    private static void navigateToStudyHistory(View view) {
        ARouter.getInstance().build("/dkzs/studyHistory").navigation();
    }

    public void setIvMoreListener(View.OnClickListener ivMoreListener) {
        this.ivMoreListener = ivMoreListener;
    }

    public void setOuterCourseLayoutListener(View.OnClickListener l) {
        this.outerCourseLayoutListener = l;
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE directly.
     */
    public void setOuterCourseVisibility(int visibility) {
        outerCourseLayout.setVisibility(visibility);
    }

    public void setTvHistoryVisibility(boolean visible) {
        if (visible) {
            tvHistory.setVisibility(VISIBLE);
            // The listener is reassigned each time the text is shown. Hiding the text keeps the
            // listener, but a GONE view receives no clicks.
            tvHistory.setOnClickListener(StudyCenterTitleLayout::navigateToStudyHistory);
        } else {
            tvHistory.setVisibility(GONE);
        }
    }
}
