/*
 * Header for the video info area. It inflates a tab bar, a course-info label, a sort control, a
 * playback mode switcher and a download-all action, and exposes each through a getter so the
 * caller can fill and wire them. Which extras appear is decided once, during construction, from
 * the trial-learning state and the user config; nothing here changes them later.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.google.android.material.tabs.TabLayout;

public class VideoInfoTabLayout extends ConstraintLayout {

    private TabLayout tabLayout;
    private TextView courseInfoText;
    private CourseSectionsSortLayout courseSortLayout;
    private PlaybackModeSwitchingLayout playbackModeLayout;
    private TextView downloadAllText;

    public VideoInfoTabLayout(Context context) {
        this(context, null);
    }

    public VideoInfoTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoInfoTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the children, so the findViewById calls below find
        // them.
        LayoutInflater.from(context).inflate(R.layout.layout_video_info_tab, this);
        tabLayout = findViewById(R.id.tab_layout);
        courseInfoText = findViewById(R.id.tv_course_info);
        courseSortLayout = findViewById(R.id.course_sort_layout);
        playbackModeLayout = findViewById(R.id.playback_model_switching_layout);
        downloadAllText = findViewById(R.id.tv_download_all);
        View spaceView = findViewById(R.id.space);
        // Trial learning hides sorting, download-all and the spacer beside it, whatever the config
        // says.
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            courseSortLayout.setVisibility(GONE);
            downloadAllText.setVisibility(GONE);
            spaceView.setVisibility(GONE);
        } else {
            // Download-all and its spacer appear only when the DOWNLOAD_SWITCH value is exactly
            // "1". TextUtils.equals gives false for null or any other value, such as "0" or
            // "true".
            if (TextUtils.equals("1", UserConfigInfoManager.getInstance().getConfig("DOWNLOAD_SWITCH").getConfigValue())) {
                downloadAllText.setVisibility(VISIBLE);
                spaceView.setVisibility(VISIBLE);
            } else {
                downloadAllText.setVisibility(GONE);
                spaceView.setVisibility(GONE);
            }
        }
    }

    public CourseSectionsSortLayout getCourseSortLayout() {
        return courseSortLayout;
    }

    /**
     * This class never hides the playback mode switcher.
     */
    public PlaybackModeSwitchingLayout getPlaybackModelSwitchingLayout() {
        return playbackModeLayout;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public TextView getTvCourseInfo() {
        return courseInfoText;
    }

    public TextView getTvDownloadAll() {
        return downloadAllText;
    }

}
