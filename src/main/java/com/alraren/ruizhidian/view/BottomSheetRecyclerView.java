/*
 * Sends itself a synthetic ACTION_CANCEL touch event once a settling scroll has produced no scroll
 * callback for 20 ms. The scroll listener tracks the latest scroll state and re-arms a delayed
 * runnable on every scroll while settling.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于底部弹窗的列表视图
 */
public class BottomSheetRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public BottomSheetRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public BottomSheetRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addOnScrollListener(new OnScrollListener() {
            // Created on the constructing thread and bound to its looper, so the runnable runs on
            // that thread.
            final Handler handler = new Handler();

            // Holds the last state from onScrollStateChanged. The value -1 matches no RecyclerView
            // state, so after a cancel no new timer is armed until the state changes again.
            private int scrollState;

            final Runnable resetTouchRunnable = new Runnable() {
                @Override
                public void run() {
                    scrollState = -1;
                    // The event sits at (0, 0) with no meta state and passes through this view's
                    // normal dispatch path.
                    BottomSheetRecyclerView.this.dispatchTouchEvent(MotionEvent.obtain(
                            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                }
            };

            @Override
            public void onScrollStateChanged(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
                scrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                // Each scroll first removes the pending runnable, so only the last scroll of a
                // settling run starts the 20 ms countdown.
                handler.removeCallbacks(resetTouchRunnable);
                if (scrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING) {
                    // While settling, dispatch a cancel event once no scroll has happened for 20 ms.
                    handler.postDelayed(resetTouchRunnable, 20);
                }
            }
        });
    }
}
