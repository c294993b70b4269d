/*
 * Smoothly scrolls a RecyclerView so a chosen item lines up with the start edge of the list.
 * scrollToPosition builds a TopSmoothScroller aimed at that adapter position and hands it to the
 * LinearLayoutManager.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollHelper {
    /**
     * smoothly scrolls so that item m ends up at the top (start) of the list
     *
     * @param m is need scroll to top item
     * @see LinearLayoutManager#findFirstVisibleItemPosition()
     * @see LinearLayoutManager#findLastVisibleItemPosition()
     */
    public static void scrollToPosition(RecyclerView recycle, int m) {
        // A missing view or a negative position returns without scrolling.
        if (EmptyUtils.isEmpty(recycle))
            return;
        if (m < 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recycle.getLayoutManager();
        // Only LinearLayoutManager and its subclasses are handled; any other layout manager is
        // ignored without error.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            TopSmoothScroller topSmoothScroller = new TopSmoothScroller(recycle.getContext());
            topSmoothScroller.setTargetPosition(m);
            linearLayoutManager.startSmoothScroll(topSmoothScroller);
        }
    }

    /**
     * Overriding both snap preferences makes the target's start edge stop at the list's start
     * edge, in either orientation.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
