/*
 * Shows a brightness percentage in the gesture popup and computes new levels from the value the
 * popup was created with.
 */
package com.alraren.ruizhidian.view.media;

import android.app.Activity;

import com.alraren.ruizhidian.R;

/**
 * 显示亮度的 Dialog 界面
 */
public class BrightnessDialog extends BaseGestureDialog {

    private int brightness = 0;

    public BrightnessDialog(Activity context, int percent) {
        super(context);
        brightness = percent;
        gestureImage.setImageResource(R.drawable.alivc_brightness);
        showPercent(percent);
    }

    /**
     * 计算调节后的亮度值
     *
     * @param diff 变化值
     * @return 调节后的亮度值
     */
    public int calculateBrightness(int diff) {
        // The base never changes after construction, so diff is relative to the starting level.
        // From 50, a diff of 20 gives 30, and a diff of -70 gives 120, which is clamped to 100.
        int temp = brightness - diff;
        //最大 100 ，最小 0
        if (temp > 100) {
            temp = 100;
        } else if (temp < 0) {
            temp = 0;
        }
        return temp;
    }

    /**
     * 设置显示的亮度值
     */
    public void showPercent(int percent) {
        this.gestureText.setText(percent + "%");
    }
}
