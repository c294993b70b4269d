/*
 * Pager tab title in bold text that grows from minScale to full size as its page scrolls in, and
 * shrinks back as the page leaves. Selecting the tab swaps in a configurable drawable background,
 * and deselecting it resets the background to the transparent color. Selecting the first or last
 * tab also sets its outer left or right margin inside the LinearLayout that holds the tabs.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private final Context context;

    /**
     * Scale used when the page is fully away; onEnter and onLeave interpolate linearly between
     * this value and 1.0.
     */
    private float minScale = 0.75f;

    /**
     * Left margin in dp, passed to DeviceUtils.dpToPx when the first tab is selected; the last
     * tab's right margin uses a fixed 20 instead.
     */
    private int leftMargin = 20;

    @DrawableRes
    private int backgroundResId = R.drawable.so17ff5871ra10;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        this.context = context;
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public float getMinScale() {
        return minScale;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackgroundResource(R.color.transparent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // With minScale 0.75 and enterPercent 0.4 the scale is 0.75 + 0.25 × 0.4 = 0.85, and at
        // 1.0 the title reaches full size.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Mirror of onEnter: with leavePercent 0.4 the scale is 1.0 − 0.25 × 0.4 = 0.9, reaching
        // minScale at 1.0.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);

    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setBackgroundResource(backgroundResId);
        if (index == 0) {
            // The cast requires the parent to supply LinearLayout.LayoutParams. The comparison
            // skips setLayoutParams, and the layout pass it requests, when the margin already
            // matches. Margins set here stay in place after deselection.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams.leftMargin != DeviceUtils.dpToPx(context, leftMargin)) {
                layoutParams.leftMargin = DeviceUtils.dpToPx(context, leftMargin);
                setLayoutParams(layoutParams);
            }
        } else if (index == totalCount - 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams.rightMargin != DeviceUtils.dpToPx(context, 20.0f)) {
                layoutParams.rightMargin = DeviceUtils.dpToPx(context, 20.0f);
                setLayoutParams(layoutParams);
            }
        }
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setTextViewBackgroundResource(@DrawableRes int res) {
        this.backgroundResId = res;
    }
}
