/*
 * Keeps the content view's height in step with the visible window area while the keyboard is
 * shown. assistActivity builds an instance that hooks a global-layout listener onto the first
 * child of android.R.id.content. On each layout pass the listener compares the visible bottom with
 * its last value. When it has changed, the listener sets that child's height to the visible
 * height, or back to MATCH_PARENT.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏或沉浸式页面中adjustResize不生效时，按键盘弹出后的可见高度调整内容高度，避免输入框被挡住
 */
public class AndroidBug5497Workaround {

    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    private int usableHeightPrevious;

    /**
     * The instance is kept alive by the listener it registers, so no reference needs to be held.
     * Call this after setContentView, since the content frame must already have a child.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        // The content frame is a FrameLayout, so its child's params have this type; they are
        // changed in place.
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect rect = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(rect);
        // The bottom of the visible area, in window coordinates, stands for the usable height.
        int usableHeightNow = rect.bottom;
        // Work runs only on a change. The previous value starts at 0, so the first pass always
        // runs.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap larger than a quarter of the root height is treated as the keyboard. A root of
            // 2000 with a visible bottom of 1200 gives a gap of 800, which is over 500, so the
            // height becomes 1200; a 100 px gap restores MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                layoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            // requestLayout makes the new height take effect.
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
