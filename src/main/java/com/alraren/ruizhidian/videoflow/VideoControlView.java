/*
 * An overlay control layer for a list video item. It inflates its own layout into itself and
 * exposes the back button, title, description and vertical-screen seek bar through getters. The
 * back button finishes the hosting Activity when the view's context is one.
 */
package com.alraren.ruizhidian.videoflow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;

public class VideoControlView extends FrameLayout {

    private ImageView backButton;
    private TextView titleView;
    private TextView describeView;
    private SeekBar verticalSeekBar;

    public VideoControlView(Context context) {
        this(context, null);
    }

    public VideoControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors lead here, so inflation happens once whether the view is created from code
     * or from XML.
     */
    public VideoControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // attachToRoot true makes this FrameLayout the parent of the inflated views, so the
        // lookups below search this view directly.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_list_control, this, true);
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_video_title);
        describeView = findViewById(R.id.tv_video_describe);
        verticalSeekBar = findViewById(R.id.sb_vertical_screen_seek_bar);

        backButton.setOnClickListener(VideoControlView::onBackClick);
    }

    private static void onBackClick(View view) {
        Context context = view.getContext();
        // A view's context can be a wrapper that is not an Activity, and in that case the click
        // does nothing.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public ImageView getBack() {
        return backButton;
    }

    public SeekBar getVerticalScreenSeekBar() {
        return verticalSeekBar;
    }

    public TextView getVideoDescribe() {
        return describeView;
    }

    public TextView getVideoTitle() {
        return titleView;
    }


}
