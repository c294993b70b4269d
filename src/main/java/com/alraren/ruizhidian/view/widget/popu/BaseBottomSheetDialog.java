/*
 * Extends the Material bottom sheet dialog with an optional peek height and maximum window height.
 * A value of zero or less leaves each unset. Values set before onCreate are stored and applied
 * there; values set after it take effect at once. When the sheet is dragged hidden, the dialog
 * dismisses and resets the sheet to collapsed, so the next show does not start hidden.
 */
package com.alraren.ruizhidian.view.widget.popu;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.alraren.ruizhidian.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseBottomSheetDialog extends BottomSheetDialog {
    private int maxHeight;
    private int peekHeight;
    /**
     * Field initializers run after the superclass constructor, so the dialog's window already
     * exists here.
     */
    private Window window = getWindow();
    private boolean created;
    private BottomSheetBehavior bottomSheetBehavior;
    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // 状态为STATE_HIDDEN（隐藏），dismiss弹框并且把状态改回collapsed（折叠状态）
                BaseBottomSheetDialog.this.dismiss();
                // Resets the state so that showing the same dialog again starts collapsed instead
                // of hidden.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    public BaseBottomSheetDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Finds the sheet view the first time and caches its behavior, making the sheet's own
     * background transparent; it is reached only from onCreate or once created is true.
     */
    private BottomSheetBehavior getSheetBehavior() {
        if (null != bottomSheetBehavior) {
            return bottomSheetBehavior;
        }
        View view = window.findViewById(R.id.design_bottom_sheet);
        view.setBackgroundColor(Color.TRANSPARENT);
        bottomSheetBehavior = BottomSheetBehavior.from(view);
        return bottomSheetBehavior;
    }

    private void addCallback() {
        if (getSheetBehavior() != null) {
            bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        }
    }

    private void applyMaxHeight() {
        if (maxHeight <= 0) {
            return;
        }
        // Sets the window to full width and to the given height, pinned to the bottom of the
        // screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
        window.setGravity(Gravity.BOTTOM);
    }

    private void applyPeekHeight() {
        if (peekHeight <= 0) {
            return;
        }
        if (getSheetBehavior() != null) {
            bottomSheetBehavior.setPeekHeight(peekHeight);
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        if (created) {
            applyMaxHeight();
        }
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        if (created) {
            applyPeekHeight();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before applying, so later setter calls apply their values immediately.
        this.created = true;

        applyPeekHeight();
        applyMaxHeight();
        addCallback();
    }
    //构造函数
    public BaseBottomSheetDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only stores the two heights, and onCreate applies them.
     */
    public BaseBottomSheetDialog(@NonNull Context context, int peekHeight, int maxHeight) {
        this(context);
        this.peekHeight = peekHeight;
        this.maxHeight = maxHeight;
    }
}
