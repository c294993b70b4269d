/*
 * Detects the soft keyboard by comparing the height of the window's visible frame on each global
 * layout pass. The constructor registers at once, but nothing is measured or reported until
 * setKeyBoardListener is called. removeLayoutListener is the only way to stop it. The first height
 * measured becomes the baseline that later heights are compared against.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {
    private final View decorView;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private IOnSoftKeyBoardChangeListener keyBoardListener;
    private int initialHeight;
    private int previousHeight;

    public SoftKeyBoardListener(Activity activity) {
        layoutListener = this::checkKeyBoardState;

        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void checkKeyBoardState() {
        if (EmptyUtils.isEmpty(keyBoardListener)) {
            return;
        }
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int currentHeight = r.height();
        // previousHeight is 0 until the first pass that has a listener, so the baseline is taken
        // from that pass.
        if (previousHeight == 0) {
            previousHeight = initialHeight = currentHeight;
        } else if (previousHeight == currentHeight) {
            // no change, do nothing
        } else if (previousHeight > currentHeight) {
            // A drop of more than 200 px is reported as the drop itself; for example, 1800 to 1000
            // reports 800. A smaller drop reports the total shrink from the baseline.
            if (previousHeight - currentHeight > 200) {
                keyBoardListener.onKeyBoardShown(previousHeight - currentHeight);
            } else {
                keyBoardListener.onKeyBoardShown(initialHeight - currentHeight);
            }
            previousHeight = currentHeight;
        } else {
            // A growth first reports the remaining shrink from the baseline, which is 0 when the
            // frame is fully restored. For example, 1000 back to a baseline of 1800 reports
            // shown(0) and then hidden(800).
            keyBoardListener.onKeyBoardShown(initialHeight - currentHeight);
            if (currentHeight - previousHeight > 200) {
                keyBoardListener.onKeyBoardHidden(currentHeight - previousHeight);
            }
            previousHeight = currentHeight;
        }
    }

    public void removeLayoutListener() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public void setKeyBoardListener(IOnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        keyBoardListener = onSoftKeyBoardChangeListener;
    }

    public interface IOnSoftKeyBoardChangeListener {
        void onKeyBoardHidden(int height);

        void onKeyBoardShown(int height);
    }
}
