/*
 * Scales a tab title between MIN_SCALE and full size as the indicator reports its page entering or
 * leaving. The base class handles each callback first, then the scale is applied to both axes.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that grows to full size as its page comes in and shrinks as it goes.
 */
public class ScaleTransitionTitleView extends SimplePagerTitleView {

    private static final float MIN_SCALE = 0.85f;

    public ScaleTransitionTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from MIN_SCALE at 0 to 1 at 1. For example, enterPercent 0.5 gives 0.85 + 0.15 *
        // 0.5 = 0.925.
        float scale = MIN_SCALE + (1.0f - MIN_SCALE) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The reverse: leavePercent 0 keeps 1, 1 reaches MIN_SCALE, and 0.5 again gives 0.925.
        float scale = 1.0f + (MIN_SCALE - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
