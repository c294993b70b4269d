/*
 * A MagicIndicator title that scales between minScale and full size as the pager scrolls. It marks
 * the selected tab with an indicator image below its bold text.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 实现切换后字体变大的效果
 */
public class ScaleCourseDetailPagerTitleView extends SimplePagerTitleView {

    /**
     * Scale of a tab that is fully away. Keep it below 1 so that the interpolations below shrink
     * leaving tabs rather than grow them.
     */
    private float minScale = 0.75f;

    public ScaleCourseDetailPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { // 进入
        // Scales linearly from minScale at 0 to 1 at full entry. With 0.75 and an enterPercent of
        // 0.5, the scale is 0.875.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { // 离开
        // Mirrors onEnter, going from 1 down to minScale; a leavePercent of 0.5 also gives 0.875
        // at the default.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // The text is bold in both states, so colour, scale and the indicator image are what mark
        // selection. Clearing the compound drawables removes the indicator.
        setTypeface(Typeface.DEFAULT_BOLD);
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(getContext(), R.mipmap.icon_indicator));
        // The padding is in pixels, not dp.
        setCompoundDrawablePadding(2);  // 图片和文字之间的间距
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

}
