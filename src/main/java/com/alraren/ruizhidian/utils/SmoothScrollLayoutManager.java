/*
 * Makes smoothScrollToPosition use a LinearSmoothScroller whose time per pixel comes from a fixed
 * milliseconds-per-inch value, so scroll time follows physical distance rather than pixel count.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * smoothScrollToPosition滚动得更慢更平缓的LinearLayoutManager（用于自动轮播的商品列表）
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    /**
     * 每英寸像素滚动的毫秒数
     */
    private static final float MILLISECONDS_PER_INCH = 100f;

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time per pixel is 100 ms divided by dpi. At 400 dpi each pixel takes 0.25 ms, so
                // scrolling 1000 px takes about 250 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        // The scroller needs its target position set before startSmoothScroll hands it to the
        // RecyclerView.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
