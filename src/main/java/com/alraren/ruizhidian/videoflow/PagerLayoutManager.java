/*
 * Turns a LinearLayoutManager into a one-item-per-page pager. A PagerSnapHelper snaps scrolling to
 * whole items, and scroll, touch and child-attach listeners turn RecyclerView events into
 * OnViewPagerListener callbacks. A page is reported as selected when scrolling comes to rest with
 * exactly one child laid out, or when a finger lifts on item 0 after the last scroll moved back
 * toward the top. The sign of the last scroll delta decides whether a detached child counts as
 * leaving toward the next page. Vertical scrolling can be switched off from outside without
 * detaching anything.
 */
package com.alraren.ruizhidian.videoflow;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PagerLayoutManager extends LinearLayoutManager implements View.OnTouchListener {
    private OnViewPagerListener pageListener;
    private PagerSnapHelper snapHelper;
    /**
     * Last delta passed to either scroll method. A non-negative value means movement forward
     * through the list.
     */
    private int lastScrollDelta;
    private int scrollState;
    /**
     * Vertical offset from the most recent onScrolled call. A negative value means the content
     * moved back toward its start.
     */
    private int lastDy;
    private boolean isVerticalScroll = true;
    private RecyclerView.OnScrollListener scrollListener;

    public PagerLayoutManager(Context context) {
        super(context);
        initSnapHelper();
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public boolean canScrollVertically() {
        // While disabled, this returns false before the base class checks orientation, which
        // blocks all vertical drags and flings.
        if(!isVerticalScroll){
            return false;
        }
        return super.canScrollVertically();
    }

    public void removePageListener() {
        pageListener = null;
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        pageListener = listener;
    }

    // 外部控制是否允许纵向滑动
    public void setVerticalScrollEnabled(boolean isScrollVertical){
        isVerticalScroll = isScrollVertical;
    }

    public boolean isPageListenerNull() {
        return pageListener == null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        // The snap helper installs itself as the fling listener, and a second one is rejected. It
        // is therefore attached only when none is set, which also avoids a double attach when the
        // manager is attached again.
        if (recyclerView.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(recyclerView);
        }
        // Removing before adding keeps a single registration when the manager is attached more
        // than once.
        recyclerView.removeOnChildAttachStateChangeListener(attachStateListener);
        recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
        // Replaces any touch listener already set on the RecyclerView.
        recyclerView.setOnTouchListener(this);

        // The old scroll listener is dropped before a new one is built, so repeated attaches never
        // stack listeners.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int stateChange) {
                super.onScrollStateChanged(view, stateChange);
                //0表示停止,1表示手指正在拖动,2表示惯性滑动
                scrollState = stateChange;

                // State 0 is idle. Selection is reported only when a snap target exists and
                // exactly one child is laid out, that is, one page fills the view. isBottom is
                // true only for the last adapter position.
                if (scrollState == 0) {
                    View snapView = snapHelper.findSnapView(PagerLayoutManager.this);
                    if (snapView == null) {
                        return;
                    }
                    int position = getPosition(snapView);
                    if (pageListener != null && getChildCount() == 1) {
                        pageListener.onPageSelected(position, position == getItemCount() - 1,snapView);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int changeX, int changeY) {
                super.onScrolled(view, changeX, changeY);
                lastDy = changeY;
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachStateListener);
        if (scrollListener != null) {
            view.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler view, RecyclerView.State state) {
        // An IndexOutOfBoundsException from the base layout pass is caught and ignored instead of
        // propagating.
        try {
            super.onLayoutChildren(view, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }

    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {

        @Override
        public void onChildViewAttachedToWindow(View view) {
            // The count is 1 only when the newly attached child is the only child, which is how
            // the first page becomes visible.
            if (pageListener != null && getChildCount() == 1) {
                pageListener.onFirstPageAttached();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A zero delta counts as forward, so a detach with no prior scroll is reported with
            // isNext true.
            if (lastScrollDelta >= 0) {
                if (pageListener != null) {
                    pageListener.onPageDetached(true, getPosition(view),view);
                }
            } else {
                if (pageListener != null) {
                    pageListener.onPageDetached(false, getPosition(view),view);
                }
            }
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only finger lifts are inspected. The method always returns false, so the RecyclerView
        // still handles every event normally.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (snapHelper == null) {
                return false;
            }
            View view = snapHelper.findSnapView(this);
            if (view == null) {
                return false;
            }
            int position = getPosition(view);
            // Re-reports item 0 when the lift follows a backward scroll. isBottom is passed as
            // false even when item 0 is the only item.
            if (position == 0 && lastDy < 0) {
                if (pageListener != null && getChildCount() == 1) {
                    pageListener.onPageSelected(position, false, view);
                }
            }
        }
        return false;
    }

    @Override
    public int scrollHorizontallyBy(int deltaX, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before the base scroll runs, because children recycled during that scroll fire
        // the detach callback, which reads the direction from this field.
        lastScrollDelta = deltaX;
        return super.scrollHorizontallyBy(deltaX, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int deltaY, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = deltaY;
        return super.scrollVerticallyBy(deltaY, recycler, state);
    }
}
