/*
 * Course header block built as a ConstraintLayout whose children come from the XML it is inflated
 * with. onFinishInflate looks up the title, the detail text, the validity row and time, the done
 * icon, and a CourseCountImageLayout. The image, count and tag setters delegate to that
 * CourseCountImageLayout. Each setter dereferences a child found there, so it may be called only
 * after inflation finishes and only when the XML contains those ids.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;

public class StudyCourseHeadLayout extends ConstraintLayout {

    private TextView tvTitle;

    private TextView tvCourseDetail;

    private CourseCountImageLayout courseCountImageLayout;

    private ImageView ivCourseHasDone;

    private LinearLayout llCourseValid;

    private TextView tvCourseValidTime;

    public StudyCourseHeadLayout(Context context) {
        super(context);
    }

    public StudyCourseHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyCourseHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden icon takes no space in the constraint layout.
     */
    public void setHasDoneVisible(boolean allow) {
        if (allow) {
            ivCourseHasDone.setVisibility(View.VISIBLE);
        } else {
            ivCourseHasDone.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or removes the whole validity row, including its time text, with the same GONE rule.
     */
    public void setCourseValidVisible(boolean allow) {
        if (allow) {
            llCourseValid.setVisibility(View.VISIBLE);
        } else {
            llCourseValid.setVisibility(View.GONE);
        }
    }

    /**
     * Children are resolved here rather than in the constructors, because they exist only once the
     * XML children have been inflated into this view.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = findViewById(R.id.tv_title_view);
        tvCourseDetail = findViewById(R.id.tv_course_detail);
        courseCountImageLayout = findViewById(R.id.course_count_image_layout);

        ivCourseHasDone = findViewById(R.id.iv_course_hasdone);
        llCourseValid = findViewById(R.id.ll_course_valid);
        tvCourseValidTime = findViewById(R.id.tv_course_valid_time);
    }

    public void setCanShowBigImg(boolean canShowBigImg) {
        courseCountImageLayout.setBigImageEnabled(canShowBigImg);
    }

    public void setCourseDetailViewText(String str) {
        tvCourseDetail.setText(str);
    }

    /**
     * Overload for a numeric count: it formats the study_course_section string resource with
     * sectionCount as its argument instead of taking ready text.
     */
    public void setCourseDetailViewText(int sectionCount) {
        tvCourseDetail.setText(getResources().getString(R.string.study_course_section, sectionCount));
    }

    public void setCourseValidTime(String time) {
        tvCourseValidTime.setText(time);
    }

    public void setIvIcon(String url) {
        courseCountImageLayout.setIvIcon(url);
    }

    public void setTitleViewText(String text) {
        tvTitle.setText(text);
    }

    public void setTvCount(int count) {
        courseCountImageLayout.setTvCount(count);
    }

    /**
     * The int tag values pass through unchanged; CourseCountImageLayout decides what they mean.
     */
    public void setTvNewCourseTag(int v) {
        courseCountImageLayout.setTvNewCourseTag(v);
    }

    /**
     * Forwards to setTvTaoKeTage, the method name CourseCountImageLayout declares.
     */
    public void setTvTaoKeTag(int v) {
        courseCountImageLayout.setTvTaoKeTage(v);
    }

    public void setTvZoneTag(int v) {
        courseCountImageLayout.setTvZoneTag(v);
    }

}
