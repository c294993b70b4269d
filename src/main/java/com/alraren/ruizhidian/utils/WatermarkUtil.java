/*
 * Puts a full-size FrameLayout over the activity's content view. Its background is a MarkDrawable
 * built from the text, colour and size, and it is tagged so a later call can find and remove it.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 在页面内容上铺一层不拦截点击的文字水印（防录屏）
 */
public class WatermarkUtil {

    private static final WatermarkUtil INSTANCE = new WatermarkUtil();
    private static final String TAG = "watermark_layer";

    private WatermarkUtil() {
    }

    public static WatermarkUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 重复调用时替换原有水印
     */
    public void showWatermark(Activity activity, String text, int textColor, int textSizePx) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Looks for the layer left by an earlier call, so the old layer is removed before the new
        // one is added.
        View old = content.findViewWithTag(TAG);
        if (old != null) {
            content.removeView(old);
        }
        FrameLayout layer = new FrameLayout(activity);
        layer.setTag(TAG);
        // The layer is not clickable, so touches pass through to the views beneath it.
        layer.setClickable(false);
        layer.setBackground(new MarkDrawable(text, textColor, textSizePx, Color.TRANSPARENT));
        // Added as the last child, so it is drawn on top of the existing content.
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
