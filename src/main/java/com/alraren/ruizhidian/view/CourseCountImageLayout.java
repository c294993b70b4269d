/*
 * Course cover tile that inflates an image, a study-count label and three tag labels, and exposes
 * setters for each; the cover can optionally open a full-screen viewer on tap.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.BigImageActivity;
import com.alraren.ruizhidian.utils.GlideUtil;

public class CourseCountImageLayout extends FrameLayout {
    private ImageView ivLogo;
    private TextView tvStudyCount;
    private boolean bigImageEnabled = false;

    private TextView newCourseTagView, taokeTagView, zoneTagView;

    public CourseCountImageLayout(Context context) {
        this(context, null);
    }

    public CourseCountImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseCountImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_course_count_image, this, true);
        ivLogo = findViewById(R.id.iv_logo);
        tvStudyCount = findViewById(R.id.tv_study_course_count);
        newCourseTagView = findViewById(R.id.tv_new_course_tag);
        taokeTagView = findViewById(R.id.tv_taoke_tag);
        zoneTagView = findViewById(R.id.tv_zone_tag);
    }

    public void setBigImageEnabled(boolean allow){
        bigImageEnabled = allow;
    }

    /**
     * Loads the url into the cover with a default placeholder. The tap listener is attached only
     * if setBigImageEnabled(true) ran before this call, and a listener set earlier is not removed
     * when a later call has it disabled. Any exception from loading is swallowed, leaving the view
     * as it was.
     */
    public void setIvIcon(final String url) {
        try {
            GlideUtil.loadImageWithContext(getContext(), url, ivLogo, R.mipmap.default_133_100);
            if (bigImageEnabled) {
                ivLogo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BigImageActivity.Companion.start(getContext(), url, 0, null, true, false);
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    public void setTvCount(int studyCount) {
        // Zero or negative counts become an empty string, which hides the label; e.g. 12 shows
        // "12", 0 hides it.
        String count = studyCount <= 0 ? "" : String.valueOf(studyCount);
        if (TextUtils.isEmpty(count)) {
            tvStudyCount.setVisibility(GONE);
        } else {
            tvStudyCount.setVisibility(VISIBLE);
            tvStudyCount.setText(count);
        }
    }

    /**
     * Takes View visibility constants such as VISIBLE or GONE, passed straight to the tag; the
     * other two tag setters work the same way.
     */
    public void setTvNewCourseTag(int visible) {
        newCourseTagView.setVisibility(visible);
    }

    public void setTvTaoKeTage(int visibility){
        taokeTagView.setVisibility(visibility);
    }

    public void setTvZoneTag(int visibility){
        zoneTagView.setVisibility(visibility);
    }
}
