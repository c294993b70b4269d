package com.alraren.ruizhidian.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * a page listener for recyclerView what used snap.
 */

public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {
    private final SnapHelper snapHelper;
    private final OnPageChangeListener pageChangeListener;
    /**
     * last position
     */
    private int lastPosition = -1;

    /**
     * Construction method
     *
     * @param snapHelper
     * @param onPageChangeListener
     */
    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.pageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager nothing is reported, not even the state change.
        if (layoutManager == null) {
            return;
        }

        View snapView = snapHelper.findSnapView(layoutManager);
        // When no snap view is found, the position is reported as 0.
        int position = 0;

        if (snapView != null) {
            position = layoutManager.getPosition(snapView);
        }

        if (this.pageChangeListener != null) {
            // The state change is passed on before onPageSelected, so listeners see IDLE before
            // the new page.
            this.pageChangeListener.onPageScrollStateChanged(recyclerView, newState);

            // onPageSelected fires only once scrolling is idle and the page has changed. Because
            // lastPosition starts at -1, the first idle always fires, even for page 0.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && this.lastPosition != position) {
                this.lastPosition = position;
                this.pageChangeListener.onPageSelected(position);
            }

        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (this.pageChangeListener != null) {
            // Every scroll delta is passed on, including the zero deltas that come after layout.
            this.pageChangeListener.onPageScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * A callback interface that a class who use RecyclerView-snap can implement to be notified when events
     * like state changes or scrolling occur. This is a simple and convenient way to monitor page changes.
     */
    public static abstract class OnPageChangeListener {

        /**
         * Callback method to be invoked when the RecyclerView has been scrolled. This will be
         * called after the scroll has completed.
         * <p>
         * This callback will also be called if visible item range changes after a layout
         * calculation. In that case, dx and dy will be 0.
         *
         * @param recyclerView The RecyclerView which scrolled.
         * @param dx           The amount of horizontal scroll.
         * @param dy           The amount of vertical scroll.
         */
        public abstract void onPageScrolled(RecyclerView recyclerView, int dx, int dy);


        /**
         * Callback method to be invoked when RecyclerView's scroll state changes.
         *
         * @param recyclerView The RecyclerView whose scroll state has changed.
         * @param newState     The updated scroll state. One of {@link RecyclerView#SCROLL_STATE_IDLE},
         *                     {@link RecyclerView#SCROLL_STATE_DRAGGING} or {@link RecyclerView#SCROLL_STATE_SETTLING}.
         */
        public abstract void onPageScrollStateChanged(RecyclerView recyclerView, int newState);

        /**
         * Invoked when scrolling has stopped on a page other than the last selected one.
         *
         * @param position onPage that selected
         */
        public abstract void onPageSelected(int position);

    }
}
