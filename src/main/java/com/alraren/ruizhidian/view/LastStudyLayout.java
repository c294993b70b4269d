/*
 * Shows a title and a section name inside a content layout with a bottom line, each set by the
 * caller through a setter. The text setters hide their view when the text is empty per EmptyUtils
 * and show it otherwise. An empty title therefore collapses instead of leaving a blank line.
 * Corner radius and background go to the content layout.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

/**
 * 上次学到哪里 布局
 */
public class LastStudyLayout extends FrameLayout {

    private TextView titleView, sectionNameView;
    private MagicLayout contentLayout;
    private View bottomLineView;

    public LastStudyLayout(Context context) {
        this(context, null);
    }

    public LastStudyLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastStudyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_last_study, this);
        contentLayout = findViewById(R.id.ml_content);
        titleView = findViewById(R.id.tv_title);
        sectionNameView = findViewById(R.id.tv_section_name);
        bottomLineView = findViewById(R.id.bottom_line_view);
    }

    public void setBottomLineVisibility(int visibility) {
        bottomLineView.setVisibility(visibility);
    }

    /**
     * The radius is given in dp and converted to rounded pixels before use, e.g. 8 on a screen
     * with density 2 gives 16.
     */
    public void setCornerRadius(int radius) {
        contentLayout.setCornerRadius(DeviceUtils.dpToPxRounded(getContext(),radius));
    }

    /**
     * Takes a color resource id, not a color value; the id is resolved through resources before it
     * is applied.
     */
    public void setMagicLayoutBg(@ColorRes int colorId){
        contentLayout.setLayoutBackground(getResources().getColor(colorId));
    }

    public void setSectionName(String sectionName){
        // The view is made visible again for non-empty text, so the same layout can be reused
        // after an empty value.
        if (EmptyUtils.isEmpty(sectionName)) {
            sectionNameView.setVisibility(GONE);
        } else {
            sectionNameView.setVisibility(VISIBLE);
            sectionNameView.setText(sectionName);
        }
    }

    public void setTitleText(String title){
        if (EmptyUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }

}
