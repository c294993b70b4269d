/*
 * Decides whether a view is on screen: the view and its ancestors must be shown, and then its
 * global visible rectangle is checked.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * 控件可见性
 */
public class ViewUtil {

    private ViewUtil() {
    }

    /**
     * 控件是否至少有minVisiblePx像素高度显示在屏幕上（minVisiblePx为0时露出一点即可）
     */
    public static boolean isViewVisible(Context context, View view, int minVisiblePx) {
        if (view == null || view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        // The comparison is strict, so with minVisiblePx 50, exactly 50 visible pixels is not
        // enough. The top edge must also be above the screen height.
        return rect.height() > minVisiblePx && rect.top < DeviceUtils.getScreenHeight(context);
    }
}
