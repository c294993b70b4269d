package com.alraren.ruizhidian.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * CommonNavigator that can centre its titles: with center on (and not in adjust mode), titles
 * narrower than the navigator sit in its middle instead of at its start.
 */
public class MyCommonNavigator extends CommonNavigator {

    private boolean center;

    public MyCommonNavigator(Context context) {
        super(context);
    }

    public boolean isCenter() {
        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ViewGroup.LayoutParams params = getTitleContainer().getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            int gravity = center && !isAdjustMode() ? Gravity.CENTER_HORIZONTAL : Gravity.NO_GRAVITY;
            if (((FrameLayout.LayoutParams) params).gravity != gravity) {
                ((FrameLayout.LayoutParams) params).gravity = gravity;
                getTitleContainer().setLayoutParams(params);
            }
        }
    }
}
