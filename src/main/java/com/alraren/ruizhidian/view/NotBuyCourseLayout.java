/*
 * Empty-state view for the study center when no course has been bought. It inflates its layout
 * into itself, centres the content vertically, and makes the select-course text switch the host
 * screen to its first tab.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.MainActivity;

/**
 * 当学习中心没有购买课程的时候
 */
public class NotBuyCourseLayout extends LinearLayout {
    public NotBuyCourseLayout(Context context) {
        this(context,null);
    }

    public NotBuyCourseLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotBuyCourseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_not_buy_course,this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView selectCourseText = findViewById(R.id.tv_select_course);
        selectCourseText.setOnClickListener(NotBuyCourseLayout::onSelectCourseClick);
    }

    /**
     * Acts only when the clicked view's context is a MainActivity, where tab 0 is selected; in any
     * other host the click does nothing.
     */
    private static void onSelectCourseClick(View view){
        if(view.getContext() instanceof MainActivity){
            // 选择课程
            ((MainActivity)view.getContext()).selectTab(0);
        }
    }
}
