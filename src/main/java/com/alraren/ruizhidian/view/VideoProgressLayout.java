/*
 * A row showing elapsed time, a seek bar and total duration, built from an inflated XML layout.
 * onFinishInflate looks up the three children by id, so the getters return null for an instance
 * created directly in code.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alraren.ruizhidian.R;

/**
 * 视频进度条控制器
 */
public class VideoProgressLayout extends LinearLayout {

    private TextView positionView;
    private TextView durationView;
    private SeekBar progressBar;

    public VideoProgressLayout(Context context) {
        super(context);
    }

    public VideoProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取总时长控件
     */
    public TextView getDuration() {
        return durationView;
    }

    /**
     * 获取播放中时长控件
     */
    public TextView getPosition() {
        return positionView;
    }

    /**
     * 获取播放拖动条
     */
    public SeekBar getProgress() {
        return progressBar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each id must exist in the inflated layout; if one is missing, its getter returns null.
        positionView = findViewById(R.id.tv_position);
        progressBar = findViewById(R.id.sb_progress);
        durationView = findViewById(R.id.tv_duration);
    }
}
