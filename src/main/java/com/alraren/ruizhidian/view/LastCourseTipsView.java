/*
 * A full overlay with a replay button that starts hidden. The caller shows it through
 * setLastCourseTipsViewVisibility and wires the replay action through setAgainPlayTvClickListener.
 * A tap anywhere on the overlay outside the button hides it again.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;

public class LastCourseTipsView extends LinearLayout {

    private TextView againPlayView;

    public LastCourseTipsView(Context context) {
        this(context, null);
    }

    public LastCourseTipsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastCourseTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With attachToRoot true, the inflated children become direct children of this
        // LinearLayout, so the orientation and gravity set below apply to them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_last_course_tips, this, true);
        //设置提示框消失
        setOnClickListener(this::hideTips);
        againPlayView = findViewById(R.id.tv_again_play);
        //设置提示框控件样式，布局方式
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        //设置背景颜色
        setBackgroundColor(Color.parseColor("#A6000000"));
        //默认隐藏
        setVisibility(GONE);
    }

    /**
     * 隐藏自身布局
     */
    private void hideTips(View view) {
        setVisibility(GONE);
    }

    /**
     * 设置重播按钮的点击监听
     */
    public void setAgainPlayTvClickListener(OnClickListener listener) {
        // The replay click is handled separately from the overlay's own hide-on-tap listener.
        againPlayView.setOnClickListener(listener);
    }

    /**
     * 设置视图显示状态
     */
    public void setLastCourseTipsViewVisibility(int visibility){
        setVisibility(visibility);
    }

}
